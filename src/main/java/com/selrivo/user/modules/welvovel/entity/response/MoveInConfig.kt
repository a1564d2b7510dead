/*
 * Gson-mapped, parcelable tree of the form layout: MoveInConfig holds the revision and two group
 * lists, each ConfigGroup holds sections, each ConfigSection holds fields, and a field may carry a
 * BankReference. The lists and all field and bank values are nullable, so readers must handle
 * absent entries.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The society's move-in and move-out forms: groups (e.g. HOUSEHOLDINFORMATION, DOCUMENTS,
 * PAYMENTINFORMATION, CHECKLIST, SOCIETYRULES) of sections of fields.
 */
@Parcelize
data class MoveInConfig(
    @SerializedName("revision") val revision: String,
    @SerializedName("move_in_groups") val moveInGroups: List<ConfigGroup>?,
    @SerializedName("move_out_groups") val moveOutGroups: List<ConfigGroup>?
) : Parcelable

/**
 * One form group identified by groupCode, with its enabled flag; its sections list may be null.
 */
@Parcelize
data class ConfigGroup(
    @SerializedName("group_code") val groupCode: String,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("sections") val sections: List<ConfigSection>?
) : Parcelable

/**
 * A section inside a group, identified by code, whose fields list may be null.
 */
@Parcelize
data class ConfigSection(
    @SerializedName("code") val code: String,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("fields") val fields: List<ConfigField>?
) : Parcelable

/**
 * Every property is nullable, including isMandatory and dateEnabled, so null must be handled as
 * absent.
 */
@Parcelize
data class ConfigField(
    @SerializedName("name") val name: String?,
    @SerializedName("field_code") val fieldCode: String?,
    @SerializedName("is_mandatory") val isMandatory: Boolean?,
    @SerializedName("options") val options: List<String>?,
    @SerializedName("rules") val rules: List<String>?,
    @SerializedName("is_date_enabled") val dateEnabled: Boolean?,
    @SerializedName("bank_reference") val bankReference: BankReference?
) : Parcelable

/**
 * Bank account details attached to a field; each value may be null.
 */
@Parcelize
data class BankReference(
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("account_type") val accountType: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("ifsc") val ifsc: String?
) : Parcelable
