package d.h.b.b.d.imagepicker

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import com.selrivo.user.common.ui.CommonBaseActivity
import com.selrivo.user.common.ui.camera.ImagePickerDialog

/** Requests the camera permission, or dismisses the dialog and hands over to the activity. */
class CameraPermissionClickListener(private val dialog: ImagePickerDialog) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The launcher is used only when Android says a rationale should be shown; otherwise the user
    // is sent to the app settings.
    if (ActivityCompat.shouldShowRequestPermissionRationale(dialog.requireActivity(), Manifest.permission.CAMERA)) {
      dialog.permissionLauncher.launch(Manifest.permission.CAMERA, null)
    } else {
      dialog.dismiss()
      (dialog.activity as CommonBaseActivity).openAppSettings()
    }
  }
}
