@file:JvmName("StringUtils")

package com.draroro.utils

private val MOBILE = Regex("^1[3-9]\\d{9}$")

/** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
fun isMobileNo(s: String?): Boolean = s != null && MOBILE.matches(s)

@JvmName("isMobileNoExt")
fun String.isMobileNo(): Boolean = isMobileNo(this)

fun String.equalsIgnoreCase(other: String?): Boolean = equals(other, ignoreCase = true)
