/*
 * Holds one action that Gson reads from JSON and that Android components pass to each other as a
 * Parcelable. The four strings are written and read back in one fixed order, so writeToParcel and
 * the Parcel constructor must always change together.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetAction(
    @Expose
    @SerializedName("action_id")
    val actionId: String?,

    @Expose
    @SerializedName("action_name")
    val actionName: String?,

    @Expose
    @SerializedName("call_to_action")
    val callToAction: String?,

    @Expose
    @SerializedName("action_type")
    val actionType: String?
): Parcelable {
    /**
     * Reads the strings back in the order writeToParcel writes them. A null that was written comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionId)
        parcel.writeString(actionName)
        parcel.writeString(callToAction)
        parcel.writeString(actionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetAction> {
        override fun createFromParcel(parcel: Parcel): WidgetAction {
            return WidgetAction(parcel)
        }

        override fun newArray(size: Int): Array<WidgetAction?> {
            return arrayOfNulls(size)
        }
    }
}
