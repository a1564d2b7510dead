package com.selrivo.user.modules.flats.entity

import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload

/**
 * Proof of occupancy sent with an add-home request: the document type, its validity dates and
 * one JSON object string per uploaded file; data keeps the uploads themselves for the upload screen.
 */
data class UploadedDocumnents(
    val documentType: String?,
    val startDate: String?,
    val endDate: String?,
    val urls: ArrayList<String> = ArrayList(),
    val data: ArrayList<DocumentUpload>? = null
) {
    /** The agreement's validity as shown on the form, such as "1 Jan 2027 - 30 Nov 2027". */
    var duration: String? = null
}
