/*
 * Click handler that closes the image picker dialog, whichever view was clicked.
 */
package d.h.b.b.d.imagepicker

import android.view.View
import com.selrivo.user.common.ui.camera.ImagePickerDialog

/** Dismisses the dialog. */
class DialogDismissClickListener(private val dialog: ImagePickerDialog) : View.OnClickListener {
  override fun onClick(view: View?) {
    dialog.dismiss()
  }
}
