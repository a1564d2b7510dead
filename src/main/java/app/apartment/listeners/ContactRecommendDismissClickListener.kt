package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment

class ContactRecommendDismissClickListener(val fragment: SocietyInfoCentreContactRecommendPopupFragment) :
    View.OnClickListener {

    /**
     * Dismiss closes the popup, as the close button does.
     */
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
