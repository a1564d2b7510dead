/*
 * Hides the recommend popup's spinner when the recommend view model reports an error and toasts
 * the error text; the popup itself stays open.
 */
package app.apartment.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment
import com.selrivo.user.utilities.CommonUtility

class ContactRecommendErrorObserver(val fragment: SocietyInfoCentreContactRecommendPopupFragment) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The value must be a String or null; null hides the spinner without a toast.
        val error = value as String?
        val progressBar = fragment.findCachedView(R.id.pBarBuild) as ProgressBar
        progressBar.hide()
        if (error != null) {
            CommonUtility.showCompleteToast(error)
        }
    }
}
