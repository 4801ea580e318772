package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * The newest app release: version code, the oldest code that must update, download URL, notes,
 * size and release time (ms).
 */
data class ClientVersion(
        var appVersion: Int = 0,
        var forceVersion: Int = 0,
        var appPath: String? = null,
        var versionMark: String? = null,
        var appSize: String? = null,
        var createTime: Long = 0
) : Serializable
