/*
 * Holds one home-screen widget mapped from JSON by Gson and passes it between Android components
 * as a Parcelable. The secondary constructor must read the ten properties in the same order and
 * with the same types that writeToParcel writes them, because the parcel carries no field names.
 * CREATOR hands createFromParcel to that constructor, and the JSON payload crosses as text that
 * Gson parses back.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeScreenWidget(
    @field:SerializedName("widget_specification")
    @field:Expose
    var widgetSpecification: WidgetSpecification?,

    @field:SerializedName("action")
    @field:Expose
    var widgetAction: WidgetAction?,

    @field:SerializedName("id")
    @field:Expose
    var widgetId: String?,

    @field:SerializedName("internal_impression_tracking")
    @field:Expose
    var impressionTracking: Boolean?,

    @field:SerializedName("spotlight_trackers")
    @field:Expose
    var trackers: List<SpotLightTrackers>?,

    @field:SerializedName("data_payload")
    @field:Expose
    var payload: JsonElement?,

    var shouldAnimate : Boolean = false,
    var startEndAnimation : Boolean = false,
    var viewCount : Int = 0,
    var isNew: Boolean? = true
) : Parcelable {
    /**
     * Nullable Booleans go through readValue so that null survives. The two animation flags are
     * single bytes, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(WidgetSpecification::class.java.classLoader),
        parcel.readParcelable(WidgetAction::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(SpotLightTrackers.CREATOR),
        Gson().fromJson(
            parcel.readString(),
            JsonElement::class.java
        ),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(widgetSpecification, flags)
        parcel.writeParcelable(widgetAction, flags)
        parcel.writeString(widgetId)
        parcel.writeValue(impressionTracking)
        // A null trackers list is written as a marker that createTypedArrayList reads back as
        // null.
        parcel.writeTypedList(trackers)

        // A null payload writes a null string, which Gson's fromJson turns back into null.
        parcel.writeString(payload?.toString())
        parcel.writeByte(if (shouldAnimate) 1 else 0)
        parcel.writeByte(if (startEndAnimation) 1 else 0)
        parcel.writeInt(viewCount)
        parcel.writeValue(isNew)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeScreenWidget> {
        override fun createFromParcel(parcel: Parcel): HomeScreenWidget {
            return HomeScreenWidget(parcel)
        }

        override fun newArray(size: Int): Array<HomeScreenWidget?> {
            return arrayOfNulls(size)
        }
    }
}
