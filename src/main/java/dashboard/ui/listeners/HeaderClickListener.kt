/*
 * Forwards any tap on the header view to HomeActivity's premium plan handler, whichever view was
 * clicked.
 */
package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity

/**
 * Click listener for header view
 */
class HeaderClickListener(private val homeActivity: HomeActivity) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        homeActivity.handlePremiumPlanClick()
    }
}
