/*
 * Sealed set of Action messages with one data class per request, so a when over PetAction can be
 * exhaustive without an else branch.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import android.content.Context
import android.net.Uri
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

sealed class PetAction:Action{
    /**
     * The Uri here is nullable, unlike UploadImage's, which requires one.
     */
    data class SetUri(val uri:Uri?):PetAction()
    data class UploadImage(val uri: Uri,val userData:UserMoveInResponse):PetAction()
    data class CompressImage(val context: Context):PetAction()
    data class SetPet(val pet:MoveInUserFieldData):PetAction()
    data class ChangeType(val type:String):PetAction()
    /**
     * A flat id, user data and a revision string must all be given together, since none of them
     * has a default.
     */
    data class AddUpdatePet(val flatId:String,val userData:UserMoveInResponse,val revision:String):PetAction()
    data class ChangeTypeName(val text:String):PetAction()
    data class ChangeName(val text:String):PetAction()
}
