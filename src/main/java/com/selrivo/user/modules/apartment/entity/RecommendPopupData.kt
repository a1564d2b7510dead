/*
 * Parcelable contact details for a recommendation popup that also round-trip through JSON:
 * toString writes the object with Gson and fromString reads such a string back.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendPopupData @JvmOverloads constructor(
    var contactName: String?,
    var contactNumber: String,
    var contactId: String,
    var contactCategoryName: String?,
    var contactCategoryPosition: Int
) : Parcelable {
    /**
     * The output uses the Kotlin property names as keys, which matches what fromString expects.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Converts JSON to RecommendPopupData
         * @param src JSON string to convert to object
         * @return RecommendPopupData
         */
        @JvmStatic
        fun fromString(src: String): RecommendPopupData {
            // The JSON keys must match the property names, since no field carries @SerializedName.
            return Gson().fromJson(src, RecommendPopupData::class.java)
        }
    }
}
