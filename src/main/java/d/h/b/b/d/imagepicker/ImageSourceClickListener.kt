package d.h.b.b.d.imagepicker

import android.view.View
import com.selrivo.user.common.ui.camera.ImagePickerDialog

/** Runs the dialog's select action 1 on click. */
class ImageSourceClickListener(private val dialog: ImagePickerDialog) : View.OnClickListener {
  /**
   * The action code 1 goes to the dialog's handleSelectAction unchanged.
   */
  override fun onClick(view: View?) {
    dialog.handleSelectAction(1)
  }
}
