/*
 * Parcelable health-meter, address and containment-zone switches from JSON; only isContainmentZone
 * is nullable, so it can be null, not false.
 */
package com.selrivo.user.modules.elvedex.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HealthMeterEntity(
    @SerializedName("isHealthMeterOn") var isHealthMeterOn: Boolean,
    @SerializedName("isAddressOn") var isAddressOn: Boolean,
    @SerializedName("isContainmentZone") var isContainmentZone: Boolean?
):Parcelable
