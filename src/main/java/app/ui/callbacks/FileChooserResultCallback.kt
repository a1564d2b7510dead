/*
 * Turns a picker result into URIs for the fragment: a clip list holding several items is sent as
 * one array, and otherwise a single data URI is sent alone.
 */
package app.ui.callbacks

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.common.ui.CommonWebViewFragment

class FileChooserResultCallback(private val fragment: CommonWebViewFragment) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        // A null or non-OK result cancels the chooser; the checks below still run on whatever data
        // the result holds.
        if (result?.resultCode != Activity.RESULT_OK) fragment.cancelFileChooser()
        // clipData is checked first, because a multiple selection returns its items there; with 3
        // items, indices 0 to 2 fill a 3-slot array.
        if (result?.data?.clipData != null) {
            val count = result.data?.clipData!!.itemCount
            val imagePaths = arrayOfNulls<Uri>(count)
            for (i in 0 until count) {
                imagePaths[i] = result.data?.clipData!!.getItemAt(i).uri
            }
            fragment.sendFileChooserResult(imagePaths.requireNoNulls())
        } else if (result?.data?.data != null) {
            fragment.sendFileChooserResult(arrayOf(result.data!!.data!!))
        }
    }
}
