package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntry
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentGuest
import com.selrivo.user.modules.ecomm.entity.TrustedPartner
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.notifications.entity.FamilyMember
import com.selrivo.user.modules.vehicles.entity.VehicleList

/** Everyone and everything of a flat's household: helps, family, frequent entries, pets, vehicles. */
@Parcelize
data class Household(
    @SerializedName("flatid")
    val flatid: String? = null,
    @SerializedName("country_id")
    val countryId: String? = null,
    @SerializedName("dhelps")
    val dhelps: List<Dhelp>? = null,
    @SerializedName("flat_members")
    val flatMembers: List<FamilyMember>? = null,
    @SerializedName("frequent_entries")
    val frequentEntries: List<FrequentEntry>? = null,
    @SerializedName("frequent_guests")
    val frequentGuests: List<FrequentGuest>? = null,
    @SerializedName("pets")
    val pets: List<PetModel>? = null,
    @SerializedName("vehicle_info")
    val vehicleInfo: VehicleInfo? = null,
    @SerializedName("vh_message")
    val vhMessage: String? = null,
    @SerializedName("is_smart_access_enabled")
    val isSmartAccessEnabled: Boolean? = null,
    @SerializedName("trusted_partners")
    val trustedPartners: List<TrustedPartner>? = null
): Parcelable {
    /** The flat's vehicles and how many bikes and cars it may register. */
    @Parcelize
    data class VehicleInfo(
        @SerializedName("vehicle_list")
        val vehicleList: List<VehicleList>? = null,
        @SerializedName("bikecount")
        val bikecount: String? = null,
        @SerializedName("carcount")
        val carcount: String? = null,
        @SerializedName("is_rfid_enabled")
        val isRFIDEnabled: String? = null
    ) : Parcelable
}
