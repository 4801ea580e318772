package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * A phone model that can be traded in, with its colours, memory sizes and assessed price.
 */
data class PhoneProduct(
        var id: Long = 0,
        var name: String? = null,
        var img: String? = null,
        var sendAmount: Double = 0.0,
        var colors: ArrayList<ColorsBean>? = null,
        var memorySizes: ArrayList<MemorySizesBean>? = null
) : Serializable {
    /**
     * Each colour and each memory size arrives as an object holding a single string.
     */
    data class ColorsBean(var color: String? = null) : Serializable
    data class MemorySizesBean(var memorySize: String? = null) : Serializable
}
