package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * The user's certification steps (Constants.CertState values) and the server's hint for the next
 * step.
 */
data class UserState(
        var userCert: Int = 0,
        var addrCert: Int = 0,
        var bankCert: Int = 0,
        var operatorsCert: Int = 0,
        var zmxyCert: Int = 0,
        var alipayCert: Int = 0,
        var taobaoCert: Int = 0,
        var stateMark: String? = null
) : Serializable
