/*
 * Holds an address, community name, house details, coordinates and residency size tied to a user
 * id. Gson reads it from JSON, and it is a Parcelable, so it can be passed between Android
 * components.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 * Latitude and longitude are kept as strings, not numbers.
 */
@Parcelize
data class NonSelrivoUser
    (

    @SerializedName("address")
    @Expose
    var address: Address? = null,

    @SerializedName("community_name")
    @Expose
    var community_name: String? = null,

    @SerializedName("house_details")
    @Expose
    var house_details: String? = null,

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null,

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null,

    @SerializedName("residency_size")
    @Expose
    var residency_size: ResidencySize? = null,

    @SerializedName("userid")
    @Expose
    var userid: String? = null
) : Parcelable
