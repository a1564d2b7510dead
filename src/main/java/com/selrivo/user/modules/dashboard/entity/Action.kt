/*
 * Parcelable pair of nullable strings, a type and a call-to-action, that Gson reads from the JSON
 * keys type and call_to_action. Equality and hashing are written out by hand over the same two
 * fields.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Action(
    @SerializedName("type")
    val type: String?,
    @SerializedName("call_to_action")
    val calltoAction: String?
):Parcelable {

    // Only exactly the same class counts as equal, not subclasses
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Action
        if (type != other.type) return false
        if (calltoAction != other.calltoAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        // Folds the two field hashes with multiplier 31, using 0 for a null field, so actions that
        // are equal also hash equally.
        result = 31 * result + (calltoAction?.hashCode() ?: 0)
        return result
    }
}
