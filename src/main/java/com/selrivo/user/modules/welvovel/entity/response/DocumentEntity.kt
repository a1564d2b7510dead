/*
 * Groups a response's move-in field data lists by document kind, read from the rental_agreement,
 * photo_id, custom_document and sales_deed keys.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every list is nullable, so callers must check for null before reading one.
 */
@Parcelize
data class DocumentEntity(
    @SerializedName("rental_agreement")
    val rentalAgreement: List<MoveInUserFieldData>?,
    @SerializedName("photo_id")
    val photoId: List<MoveInUserFieldData>?,
    @SerializedName("custom_document")
    val customDocument: List<MoveInUserFieldData>?,
    @SerializedName("sales_deed")
    val salesDeedDocuments: List<MoveInUserFieldData>?
) : Parcelable
