/*
 * Shows each emitted message string as a toast and hides the fragment's progress overlay, looking
 * the overlay up by id in the root view on every emission.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment
import com.selrivo.user.utilities.CommonUtility

class InviteMessageObserver(private val fragment: SeekingInviteFragment) : Observer<String> {
    override fun onChanged(response: String) {
        CommonUtility.showCompleteToast(response)
        fragment.rootView.findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
    }
}
