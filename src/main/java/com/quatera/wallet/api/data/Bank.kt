package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * A bank card of the user: bank name, the server's remark on it, and the card number.
 */
data class Bank(
        var bankName: String? = null,
        var remark: String? = null,
        var bankNo: String? = null,
        var realbankno: String? = null
) : Serializable
