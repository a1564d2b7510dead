package com.selrivo.user.modules.flats.entity

/**
 * Proof of occupancy sent with an add-home request: the document type, its validity dates and
 * one JSON object string per uploaded file.
 */
data class UploadedDocumnents(
    val documentType: String?,
    val startDate: String?,
    val endDate: String?,
    val urls: ArrayList<String> = ArrayList()
)
