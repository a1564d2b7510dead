/*
 * Receives the camera permission result: if granted, it replays the dialog's stored selectAction
 * so the pending choice proceeds, and if denied, it logs and dismisses the dialog.
 */
package d.h.b.b.d.imagepicker

import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.utilities.logging.Log

/** Callback for permission launcher. */
class CameraPermissionResultCallback(private val dialog: ImagePickerDialog) : ActivityResultCallback<Boolean> {

  override fun onActivityResult(granted: Boolean) {
    if (granted) {
      dialog.handleSelectAction(dialog.selectAction)
    } else {
      Log.debug("ImagePickerDialog", "onRequestPermissionsResult: dismiss")
      dialog.dismiss()
    }
  }
}
