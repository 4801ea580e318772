package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * A banner's image URL and its link.
 */
data class Banner(var imgurl: String? = null, var link: String? = null) : Serializable
