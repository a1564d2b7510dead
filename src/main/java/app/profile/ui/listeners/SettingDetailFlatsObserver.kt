/*
 * Refreshes the setting detail screen when user info arrives, ignoring a null value. It clears the
 * error screen, stores the active flat, and sorts the flat list in place with a FlatComparator
 * keyed on the active flat id. It then replaces the shown flat with its fresh copy from that list.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.FlatComparator
import com.selrivo.user.utilities.logging.Log
import java.util.Collections

class SettingDetailFlatsObserver(val activity: SettingDetailActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        with(activity) {

            run {
                val userProfileLiveData = t as UserInfoLiveData?
                Log.i("SettingDetailActivity", "UserInfoLiveData: onChanged: ")
                userProfileLiveData?.let {
                    updateErrorScreen(false, null)
                    activeFlat = userProfileLiveData.activeFlat
                    flatList = userProfileLiveData.flats
                    flatList?.let {
                        Collections.sort(
                            it,
                            FlatComparator(activeFlat?.flatId)
                        )
                    }

                    // Finds the shown flat by flatId, ignoring case. On a match it reloads the
                    // settings and returns. If no flat matches, the screen closes because that
                    // flat is gone. If there is no list or no shown flat, nothing more happens.
                    if (flatList != null && flat != null) {
                        for (item: Flat in flatList!!) {
                            if (flat!!.flatId.equals(item.flatId, ignoreCase = true)) {
                                flat = item
                                setupFlatSettings()
                                return
                            }
                        }
                        finish()

                    }
                }
            }

        }
    }
}
