/*
 * Shows the recommend popup dialog for each usable popup result that the centre activity observes.
 */
package app.apartment.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.entity.RecommendPopupData
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment

class RecommendPopupObserver(private val centreActivity: SocietyInfoCentreActivity) : Observer<RecommendPopupData?> {
    override fun onChanged(recommendPopupData: RecommendPopupData?) {
        // A null result or a category position of -1 is skipped, and no dialog is shown for it.
        if (recommendPopupData != null && recommendPopupData.contactCategoryPosition != -1) {
            val fragment = SocietyInfoCentreContactRecommendPopupFragment()
            val bundle = Bundle()
            // The dialog fragment reads its data from its arguments under this key.
            bundle.putParcelable("RECOMMEND_POPUP_DATA", recommendPopupData)
            fragment.arguments = bundle
            centreActivity.showDialogFragment(fragment, "SocietyInfoCentreContactRecommendPopupFragment")
        }
    }
}
