/*
 * Pairs a document type with the IDs of its rejected documents, read from camelCase JSON keys.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both properties are nullable, so callers must check them before use.
 */
@Parcelize
data class DocumentReject(
    @SerializedName("documentType")
    val documentType: String?,
    @SerializedName("documentId")
    val documentIds: List<String>?
) : Parcelable
