/*
 * Stores the reminder emitted for the popup and marks the scratch step as done. A reminder is
 * shown in a child ReminderScreenFragment under a visible overlay. With no reminder, the overlay
 * is hidden and the ad is loaded, but only if the popup UI has already been set.
 */
package app.dashboard.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedPopupFragment
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.utilities.logging.Log

class ActivityFeedReminderObserver(val fragment: ActivityFeedPopupFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.apply {
            reminder = t as Reminder?
            scratchCompleted = true
            Log.debug(logTag, "onViewCreated: reminder $reminder")
            if (reminder != null) {
                // No reminder screen is added once an ad load has started.
                if (!adLoadStarted) {
                    val reminderScreenFragment = ReminderScreenFragment()
                    val transaction = childFragmentManager.beginTransaction()
                    var args = Bundle()
                    args.putParcelable("reminder", reminder)
                    reminderScreenFragment.arguments = args
                    // Replace keeps a single reminder screen in the container, even if a later
                    // reminder arrives.
                    transaction.replace(R.id.reminder_screen_container, reminderScreenFragment, null)
                    transaction.commit()
                    binding.overlayFrame.visibility = View.VISIBLE
                }

            } else if (imageLoaded) {

                // If imageLoaded is still false, the popup UI observer loads the ad instead when
                // it runs.
                binding.overlayFrame.visibility = View.GONE
                loadAdSDK()
                Log.debug(logTag,
                    "onViewCreated: loadAdSDK() ${scratchCompleted}"
                )
            }
        }
    }
}
