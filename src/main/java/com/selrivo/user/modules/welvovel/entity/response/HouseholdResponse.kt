package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The household section of the move-in form: the applicant's details, the members added, which
 * parts the society enabled, which of their fields are mandatory, and whether vehicles and pets
 * are shown.
 */
@Parcelize
data class HouseholdResponse(
    val name: String?,
    val number: String?,
    val email: String?,
    val image: String?,
    val isFamilyEnabled: Boolean,
    val familyMembers: List<MoveInUserFieldData>?,
    val isVehiclesEnabled: Boolean,
    val vehicles: List<MoveInUserFieldData>?,
    val isPetsEnabled: Boolean,
    val pets: List<MoveInUserFieldData>?,
    val isPersonalDetailsEnabled: Boolean,
    val petTypes: List<String>,
    val familyNameMandatory: Boolean,
    val familyNumberMandatory: Boolean,
    val familyPhotoMandatory: Boolean,
    val vehicleNameMandatory: Boolean,
    val vehicleNumberMandatory: Boolean,
    val vehiclePhotoMandatory: Boolean,
    val petNameMandatory: Boolean,
    val petPhotoMandatory: Boolean,
    val petTypeNameMandatory: Boolean,
    val shouldShowVehicles: Boolean,
    val shouldShowPets: Boolean
) : Parcelable
