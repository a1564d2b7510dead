/*
 * Finishes a successful recommendation: it hides the popup's spinner, shows a thank-you toast,
 * tells the centre view model which contact and category position were recommended, and dismisses
 * the popup.
 */
package app.apartment.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.RecommendContactSuccess
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment
import com.selrivo.user.utilities.CommonUtility

class ContactRecommendSuccessObserver(val fragment: SocietyInfoCentreContactRecommendPopupFragment) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Only nullness is checked and the string's content is never read; a null value just hides
        // the spinner and leaves the popup open.
        val status = value as String?
        val progressBar = fragment.findCachedView(R.id.pBarBuild) as ProgressBar
        progressBar.hide()
        if (status != null) {
            CommonUtility.showGreenToast(fragment.getString(R.string.thanks_recommending))
            // The contact id and category position are the same ones ContactRecommendClickListener
            // sent, paired with true.
            val data = RecommendContactSuccess(
                fragment.recommendPopupData.contactId,
                fragment.recommendPopupData.contactCategoryPosition,
                true
            )
            // The recommendation result goes to the centre view model before the popup closes
            // through dismiss().
            fragment.centreViewModel.recommendContactLiveData.postValue(data)
            fragment.dismiss()
        }
    }
}
