package com.selrivo.user.modules.elvedex.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key "latitude" fills latitude. The coordinates are kept as strings, and only address
 * may be null.
 */
@Parcelize
data class SetAddressData(
    @SerializedName("isContainmentZone") var isContainmentZone: Boolean,
    @SerializedName("latitude") var latitude: String,
    @SerializedName("longitude") var longitude: String,
    @SerializedName("address") var address: String?) : Parcelable {

    override fun toString(): String {
        return "SetAddressData(isContainmentZone=$isContainmentZone, latitude=$latitude, longitude=${longitude}, address=${address})"
    }
}
