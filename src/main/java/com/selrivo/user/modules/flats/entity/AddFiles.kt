/*
 * Groups the file URIs to attach to one flat, with its society and document type.
 */
package com.selrivo.user.modules.flats.entity

import android.net.Uri
import com.selrivo.user.lib.SelriVoConstant

data class AddFiles(
    val uris: List<Uri>,
    val flatId: String,
    val societyId: String,
    val docType: SelriVoConstant.DocumentType
)
