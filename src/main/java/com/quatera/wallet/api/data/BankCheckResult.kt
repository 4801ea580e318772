package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * The server's reading of a card number: the bank that issued it.
 */
data class BankCheckResult(var bankName: String? = null) : Serializable
