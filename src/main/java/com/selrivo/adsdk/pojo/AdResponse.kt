/*
 * Models an ad reply parsed from JSON, with its items, message and status_code.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * adItems and message may be null, so callers must check both.
 */
@Parcelize
data class AdResponse(
    val es: Int,
    @SerializedName("items") @Expose val adItems: List<AdItem>?,
    val message: String?,
    @SerializedName("status_code") @Expose val statusCode: Int
) : Parcelable
