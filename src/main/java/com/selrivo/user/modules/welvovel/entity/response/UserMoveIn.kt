package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import kotlinx.android.parcel.Parcelize

/**
 * A move-in or move-out application as the server keeps it (move_in_user). Dates are in seconds.
 */
@Parcelize
data class UserMoveIn(
    @SerializedName("id") val id: String?,
    @SerializedName("society_id") val societyId: String,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("flat_id") val flatid: String,
    @SerializedName("name") val name: String?,
    @SerializedName("move_in_date") val moveInDate: Long,
    @SerializedName("submission_date") val submissionDate: Long?,
    @SerializedName("approval_date") val approvalDate: Long?,
    @SerializedName("gatepass") val gatepass: String?,
    @SerializedName("user_type") val userType: String?,
    @SerializedName("revision") val revision: String?,
    @SerializedName("reminder_time") val reminderTime: Long?,
    @SerializedName("enable_reminder") val enableReminder: Boolean?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("welvovel") val moveType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("reject_reasons") val rejectReason: RejectReason?,
    @SerializedName("move_in_details") val moveInDetails: MoveInDetails?,
    @SerializedName("move_out_details") val moveOutDetails: MoveOutDetails?,
    @SerializedName("flat_details") val flatDetails: FlatDetails?,
    @SerializedName("request_interface") val requestInterface: String?
) : Parcelable
