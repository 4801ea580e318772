package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * The trade-in home screen's offer for the selected phone (isSelect 1 once a phone is chosen).
 */
data class BorrowInfoJH(
        var productName: String? = null,
        var isSelect: Int = 0,
        var canBorrow: Int = 0,
        var btnName: String? = null,
        var borrowAmount: Double = 0.0,
        var accountAmount: Double = 0.0,
        var dayAmount: Double = 0.0,
        var backBuyAmount: Double = 0.0,
        var minAmount: Double = 0.0
) : Serializable
