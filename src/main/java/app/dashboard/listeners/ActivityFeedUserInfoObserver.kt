/*
 * When user info arrives, compares its active flat with the flat the fragment holds. It asks the
 * view model to reload the current flat only when the two flat ids differ.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.logging.Log

class ActivityFeedUserInfoObserver(val fragment: ActivityFeedBasicFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.apply {
            (t as UserInfoLiveData?).let { ui->
                Log.debug("ActivityFeedFragment", "onChanged getUserInfoLiveData: ")
                ui?.let {
                    val currentFlat = it.activeFlat
                    Log.debug(
                        fragmentTag,
                        AppHelpers.concatFlat("onViewCreated: activeFlat ", currentFlat)
                    )

                    // Nothing reloads when either flat is null. For example, a fragment with no
                    // flat yet never triggers a load here.
                    if (null != flat && null != currentFlat) {
                        if (flat!!.flatId != currentFlat.flatId) {
                            activityFeedViewModel.loadCurrentFlat()
                        }
                    }
                }
            }
        }

    }
}
