package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * One loan: its state (Constants.BorrowState) with the server's text for it, amount and date.
 */
data class Borrow(
        var id: Long = 0,
        var state: Int = 0,
        var stateMark: String? = null,
        var borrowAmount: Double = 0.0,
        var borrowDate: String? = null
) : Serializable
