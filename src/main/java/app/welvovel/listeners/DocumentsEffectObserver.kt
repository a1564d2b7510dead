/*
 * Routes one-off UI effects from the documents view model to the activity. It shows toasts and
 * image previews, logs a metrics event and opens the per-document dialog, and forwards picked
 * start and end dates into that dialog's own view model. The class holds only the activity. It
 * reads the activity's view model, adapter, user data and fragment manager on every effect, so the
 * activity must have set these up before it starts observing. The date effects find the dialog
 * only by its class simple name, which is the same tag used when it is shown, so the two must stay
 * in step.
 */
package app.welvovel.listeners

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.DocumentsActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.DocumentFragmentViewModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

class DocumentsEffectObserver(private val activity: DocumentsActivity) : Observer<ViewEffect> {

    /**
     * The when has no else branch, so an effect that matches no case is ignored.
     */
    override fun onChanged(viewEffect: ViewEffect) {

        when (viewEffect) {
            is ParentViewEffect.ShowGreenToast -> {
                CommonUtility.showGreenToast(viewEffect.message)
            }
            is ParentViewEffect.ShowRedToast -> {
                CommonUtility.showCompleteToast(viewEffect.message)
            }
            is ParentViewEffect.ShowImagePreview -> {
                // The image and res values pass unchanged to the activity's own preview dialog.
                activity.showImageDialog(viewEffect.image, viewEffect.res)
            }
            is DocumentsViewEffect.OpenDocumentsDialog -> {
                // Only IllegalStateException is caught and logged here. Any other exception thrown
                // in this block propagates to the caller.
                try {
                    val currentState = activity.viewModel.viewState.value

                    // The metrics event is sent only when the view model holds user data. The
                    // dialog below is shown whether or not this check passes.
                    if (currentState != null && currentState.userData != null) {
                        // The adapter item at the effect's position is cast to Document. An
                        // out-of-range position or another item type throws an exception that the
                        // catch below does not handle.
                        val type = (activity.adapter.currentList[viewEffect.position] as Document).type

                        if (type != null) {
                            // Each known type picks its own event label, and every other argument
                            // is the same in all branches. For example, "SALESDEED" sends "upload
                            // sales deed", while any unlisted type falls back to "upload doc", as
                            // does a null type in the branch below.
                            when (type) {
                                "PHOTOIDS" -> {
                                    activity.savePropertyForMetrics("sign up",
                                        CommonUtility.buildOccupancyMap("upload photo id", "moving in",
                                            KotlinUtils.getUserTypeLabel(currentState.userData.moveInData.userType),
                                            "document details",
                                            KotlinUtils.getStatusLabel(currentState.userData.moveInData.status)))
                                }
                                "SALESDEED" -> {
                                    activity.savePropertyForMetrics("sign up",
                                        CommonUtility.buildOccupancyMap("upload sales deed", "moving in",
                                            KotlinUtils.getUserTypeLabel(currentState.userData.moveInData.userType),
                                            "document details",
                                            KotlinUtils.getStatusLabel(currentState.userData.moveInData.status)))
                                }
                                "RENTALAGREEMENT" -> {
                                    activity.savePropertyForMetrics("sign up",
                                        CommonUtility.buildOccupancyMap("upload rental agreement",
                                            "moving in",
                                            KotlinUtils.getUserTypeLabel(currentState.userData.moveInData.userType),
                                            "document details",
                                            KotlinUtils.getStatusLabel(currentState.userData.moveInData.status)))
                                }
                                else -> {
                                    activity.savePropertyForMetrics("sign up",
                                        CommonUtility.buildOccupancyMap("upload doc", "moving in",
                                            KotlinUtils.getUserTypeLabel(currentState.userData.moveInData.userType),
                                            "document details",
                                            KotlinUtils.getStatusLabel(currentState.userData.moveInData.status)))
                                }
                            }
                        } else {
                            activity.savePropertyForMetrics("sign up",
                                CommonUtility.buildOccupancyMap("upload doc", "moving in",
                                    KotlinUtils.getUserTypeLabel(currentState.userData.moveInData.userType),
                                    "document details",
                                    KotlinUtils.getStatusLabel(currentState.userData.moveInData.status)))
                        }
                    }

                    // The document is read from the adapter again at the same position. Its ids
                    // come from activity.userData rather than from the view-model state checked
                    // above. A null move-in id becomes an empty string, and the last argument is
                    // always false.
                    activity.showDialogFragment(DocumentFragment.newInstance((activity.adapter.currentList[viewEffect.position] as Document),
                        activity.userData.moveInData.flatid,
                        activity.userData.moveInData.societyId,
                        activity.revision,
                        activity.userData.moveInData.id ?: "",
                        false), DocumentFragment::class.java.simpleName)
                } catch (ise: IllegalStateException) {
                    // When this is reached, the error is logged under the tag "DocumentsActivity"
                    // and no dialog is shown.
                    Log.logger.error("DocumentsActivity", ise.message, ise)
                }
            }
            is DocumentsViewEffect.SetStartDate -> {
                // If no fragment with this tag is attached, the date is dropped.
                if (activity.supportFragmentManager.findFragmentByTag(DocumentFragment::class.java.simpleName) != null) {
                    val documentFragment = activity.supportFragmentManager.findFragmentByTag(DocumentFragment::class.java.simpleName)
                    // Using the fragment as owner, ViewModelProvider returns the
                    // DocumentFragmentViewModel already scoped to it, or creates one.
                    val viewModel = ViewModelProvider(documentFragment!!).get(DocumentFragmentViewModel::class.java)
                    // The fixed key tells the fragment which field this date fills; the end-date
                    // branch uses "document_end_date".
                    viewModel.handleAction(DocFragmentAction.SetStartDate(viewEffect.date, "document_start_date"))
                }
            }
            is DocumentsViewEffect.SetEndDate -> {
                if (activity.supportFragmentManager.findFragmentByTag(DocumentFragment::class.java.simpleName) != null) {
                    val documentFragment = activity.supportFragmentManager.findFragmentByTag(DocumentFragment::class.java.simpleName)
                    val viewModel = ViewModelProvider(documentFragment!!).get(DocumentFragmentViewModel::class.java)
                    viewModel.handleAction(DocFragmentAction.SetEndDate(viewEffect.date, "document_end_date"))
                }
            }
        }
    }
}
