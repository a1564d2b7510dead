/*
 * Opens the flat selection on the home screen whenever the attached view is tapped.
 */
package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeActionClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showFlatSelection()
    }
}
