package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One entry of a move-in section: the applicant's personal details, a family member, a vehicle, a
 * pet or an uploaded document, told apart by sectionType. Fields a section does not use stay null.
 */
@Parcelize
data class MoveInUserFieldData(
    @SerializedName("id") var id: String?,
    @SerializedName("section_type") var sectionType: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("mobile") var mobile: String?,
    @SerializedName("country_code") var countryCode: String?,
    @SerializedName("photo") var photo: String?,
    @SerializedName("start_date") var startDate: Long?,
    @SerializedName("end_date") var endDate: Long?,
    @SerializedName("document_type") var documentType: String?,
    @SerializedName("vehicle_type") var vehicleType: String?,
    @SerializedName("vehicle_number") var vehicleNumber: String?,
    @SerializedName("pet_type") var petType: String?,
    @SerializedName("pet_type_name") var petTypeName: String?,
    @SerializedName("urls") var urls: List<String>?,
    @SerializedName("photo_objects") var photoObjects: List<PhotoObject>?
) : Parcelable
