/*
 * Pairs a document type with an optional list of document strings, filled by Gson from JSON and
 * passed as a Parcelable.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentSubtype(


    @field:SerializedName("document_type")
    val documentType : String ,

    @field:SerializedName("documents")
    val documents: ArrayList<String>?
) : Parcelable
