package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One detail of a payment, e.g. MODE ONLINE, BANK, BRANCH, REFNO, DESC, FILEIMAGE or FILEPDF.
 */
@Parcelize
data class PaymentInfo(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
) : Parcelable
