package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment

/**
 * Any click dismisses the fragment; the clicked view is ignored.
 */
class VisitorPreapproveDismissListener(private val visitorPreapproveFragment: VisitorPreapproveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        visitorPreapproveFragment.dismiss()
    }
}
