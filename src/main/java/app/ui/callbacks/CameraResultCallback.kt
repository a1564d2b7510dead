/*
 * Handles the camera result: a non-OK result clears fragment.cameraImageUri and cancels the file
 * chooser. An OK result uploads that stored URI with the first flag false, and uploads nothing if
 * it is null.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.common.ui.CommonWebViewFragment

class CameraResultCallback(private val fragment: CommonWebViewFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode != Activity.RESULT_OK) {
            fragment.cameraImageUri = null
            fragment.cancelFileChooser()
        } else {
            fragment.cameraImageUri?.let { fragment.commonBaseViewModel.uploadFiles(false, it) }
        }
    }
}
