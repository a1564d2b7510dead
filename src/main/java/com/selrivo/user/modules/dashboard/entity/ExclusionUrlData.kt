/*
 * Holds a Gson-parsed list of exclusion URLs with optional es and message fields, and can travel
 * between Android components as a Parcelable.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExclusionUrlData @JvmOverloads constructor(
    @SerializedName("exclusion_urls") @Expose val exclusionUrls: ArrayList<String>?,
    @SerializedName("es") @Expose val es: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Parcelable
