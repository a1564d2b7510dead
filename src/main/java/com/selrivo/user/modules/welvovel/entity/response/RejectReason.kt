package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Why the society rejected an application: the parts to redo (reason, e.g. DOCUMENTS, MOVEINDATE,
 * OTHERS), the document types concerned, the admin's comment and any dues asked for.
 */
@Parcelize
data class RejectReason(
    @SerializedName("reason") val reason: List<String>?,
    @SerializedName("document_type") val documentType: List<String>?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("payments") val payments: PaymentEntity?,
    @SerializedName("document") val document: DocumentEntity?,
    @SerializedName("document_subtype") val documentSubtype: List<DocumentSubtype>?
) : Parcelable
