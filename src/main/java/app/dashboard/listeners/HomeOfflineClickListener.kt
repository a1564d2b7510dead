/*
 * Click handler that only shows the seems_offline string resource as a toast, resolving it through
 * the home fragment's resources.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility

class HomeOfflineClickListener(private val fragment: HomeScreenFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonUtility.showCompleteToast(fragment.getString(R.string.seems_offline))
    }
}
