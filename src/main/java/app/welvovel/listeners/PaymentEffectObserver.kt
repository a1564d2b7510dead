/*
 * Carries out view effects from the payment view model on PaymentActivity. These cover toasts,
 * scrolling, closing with RESULT_OK, refreshing the documents list, and opening the calendar,
 * previews, file picker, camera, gallery and bank list. Camera and gallery are started for a
 * result with distinct request codes, 111 and 110. Effects with no branch are ignored, and a value
 * that is not a ViewEffect throws at the cast.
 */
package app.welvovel.listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class PaymentEffectObserver(private val activity: PaymentActivity) : Observer<Any> {
    override fun onChanged(effect: Any?) {
        with(activity) {
            when (val viewEffect = effect as ViewEffect) {
                is ParentViewEffect.ShowGreenToast -> {
                    CommonUtility.showGreenToast(viewEffect.message)
                }
                is ParentViewEffect.ShowRedToast -> {
                    CommonUtility.showCompleteToast(viewEffect.message)
                }
                is ParentViewEffect.ScrollToBottom -> {
                    val scrollView = findViewById<NestedScrollView>(R.id.parentScrollView)
                    // Posting queues the scroll behind pending layout work on the scroll view, so
                    // content just added is measured before it scrolls.
                    scrollView.post(PaymentScrollRunnable(this))
                }
                is ParentViewEffect.Dismiss -> {
                    // Sets RESULT_OK for the caller before closing.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ParentViewEffect.UpdateList -> {
                    // A given position rebinds only that row; without one, the whole documents
                    // list is redrawn.
                    if (viewEffect.position != null) {
                        adapterDocuments.notifyItemChanged(viewEffect.position)
                    } else {
                        adapterDocuments.notifyDataSetChanged()
                    }
                }
                is ParentViewEffect.OpenCalendarDialog -> {
                    try {
                        val dialogFragment = CalendarBottomDialogFragment.newInstanceWithDate(
                            viewEffect.tag,
                            viewEffect.date
                        )
                        showDialogFragment(dialogFragment, "CalendarBottomDialogFragment")
                    } catch (e: IllegalStateException) {
                        // The error is only logged at debug level, and the user sees nothing if
                        // the dialog can't be shown.
                        Log.d("PaymentViewModel", e.message, e)
                    }
                }
                is ParentViewEffect.OpenPreview -> {
                    // This returns when there are no attachments. The position indexes the list
                    // directly, so it must be in range. Images open in an in-app dialog, and other
                    // files open the same link in a custom tab.
                    val list = viewModel.viewState.value?.data?.attachments ?: return
                    if (viewEffect.isImage) {
                        showImageDialog(
                            list[viewEffect.position].image,
                            2131232140
                        )
                    } else {
                        CustomTabHelper.openCustomTab(
                            list[viewEffect.position].image,
                            this@with
                        )
                    }
                }
                is ParentViewEffect.OpenFilePicker -> {
                    try {
                        ImagePickerDialog.show(
                            this,
                            callback = callback
                        )
                    } catch (e: IllegalStateException) {
                        // A refused dialog is logged, not rethrown.
                        Log.error("PaymentActivity", e.message, e)
                    }
                }
                is ParentViewEffect.OpenCamera -> {
                    // The URI is stored on the activity before launch, so it is already set when
                    // the camera returns.
                    cameraUri = viewEffect.uri

                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // EXTRA_OUTPUT makes the camera app write the full-size image to this URI
                        // instead of returning a thumbnail.
                        putExtra(MediaStore.EXTRA_OUTPUT, viewEffect.uri)
                    }
                    try {
                        startActivityForResult(takePictureIntent, 111)
                    } catch (e: ActivityNotFoundException) {
                        // With no camera app installed, a red toast is posted back to the view
                        // model as an effect, the same kind this observer shows.
                        viewModel.postEffect(
                            ParentViewEffect.ShowRedToast(
                                AppHelpers.getStringChecked(
                                    R.string.noCameraApp,
                                    "getContext().getString(R.string.noCameraApp)"
                                )
                            )
                        )
                    }
                }
                is ParentViewEffect.OpenGallery -> {
                    // The broad type lets the picker list everything, while EXTRA_MIME_TYPES
                    // narrows it to images and PDFs, and several files may be picked at once.
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
                        type = "*/*"
                    }
                    startActivityForResult(
                        Intent.createChooser(intent, "Choose a file"),
                        110
                    )
                }
                is PaymentViewEffect.SetBankList -> {
                    // Setting a new adapter replaces any bank list the field had before.
                    val arrayAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        viewEffect.list
                    )
                    val textView = findViewById<AppCompatAutoCompleteTextView>(R.id.autoCompleteTextView)
                    textView.setAdapter(arrayAdapter)
                }
            }
        }
    }
}
