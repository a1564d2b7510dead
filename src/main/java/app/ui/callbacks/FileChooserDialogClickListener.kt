/*
 * Handles the three choices of the file source dialog: index 0 takes a photo, 1 picks images and 2
 * picks documents of a fixed set of types. Each choice builds an intent and passes it to the
 * fragment's matching launcher. The camera choice first needs camera permission. Multiple
 * selection is added only when the page's chooser params ask for MODE_OPEN_MULTIPLE. The dialog is
 * dismissed after every click.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class FileChooserDialogClickListener(private val fragment: CommonWebViewFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Log.debug(fragment.TAG, "onSelectAction: $which")
        when (which) {
            // With camera permission the photo is taken at once; without it, the code checks
            // runtime permissions on API 23 and up, or just shows the source dialog again on older
            // versions.
            0 -> if (CommonUtility.hasCameraPermission(fragment.requireActivity())) {
                // A null from createCameraImageUri stops the launch and shows a toast; otherwise
                // the capture writes its picture to fragment.cameraImageUri.
                if (fragment.createCameraImageUri() == null) {
                    Toast.makeText(fragment.requireContext(), R.string.canNotopenCamera, Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraImageUri)

                    fragment.cameraLauncher.launch(intent, null)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The flags are ANDed over every entry of cameraPermissions; an empty array counts
                // as all granted.
                var allPermissionsGranted = true
                for (permission in fragment.cameraPermissions) {
                    allPermissionsGranted = allPermissionsGranted and (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED)
                }
                // If every permission is already granted, the source dialog is shown again so the
                // user can choose the camera once more; otherwise the system prompt is opened with
                // permissionRequestCode.
                if (allPermissionsGranted) {
                    fragment.showImageSourceDialog()
                } else {
                    ActivityCompat.requestPermissions(fragment.requireActivity(), fragment.cameraPermissions, fragment.permissionRequestCode)
                }
            } else {
                // Below API 23 there is no runtime prompt, so the source dialog is simply shown
                // again.
                fragment.showImageSourceDialog()
            }

            1 -> {
                val intent = Intent()
                intent.type = "image/*"
                // EXTRA_LOCAL_ONLY asks providers to list only items already on the device.
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE opens the system document picker,
                // which returns URIs that can be opened as streams.
                intent.action = Intent.ACTION_OPEN_DOCUMENT
                if (fragment.fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                fragment.galleryLauncher.launch(intent, null)
            }

            2 -> {
                val mimeTypes = arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain",
                    "application/pdf",
                    "application/zip")
                val intent = Intent()
                // With a wildcard type, EXTRA_MIME_TYPES narrows the picker to Word, PowerPoint
                // and Excel in both the old and the OOXML formats, plus plain text, PDF and zip.
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.action = Intent.ACTION_OPEN_DOCUMENT
                if (fragment.fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                fragment.fileLauncher.launch(intent, null)
            }
        }
        // Dismissed for any which value, including values outside 0 to 2, which launch nothing.
        dialog?.dismiss()
    }
}
