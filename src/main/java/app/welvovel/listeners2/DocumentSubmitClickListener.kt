/*
 * Handles the document submit button. It scans the temporary uploads first. If any has state -1 or
 * 1, it shows a confirmation dialog whose positive answer submits through DocumentSubmitCallback.
 * Otherwise it submits straight away.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment

class DocumentSubmitClickListener(private val fragment: DocumentFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        if (fragment.viewModel.viewState.value as DocFragmentViewState? == null)
            return

        // If data or tempDocuments is null, the tap does nothing at all, not even a direct submit.
        fragment.viewModel.viewState.value?.data?.let { it ->
            var containsFailure = false
            it.tempDocuments?.let {
                // Ask for confirmation while any upload failed or is still running
                for (doc in it) {
                    // A null entry, or any other state value, is skipped. An empty list submits
                    // directly.
                    if (doc?.state == -1 || doc?.state == 1) {
                        containsFailure = true

                        fragment.showCustomAlertDialog(
                            fragment.hostActivity,
                            fragment.getString(R.string.confirm_submission),
                            fragment.getString(R.string.desc_on_data_not_uploaded),
                            "Submit",
                            "Cancel",
                            DocumentSubmitCallback(
                                fragment
                            )
                        )
                        // Stopping at the first match shows only one dialog. For example, if the
                        // second entry has state -1, the loop shows the dialog there and skips
                        // direct submission.
                        break
                    }
                }

                if (!containsFailure) {
                    // This path uses the same Submit arguments and defaults as
                    // DocumentSubmitCallback, so the two must be changed together.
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
}
