package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * The user's credit line: the limit, what can be borrowed now, what is borrowed, and the least
 * amount of one loan.
 */
data class BorrowInfo(
        var borrowAmount: Double = 0.0,
        var canBorrowAmount: Double = 0.0,
        var alreadyBorrow: Double = 0.0,
        var minAmount: Int = 0
) : Serializable
