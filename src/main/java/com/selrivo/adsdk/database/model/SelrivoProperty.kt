package com.selrivo.adsdk.database.model

/** One stored SDK property (user id, society id, access key, ...), kept across launches. */
data class SelrivoProperty(
    val key: String,
    var value: String
)
