package com.draroro.utils

import com.google.gson.Gson

/**
 * JSON text to and from objects (Gson).
 */
object JSONUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
