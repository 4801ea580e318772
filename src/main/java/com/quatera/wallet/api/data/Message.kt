package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * An article (message) for the user. isRead is 0 until opened; loginState / delState tell the
 * start screen how to show an unread one to a logged-in / logged-out user (1 or 2, 0 none).
 */
data class Message(
        var id: Int = 0,
        var articleTitle: String? = null,
        var articleText: String? = null,
        var showTime: String? = null,
        var isRead: Int = 0,
        var loginState: Int = 0,
        var delState: Int = 0
) : Serializable
