/*
 * Shows a dialog that lets the user take a photo or pick one from the gallery, and reports the
 * choice through an ImagePickerCallback. The companion show() either reuses a visible dialog with
 * the same tag or creates one, passing optional title and secondary texts as arguments. onCreate
 * reads those texts back, from saved state first, onCreateDialog lays out the views, and
 * onSaveInstanceState keeps the texts across recreation. Choosing camera without camera permission
 * swaps the picker views for an embedded permission panel, whose positive button starts the system
 * request; a grant runs the camera path again.
 */
package com.selrivo.user.common.ui.camera

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.databinding.DialogImagePickerBinding
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ImagePickerDialog : CommonBaseDialogFragment() {

    var callback: ImagePickerCallback? = null
    /**
     * Holds the last code passed to handleSelectAction, 0 for camera and 1 for gallery, including
     * codes that match neither branch.
     */
    var selectAction = 0

    private var secondaryText: String? = null
    private var secondaryDesc: String? = null
    private var titleText: String? = null

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // After a grant the camera path runs again, now finds the permission, and goes on to
            // build the Uri. A denial closes the dialog without calling the callback.
            handleSelectAction(0)
        } else {
            dismiss()
        }
    }

    interface ImagePickerCallback {
        fun onImageCaptured(uri: Uri)
        fun onGallerySelected()
    }

    /**
     * Lazy, so inflation happens on first use in onCreateDialog, when the activity is attached;
     * handleSelectAction later uses the same binding to swap panels.
     */
    private val binding: DialogImagePickerBinding by lazy {
        DialogImagePickerBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireActivity(), R.style.alertDialogCustomRound)
        builder.setView(binding.root)
        // The dialog is not cancelable, so it closes only through its buttons or a dismiss from
        // code.
        builder.setCancelable(false)

        binding.bCamera.setOnClickListener { handleSelectAction(0) }
        binding.bGallery.setOnClickListener { handleSelectAction(1) }

        binding.lPermissionDialog.layoutPositiveButton.setOnClickListener {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.lPermissionDialog.layoutNegativeButton.setOnClickListener { dismiss() }

        binding.lPermissionDialog.titleText.hide()
        binding.lPermissionDialog.bodyText.text =
            getString(R.string.expCameraReq, "camera")
        binding.lPermissionDialog.positiveText.text = getString(R.string.ok)
        binding.lPermissionDialog.negativeText.text = getString(R.string.cancel)


        // A null or empty title leaves the layout's own title text in place.
        if (!titleText.isNullOrEmpty()){
            binding.tvTitle.text = titleText
        }
        binding.tvTitle.show()

        binding.tvSelectFrom.show()
        binding.bCamera.show()
        binding.bGallery.show()


        // The permission panel starts hidden; only the camera branch of handleSelectAction shows
        // it, when permission is missing.
        binding.lPermissionDialog.root.hide()

        if (!secondaryText.isNullOrEmpty()){
            binding.tvSecondary.show()
            binding.tvSecondary.text = secondaryText
        } else {
            binding.tvSecondary.hide()
        }

        if (!secondaryDesc.isNullOrEmpty()){
            binding.tvSecondaryDesc.show()
            binding.tvSecondaryDesc.text = secondaryDesc
        } else {
            binding.tvSecondaryDesc.hide()
        }

        return builder.create()
    }

    // 0 opens the camera (or asks for the camera permission first), 1 picks from the gallery
    fun handleSelectAction(code: Int) {
        Log.d("ImagePickerDialog", "onSelectAction: $code")
        selectAction = code
        when(code){
            0 -> {
                if (CommonUtility.hasCameraPermission(AppController.getAppContext())){
                    // This is null when createMediaFile returns null, or when getUriForFile throws
                    // IllegalArgumentException because the file is outside the provider's
                    // configured paths. The authority string must match the provider declared in
                    // the manifest.
                    val outputFileUri = CameraUtils.createMediaFile(null, true)?.let { file ->
                        try {
                            FileProvider.getUriForFile(requireActivity(), "com.selrivo.user.bah.provider", file)
                        }catch (ex: IllegalArgumentException){
                            Log.d("ImagePickerDialog", "getOutputMediaFileUri: ${ex.message}")
                            null
                        }
                    }
                    if (outputFileUri != null){
                        // The callback only receives the Uri. The dialog is dismissed even when no
                        // callback is set.
                        callback?.onImageCaptured(outputFileUri)
                        dismiss()
                    }
                    else {
                        // On failure the dialog stays open, so the user can retry or choose the
                        // gallery.
                        Toast.makeText(AppController.getAppContext(), AppController.getAppContext().resources.getString(R.string.canNotopenCamera), Toast.LENGTH_LONG).show()
                    }

                }
                else {
                    // On levels below M this branch changes nothing, and the picker stays as it
                    // is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.tvTitle.hide()
                        binding.tvSelectFrom.hide()
                        binding.bCamera.hide()
                        binding.bGallery.hide()

                        binding.tvSecondary.hide()
                        binding.tvSecondaryDesc.hide()

                        binding.lPermissionDialog.root.show()
                    }
                }
            }
            1 -> {
                callback?.onGallerySelected()
                dismiss()
            }
        }

    }

    companion object {
        @JvmOverloads
        fun show(activity: FragmentActivity, title: String? = null, secondaryText: String? = null, secondaryDesc: String? = null, callback: ImagePickerCallback) {
            var dialog = ImagePickerDialog().apply { this.callback = callback }

            activity.supportFragmentManager.findFragmentByTag("ImagePickerDialog")?.let {
                // When a visible ImagePickerDialog already has the tag, only its callback is
                // replaced and no second dialog is shown. A hidden fragment, or one of another
                // type under the tag, does not prevent a new dialog.
                if (it.isVisible && it is ImagePickerDialog) {
                    dialog = it
                    dialog.callback = callback
                    return
                }

            }

            // Arguments are set only when a secondary text or description is present, so a title
            // alone is dropped. For example, show(activity, "Photo") creates no arguments,
            // titleText stays null, and the layout's default title is shown.
            if (!secondaryText.isNullOrEmpty() || !secondaryDesc.isNullOrEmpty()){
                val args = Bundle()
                args.putString("param1", secondaryText)
                args.putString("param2", secondaryDesc)
                args.putString("param3", title)
                dialog.arguments = args
            }

            dialog.show(activity.supportFragmentManager, "ImagePickerDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is read from saved state first and falls back to the arguments when the saved
        // value is missing.
        secondaryText = savedInstanceState?.getString("param1") ?: arguments?.getString("param1")
        secondaryDesc = savedInstanceState?.getString("param2") ?: arguments?.getString("param2")
        titleText = savedInstanceState?.getString("param3") ?: arguments?.getString("param3")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null texts are not written, so restoring them falls back to the arguments.
        secondaryText?.let { outState.putString("param1", it) }
        secondaryDesc?.let { outState.putString("param2", it) }
        titleText?.let { outState.putString("param3", it) }
    }

}
