package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment

class ContactRecommendCloseClickListener(val fragment: SocietyInfoCentreContactRecommendPopupFragment) :
    View.OnClickListener {
    /**
     * Close button of the recommend popup. It dismisses the fragment.
     */
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
