/*
 * Defines the closed set of household-related actions, each implementing Action, so a handler
 * matching on HouseholdAction can use an exhaustive when over every variant. Each variant carries
 * its inputs as fields, such as responses, list positions, flags, a Uri, a Context, a File or ids.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import android.content.Context
import android.net.Uri
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.response.HouseholdResponse
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import java.io.File

sealed class HouseholdAction: Action {
    /**
     * Bundles both responses with a revision string, so all three arrive together in one action.
     */
    data class SetHouseholdData(
        val householdResponse: HouseholdResponse,
        val userMoveInResponse: UserMoveInResponse,
        val revision: String
        ):HouseholdAction()
    data class DeleteFamily(val position:Int):HouseholdAction()
    data class DeleteVehicle(val position: Int):HouseholdAction()
    data class DeletePet(val position: Int):HouseholdAction()
    /**
     * An object, since it carries no data; its single instance is matched by identity.
     */
    object DeleteTempFile : HouseholdAction()
    data class SetShouldDelete(val boolean: Boolean) : HouseholdAction()
    data class SetUri(val uri: Uri?) : HouseholdAction()
    data class CompressImage(val context: Context) : HouseholdAction()
    data class UploadImage(val file: File) : HouseholdAction()
    data class SaveShouldShowVehicles(val boolean: Boolean):HouseholdAction()
    data class SaveShouldShowPets(val boolean:Boolean):HouseholdAction()
    /**
     * The three AddUpdate variants share one payload type, so only the variant distinguishes pet,
     * family and vehicle results.
     */
    data class AddUpdatePetSuccess(val data:MoveInUserFieldData):HouseholdAction()
    data class AddUpdateFamilySuccess(val data:MoveInUserFieldData):HouseholdAction()
    data class AddUpdateVehicleSuccess(val data:MoveInUserFieldData):HouseholdAction()
    data class GetMoveInApplicationData(val flatId:String,val moveId:String):HouseholdAction()

}
