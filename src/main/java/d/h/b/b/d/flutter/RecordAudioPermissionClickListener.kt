/*
 * Dialog button handler that asks for RECORD_AUDIO whichever button was clicked; 115 is the
 * request code returned to the activity's permission result callback.
 */
package d.h.b.b.d.flutter

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity

/**
 * Requests permission for the application to record audio
 */
class RecordAudioPermissionClickListener(private val activity: BaseFlutterActivity) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 115)
  }
}
