/*
 * Describes a community action read from JSON by Gson, and also acts as the ObjectBox converter
 * that stores an action as one JSON string.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.converter.PropertyConverter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommunityAction(@Expose @SerializedName(value = "action_type") val actionType: String? = null, @Expose @SerializedName(value = "call_to_action") val callToAction: String? = null, @Expose @SerializedName(value = "action_id") val actionID: String? = null) : Parcelable, PropertyConverter<CommunityAction, String> {

    // Stored in the database as its JSON form
    override fun convertToDatabaseValue(entityProperty: CommunityAction?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): CommunityAction? {
        // Null stays null in both directions; any other column text is rebuilt by Gson, which
        // throws on malformed JSON.
        return if (databaseValue == null) null else Gson().fromJson(databaseValue, CommunityAction::class.java)
    }
}
