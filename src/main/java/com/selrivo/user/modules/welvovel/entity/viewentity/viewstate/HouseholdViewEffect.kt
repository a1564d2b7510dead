/*
 * Sealed set of one-time effects, implementing ViewEffect, for a household screen's vehicle, pet
 * and family lists. Most cases carry only a list position, so the receiver must find the row from
 * that index.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData

sealed class HouseholdViewEffect : ViewEffect {
    data class OpenAddVehicleDialog(val position: Int) : HouseholdViewEffect()
    data class OpenAddPetDialog(val position: Int) : HouseholdViewEffect()
    data class OpenAddFamilyDialog(val position: Int) : HouseholdViewEffect()
    data class AddUpdatePetSuccess(val item : MoveInUserFieldData) : HouseholdViewEffect()
    data class RefreshPet(val position: Int) : HouseholdViewEffect()
    data class RefreshFamily(val position: Int) : HouseholdViewEffect()
    data class RefreshVehicle(val position: Int) : HouseholdViewEffect()
    /**
     * Pairs a position with a plain section string, so one effect type can cover several sections.
     */
    data class OpenImagePreview(val position: Int, val sectionType: String) : HouseholdViewEffect()
}
