/*
 * Holds one address for Gson, using each snake_case JSON key as the property name too. Every field
 * is nullable and defaults to null, so any key absent from the JSON stays null. Parcelize
 * generates the Parcelable code, so an address can travel in a Bundle or Intent.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
    @SerializedName("address_source")
    @Expose
    var address_source: String? = null,

    @SerializedName("building_name")
    @Expose
    var building_name: String? = null,

    @SerializedName("building_no")
    @Expose
    var building_no: String? = null,

    @SerializedName("category")
    @Expose
    var category: String? = null,

    @SerializedName("city")
    @Expose
    var city: String? = null,

    @SerializedName("descriptive_address")
    @Expose
    var descriptive_address: String? = null,

    @SerializedName("district")
    @Expose
    var district: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("locality")
    @Expose
    var locality: String? = null,

    @SerializedName("pincode")
    @Expose
    var pincode: String? = null,

    @SerializedName("road_name")
    @Expose
    var road_name: String? = null,

    @SerializedName("state")
    @Expose
    var state: String? = null,

    @SerializedName("sub_cat")
    @Expose
    var sub_cat: String? = null,

    @SerializedName("sub_locality")
    @Expose
    var sub_locality: String? = null
) : Parcelable
