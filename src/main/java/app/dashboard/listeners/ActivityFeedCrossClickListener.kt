/*
 * Handles a tap on the activity feed popup. It closes the ad popup and tracks a dismiss event.
 * When the fragment holds a reminder, it also sends a ReminderCrossClick action with source PAS
 * and the reminder id.
 */
package app.dashboard.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedPopupFragment

class ActivityFeedCrossClickListener(val fragment: ActivityFeedPopupFragment): View.OnClickListener  {
    override fun onClick(v: View?) {
        fragment.apply {
            dismissAdPopup()
            trackPostActionEvent("dismiss", null)
            if (reminder != null) {
                val params: MutableMap<String, Any> = HashMap<String, Any>(AppHelpers.createSingleEntryMap("source", "PAS"))
                // If the reminder has no id, an empty string is sent in its place.
                params["reminder_id"] = reminder?.reminderId ?: ""
                reminderViewModel.submitReminderAction("ReminderCrossClick", params)
            }

        }
    }
}
