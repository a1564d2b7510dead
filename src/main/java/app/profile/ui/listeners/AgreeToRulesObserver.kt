/*
 * Opens a calendar bottom sheet for picking a move-out date once the observed value reports that
 * the user agreed to the rules.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log
import java.util.Date

//AgreeToRulesObserver
class AgreeToRulesObserver(private val activity: SettingDetailActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val isAgreed = o as Boolean?
        Log.debug("SettingDetailActivity", "agreeToRulesObserver: onChanged: " + isAgreed)
        // The value is cast to Boolean?, so null and false both do nothing. The sheet starts at
        // the current time, and an IllegalStateException from adding it is logged instead of
        // crashing.
        if (isAgreed == true) {
            try {
                activity.addDialogFragment(
                    CalendarBottomDialogFragment.newInstanceWithDate(
                        "move_out_date_settings",
                        Date().time
                    ), "CalendarBottomDialogFragment"
                )
            } catch (e: IllegalStateException) {
                Log.error("SettingDetailActivity", e.message, e)
            }
        }
    }
}
