/*
 * Picks the next move-out step when the rules arrive. A non-empty rules list opens
 * AgreeToTermsFragment for acceptance. A null or empty list opens the move-out date calendar,
 * which starts at the current time.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log
import java.util.Date

class SettingDetailRulesObserver(val settingDetailActivity: SettingDetailActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        with(settingDetailActivity) {

            run {
                val rules = data as List<String>?
                Log.i("SettingDetailActivity", "rulesObserver: onChanged: $rules")
                if (!rules.isNullOrEmpty()) {
                    // The rules are copied into an ArrayList for newInstance. householdPending is
                    // set to false through postValue, which applies later on the main thread, not
                    // at once.
                    val list = ArrayList<String>(rules)
                    viewModel.householdPending.postValue(false)
                    val fragment = AgreeToTermsFragment.newInstance(
                        list,
                        true,
                        "move_out"
                    )

                    showFragment(fragment, "AgreeToTermsFragment")
                } else {
                    // An IllegalStateException from building or adding the calendar dialog is only
                    // logged at debug level, and no dialog appears.
                    try {
                        val bottomSheetFragment =
                            CalendarBottomDialogFragment.newInstanceWithDate(
                                "move_out_date_settings",
                                Date().time
                            )
                        addDialogFragment(
                            bottomSheetFragment,
                            "CalendarBottomDialogFragment"
                        )
                    } catch (e: IllegalStateException) {
                        Log.d("SettingDetailActivity", e.message, e)
                    }
                }
            }

        }
    }
}
