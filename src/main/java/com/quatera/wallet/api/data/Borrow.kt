package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * One loan: its state (Constants.BorrowState) with the server's text for it, amount and date;
 * the detail (GetBorrowDetail) adds the term in days, the due date, what is to be repaid and the
 * late fee.
 */
data class Borrow(
        var id: Long = 0,
        var state: Int = 0,
        var stateMark: String? = null,
        var borrowAmount: Double = 0.0,
        var borrowDate: String? = null,
        var day: Int = 0,
        var repayDate: String? = null,
        var repayAmount: Double = 0.0,
        var lateFee: Double = 0.0
) : Serializable
