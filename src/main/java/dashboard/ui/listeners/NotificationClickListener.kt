package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity

/**
 * Click listener that opens the flat selection
 */
class NotificationClickListener(private val homeActivity: HomeActivity) : View.OnClickListener {
    
    /**
     * Any click opens flat selection, ignoring the clicked view.
     */
    override fun onClick(v: View?) {
        homeActivity.showFlatSelection()
    }
}
