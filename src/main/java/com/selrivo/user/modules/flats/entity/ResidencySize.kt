/*
 * Holds min and max integers read from JSON keys of the same names, and is Parcelable so it can
 * travel inside NonSelrivoUser.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Neither bound has a default, so Kotlin callers must pass both, though either may be null.
 */
@Parcelize
data class ResidencySize
    (

    @SerializedName("max")

    @Expose
    var max: Int?,

    @SerializedName("min")
    @Expose
    var min: Int?

) : Parcelable
