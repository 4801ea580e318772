package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * Loan terms: the loan period in days, the daily rate, the trade-in rate and the daily
 * management fee in percent.
 */
class DepositRate : Serializable {
    /**
     * Defaults to 7 days.
     */
    var day: Int = 7
    /**
     * Private with only a getter, so callers cannot change the daily rate.
     */
    private var dayRate: Double? = null
    var backBuyRate: Double? = null
    var manageFee: Double? = null

    fun getDayRate(): Double? = dayRate
}
