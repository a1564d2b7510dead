package d.h.b.b.d.imagepicker

import android.view.View
import com.selrivo.user.common.ui.camera.ImagePickerDialog

/** Runs the dialog's select action 0 on click. */
class ImageSourceAltClickListener(private val dialog: ImagePickerDialog) : View.OnClickListener {
  /**
   * The action code 0 goes to the dialog's handleSelectAction unchanged.
   */
  override fun onClick(view: View?) {
    dialog.handleSelectAction(0)
  }
}
