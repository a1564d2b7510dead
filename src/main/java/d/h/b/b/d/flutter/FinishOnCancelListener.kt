/*
 * On dialog cancel, finishes the host activity first and then dismisses the dialog itself.
 */
package d.h.b.b.d.flutter

import android.content.DialogInterface
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity

/** Gracefully exits the activity. */
class FinishOnCancelListener(private val activity: BaseFlutterActivity) : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface) {
    activity.finish()
    dialog.dismiss()
  }
}
