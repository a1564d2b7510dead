/*
 * Handles the answer to the "submit with unfinished uploads" confirmation. Cancel only closes the
 * dialog. Confirm closes it and then sends the same Submit action that a direct submit would send.
 */
package app.welvovel.listeners2

import android.app.Dialog
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment

class DocumentSubmitCallback(private val fragment: DocumentFragment): AlertDialogButtonClickListener {
    override fun onPositiveButtonClick(dialog: Dialog) {
        dialog.dismiss()
        onActionCalled("YES")
    }

    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Acts only for "YES". Any other value, null included, does nothing.
     */
    fun onActionCalled(where: String?) {
        when (where) {
            "YES" -> {
                // If the state or its data is null, nothing is submitted. A null type or name is
                // sent as an empty string. flatId and societyId must be set by now, or the !!
                // throws.
                fragment.viewModel.viewState.value?.data?.let { it ->
                    fragment.viewModel.apply {
                        handleAction(
                            DocFragmentAction.Submit(
                                fragment.flatId!!, fragment.societyId!!, fragment.documentId, it.type ?: "", fragment.moveInId, it.name ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
}
