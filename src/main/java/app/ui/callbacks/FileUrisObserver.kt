/*
 * Sends a non-null URI array to the fragment as the chooser result; a null value shows the
 * photo_error toast and cancels the chooser instead.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.utilities.CommonUtility

class FileUrisObserver(private val fragment: CommonWebViewFragment) : Observer<Array<Uri>?> {
    override fun onChanged(uriArr: Array<Uri>?) {
        if (uriArr != null) {
            fragment.sendFileChooserResult(uriArr)
        } else {
            CommonUtility.showCompleteToast(fragment.getString(R.string.photo_error))
            fragment.cancelFileChooser()
        }
    }
}
