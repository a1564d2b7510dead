/*
 * Handles the file picker result. A non-OK result cancels the file chooser, and an OK result
 * uploads the picked URIs through uploadFiles with the first flag true.
 */
package app.ui.callbacks

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.common.ui.CommonWebViewFragment

class FileUploadResultCallback(private val fragment: CommonWebViewFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode != Activity.RESULT_OK) {
            fragment.cancelFileChooser()
        } else {
            result.data?.let {

                // Multiple picks arrive as clipData, so three items fill a three-slot array and go
                // into one upload call. Otherwise the single data URI is used, and a result with
                // neither uploads nothing and leaves the chooser uncancelled.
                if (it.clipData != null) {
                    val uriList: Array<Uri?> = arrayOfNulls<Uri>(it.clipData!!.itemCount)
                    for (i in 0 until it.clipData!!.itemCount) {
                        val uri: Uri = it.clipData!!.getItemAt(i).uri
                        uriList[i] = uri
                    }
                    fragment.commonBaseViewModel.uploadFiles(true, *uriList.requireNoNulls())
                } else if (it.data != null) {
                    fragment.commonBaseViewModel.uploadFiles(true, it.data!!)
                }
            }
        }
    }
}
