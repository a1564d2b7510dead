/*
 * Shows a message from the disable confirmation as a toast and hides the fragment's
 * progressBarLayout overlay.
 */
package app.apartment.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment
import com.selrivo.user.utilities.CommonUtility

class P2PDisableMessageObserver(val fragment: FendeLiaDisableConfirmationFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value leaves the overlay visible; requireView throws if the fragment has no view
        // when a message arrives.
        val message = value as String?
        if (message != null) {
            fragment.requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
            CommonUtility.showCompleteToast(message)
        }
    }

}
