package com.quatera.wallet.api.data

import java.io.Serializable

/** A reply of ApiService that no screen reads yet. */
class ArticleList : Serializable
