package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * A WeChat payment order made by the server.
 */
data class PayRequest(
        var appid: String? = null,
        var partnerid: String? = null,
        var prepayid: String? = null,
        var noncestr: String? = null,
        var timestamp: String? = null,
        var sign: String? = null
) : Serializable
