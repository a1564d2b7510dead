/*
 * Turns each one-off view effect sent to a document fragment into UI work: toasts, document
 * previews, dismissal followed by an action on the hosting activity's view model, list refreshes,
 * layout switches, and launching the gallery, camera, file picker or calendar. The observer has no
 * state of its own. It reads and writes the fragment's members directly, such as its view model
 * state, upload adapter, cameraImageUri and picker callback. Effects that arrive while the
 * fragment has no view are dropped. A failed camera launch is fed back into the same effect stream
 * as a toast.
 */
package app.welvovel.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentViewState
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.ui.activity.DocumentsActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for handling view effects such as Toasts, dialogs, and navigation actions in DocumentFragment.
 */
class DocumentEffectObserver(private val fragment: DocumentFragment) : Observer<ViewEffect> {
    override fun onChanged(viewEffect: ViewEffect) {
        // Effects can still arrive after the view is destroyed, and returning here keeps the
        // requireView and findViewById calls below from throwing.
        if (fragment.view == null) {
            return
        }

        // There is no else branch, so any effect type not listed here is ignored.
        when (viewEffect) {
            is ParentViewEffect.ShowRedToast -> {
                CommonUtility.showCompleteToast(viewEffect.message)
            }

            is ParentViewEffect.OpenPreview -> {
                // Uses the current snapshot of the view state, so nothing opens if the state, its
                // data or tempDocuments is null.
                val vs: DocFragmentViewState? = fragment.viewModel.viewState.value
                vs?.data?.tempDocuments?.let { docs ->
                    if (viewEffect.isImage) {
                        fragment.showImageDialog(
                            docs[viewEffect.position].image!!,
                            R.drawable.ic_preto_image
                        )
                    } else {
                        CustomTabHelper.openCustomTab(
                            docs[viewEffect.position].image,
                            fragment.activity
                        )
                    }
                }
            }

            is ParentViewEffect.Dismiss -> {
                // The follow-up depends on the hosting activity. Under any other host no branch
                // matches and the fragment is not dismissed at all.
                when (fragment.activity) {
                    is DocumentsActivity -> {
                        fragment.dismiss()
                    }

                    is MoveInApplicationActivity -> {
                        fragment.dismiss()
                        // After closing, the move-in application is reloaded for this flat, and
                        // flatId must be non-null at this point.
                        fragment.moveInApplicationViewModel.dispatch(
                            MoveInAction.Reload(
                                fragment.flatId!!
                            )
                        )
                    }

                    is MoveInStatusActivity -> {
                        fragment.dismiss()
                        // Under the move-in status screen, closing the documents dialog triggers
                        // the final submission.
                        fragment.moveInStatusViewModel.handleAction(
                            MoveInOutStatusAction.FinalSubmit
                        )
                    }
                }
            }

            is ParentViewEffect.UpdateList -> {
                // The whole list is redrawn because the effect carries no position or range.
                fragment.uploadAdapter.notifyDataSetChanged()
            }

            is DocumentsViewEffect.ChangeLayout -> {
                // A layout value of 1 shows the upload area and update button and hides the type
                // chooser. Any other value, for example 0 or 2, does the reverse. The scroll view
                // background is swapped to match in both cases.
                if (viewEffect.layout == 1) {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutUpload).show()
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.updateButton).show()

                    fragment.requireView().findViewById<NestedScrollView>(R.id.scrollView).background =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.dialog_bg_add_vehicle)
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutType).hide()
                } else {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutUpload).hide()
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.updateButton).hide()

                    fragment.requireView().findViewById<NestedScrollView>(R.id.scrollView).background =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.dialog_bg_no_padding)
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutType).show()
                }
            }

            is ParentViewEffect.OpenGallery -> {
                val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
                }
                openDocumentIntent.type = "*/*"
                val chooserIntent = Intent.createChooser(openDocumentIntent, "Choose a file")

                // The chosen files are returned to the fragment's onActivityResult with request
                // code 110.
                fragment.startActivityForResult(chooserIntent, 110)
            }

            is ParentViewEffect.OpenFilePicker -> {
                try {
                    // Skips the dialog when the fragment is detached. If requireActivity still
                    // throws IllegalStateException, the error is logged instead of crashing.
                    if (fragment.activity != null) {
                        ImagePickerDialog.show(
                            fragment.requireActivity(),
                            callback = fragment.imagePickerCallback
                        )
                    }
                } catch (e: IllegalStateException) {
                    Log.logger.error("AddPetFragment", e.message, e)
                }
            }

            is ParentViewEffect.OpenCamera -> {
                // The URI is stored before launching because the camera app writes the photo
                // there. The result intent does not return it when EXTRA_OUTPUT is set.
                fragment.cameraImageUri = viewEffect.uri

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, viewEffect.uri)

                try {
                    // The capture result arrives with request code 111. If no app can handle image
                    // capture, a red toast effect is posted back through the view model.
                    fragment.startActivityForResult(intent, 111)
                } catch (e: ActivityNotFoundException) {
                    fragment.viewModel.postEffect(ParentViewEffect.ShowRedToast(
                        AppHelpers.getStringChecked(R.string.noCameraApp, "getContext().getString(R.string.noCameraApp)")
                    ))
                }
            }

            is ParentViewEffect.OpenCalendarDialog -> {
                // When a minimum date is given, the calendar is built with a lower bound.
                // Otherwise only the preselected date is passed. Both cases use the same fragment
                // tag.
                if (viewEffect.minDate != null) {
                    fragment.showDialogFragment(
                        CalendarBottomDialogFragment.newInstanceWithRange(
                            viewEffect.tag,
                            viewEffect.date,
                            viewEffect.minDate
                        ), "CalendarBottomDialogFragment"
                    )
                } else {
                    fragment.showDialogFragment(
                        CalendarBottomDialogFragment.newInstanceWithDate(
                            viewEffect.tag,
                            viewEffect.date
                        ), "CalendarBottomDialogFragment"
                    )
                }
            }
        }
    }
}
