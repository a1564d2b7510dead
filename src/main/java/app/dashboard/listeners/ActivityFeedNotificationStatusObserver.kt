/*
 * Responds to a MessageTag status. It hides the error screen first, then acts only on tags from
 * known senders. An ActivityFeedFragment tag shows a toast and then refreshes. A
 * NotificationForegroundService or NotificationEcomResponseActivity tag refreshes without a toast.
 * Refreshing calls showErrorScreen(true, null), passes the fragment's tag to homeViewModel and
 * pops the fragment.
 */
package app.dashboard.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.shared.viewmodels.MessageTag
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedNotificationStatusObserver(private val fragment: ActivityFeedBasicFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val message = o as MessageTag?
        fragment.showErrorScreen(false, null)
        if (message != null) {
            // Tags are compared ignoring case; any other tag, or a null message, leaves only the
            // hidden error screen.
            if ("ActivityFeedFragment".equals(message.tag, ignoreCase = true)) {
                // An empty or null message text falls back to the thank_you_message string
                // resource.
                if (!TextUtils.isEmpty(message.message)) {
                    CommonUtility.showGreenToast(message.message!!)
                } else {
                    AppHelpers.showResourceMessage(R.string.thank_you_message)
                }
                fragment.showErrorScreen(true, null)
                Log.instance.d("ActivityFeedFragment", "refreshFeedObserver")
                fragment.homeViewModel.setTag(fragment.fragmentTag)
                fragment.popBackStackImmediate()
            } else if ("NotificationForegroundService".equals(message.tag, ignoreCase = true) ||
                "NotificationEcomResponseActivity".equals(message.tag, ignoreCase = true)
            ) {
                fragment.showErrorScreen(true, null)
                Log.instance.d("ActivityFeedFragment", "refreshFeedObserver")
                fragment.homeViewModel.setTag(fragment.fragmentTag)
                fragment.popBackStackImmediate()
            }
        }
    }
}
