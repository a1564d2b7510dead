/*
 * Defines a sealed set of Action messages, some bare objects and some data classes carrying input
 * values, so a when over PaymentAction can cover every case without an else.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import android.content.Context
import android.net.Uri
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.response.PaymentResponse

sealed class PaymentAction : Action {
    data class SetData(val data: PaymentResponse) : PaymentAction()
    /**
     * Data-free objects are singletons, so every dispatch of them is the same instance.
     */
    object GetBanks : PaymentAction()
    data class SetMode(val mode: String) : PaymentAction()
    data class SetBank(val bank: String) : PaymentAction()
    data class SetReferenceNumber(val referenceNumber: String) : PaymentAction()
    data class SetBranch(val branch: String) : PaymentAction()
    data class SetDescription(val description: String) : PaymentAction()
    object CancelUpload : PaymentAction()
    object ChangeLocalEditable : PaymentAction()

    data class Retry(val position: Int) : PaymentAction()
    data class DeleteImage(val position: Int) : PaymentAction()
    data class ChangeDate(val date: Long, val source: String) : PaymentAction()
    object Expand : PaymentAction()
    object Collapse : PaymentAction()
    data class SubmitDetails(val moveInId: String) : PaymentAction()
    data class SetEditableAndHasValue(val isEditable: Boolean, val hasValue: Boolean) : PaymentAction()
    /**
     * AddFile bundles everything needed to add files into one message; uris may hold several
     * entries at once.
     */
    data class AddFile(val context: Context, val uris: List<Uri>, val flatId: String, val societyId: String, val isFromCamera: Boolean) : PaymentAction()
}
