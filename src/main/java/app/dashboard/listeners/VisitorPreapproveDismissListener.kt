package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment

/**
 * Any click calls the fragment's F(); the clicked view is ignored.
 */
class VisitorPreapproveDismissListener(private val visitorPreapproveFragment: VisitorPreapproveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        visitorPreapproveFragment.F()
    }
}
