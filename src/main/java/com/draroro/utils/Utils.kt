package com.draroro.utils

/**
 * Library switches. switch_() does nothing: nothing in the program shows what it switched.
 */
object Utils {
    @JvmStatic
    fun switch_() {
    }
}
