/*
 * Wraps the home-screen response: a list of StaticData items plus optional es and message strings,
 * which are parcelled by the code that @Parcelize generates.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeStaticData @JvmOverloads constructor(
    @SerializedName("homeScreenData")
    @Expose
    val staticData: ArrayList<StaticData>,

    @SerializedName("es")
    @Expose
    val es: String ?= null,

    @SerializedName("message")
    @Expose
    val message: String ?= null
):Parcelable
