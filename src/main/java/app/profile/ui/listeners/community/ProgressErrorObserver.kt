/*
 * Handles an error message for the edit sheet by hiding the sheet's progress bar and showing the
 * message as a toast.
 */
package app.profile.ui.listeners.community

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.utilities.CommonUtility

class ProgressErrorObserver(private val sheet: ResidentProfileEditBottomSheet)
    : Observer<String> {
    override fun onChanged(s: String) {
        // requireView throws if the sheet's view is gone when the message arrives.
        sheet.requireView().findViewById<ProgressBar>(R.id.progress).hide()
        CommonUtility.showCompleteToast(s)
    }
}
