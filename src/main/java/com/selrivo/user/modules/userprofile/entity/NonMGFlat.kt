/*
 * Holds one flat record read from JSON by Gson and passed between Android components as a
 * Parcelable, with the nested address and residency size carried inside it.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.flats.entity.ResidencySize
import kotlinx.android.parcel.Parcelize

/**
 * Latitude and longitude are kept as strings, so any code that needs them as numbers must parse
 * them first.
 */
@Parcelize
data class NonMGFlat(


    @field:SerializedName("id")
    @field:Expose
    val id: String,

    @field:SerializedName("latitude")
    @field:Expose
    val latitude: String?,

    @field:SerializedName("longitude")
    @field:Expose
    val longitude: String?,

    @field:SerializedName("address")
    @field:Expose
    val address: NonMGAddress?,

    @field:SerializedName("community_name")
    @field:Expose
    val community_name: String?,

    @field:SerializedName("house_details")
    @field:Expose
    val house_details: String?,


    @field:SerializedName("residency_size")
    @field:Expose
    val residency_size: ResidencySize?



):Parcelable
