/*
 * Each tap on the search view saves the "SEARCH" metrics action, then starts GlobalSearchActivity
 * from the home screen.
 */
package dashboard.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class HomeSearchClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.saveActionForMetrics("SEARCH")
        activity.startActivity(
            Intent(
                activity,
                GlobalSearchActivity::class.java
            )
        )
    }
}
