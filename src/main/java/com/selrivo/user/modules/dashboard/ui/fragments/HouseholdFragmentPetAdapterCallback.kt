/*
 * Routes pet card actions from PetAdapter back into HouseholdFragment. A share click records a
 * metric event and sends a text link that carries the pet's id. A tap opens the add-pet flow or
 * navigates to that pet's profile, passing along the fragment's flat.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.common.navigation.model.FlutterFeedModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.entity.PetModel
import com.selrivo.user.modules.dashboard.ui.adapters.PetAdapter
import com.selrivo.user.utilities.PlayUtils

class HouseholdFragmentPetAdapterCallback(val fragment: HouseholdFragment) : PetAdapter.AdapterCallback {

    override fun onShareClick(pet: PetModel) {
        fragment.postCustomMetricEvent("pet_profile_share", emptyMap<String, String>())
        PlayUtils.shareText(
            fragment.requireActivity(),
            "Checkout ${pet.name} profile \nhttps://app.example/dl/lib?route=pet_profile&petId=${pet.id}&source=Deeplink"
        )
    }

    override fun onItemClick(pet: PetModel) {
        // An id of "-1" marks the add-pet card rather than a real pet, so it opens the add flow
        // instead of a profile link.
        if (pet.id == "-1") {
            fragment.openAddPet()
        } else {
            val id = pet.id
            FeatureNavigation.performFeatureNavigationWithDefaults(
                FlutterFeedModel(
                    "https://app.example/dl/lib?route=pet_profile&petId=$id",
                    fragment.flat,
                    "Household section",
                    fragment.requireActivity()
                )
            )
        }
    }
}
