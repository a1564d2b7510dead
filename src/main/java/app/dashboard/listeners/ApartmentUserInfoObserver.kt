/*
 * Keeps the apartment fragment in step with the user's active flat. A changed flat id runs a
 * FlatRefreshTask on the view model's business executor, and the notice count is updated from the
 * active flat.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.apartment.task.FlatRefreshTask
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.logging.Log

/**
 * observer user profile to get selected flat!
 */
class ApartmentUserInfoObserver constructor(val fragment: ApartmentFragment) :
    Observer<UserInfoLiveData?> {
    override fun onChanged(userInfoLiveData: UserInfoLiveData?) {
        Log.d("ApartmentFragment", "onChanged getUserInfoLiveData: ")
        if (userInfoLiveData != null) {
            val f = userInfoLiveData.activeFlat
            // No refresh happens while the fragment's flat is still null, as on the first
            // emission.
            if (fragment.flat != null && f != null) {
                if (fragment.flat!!.flatId != f.flatId) {
                    fragment.apartmentViewModel.businessExecutor.execute(
                        FlatRefreshTask(fragment.apartmentViewModel)
                    )
                }
            }
            if (f != null) {
                // Counts of zero or below are passed as 0: for example, -2 becomes 0 and 3 stays
                // 3.
                if (f.unreadNotices > 0) fragment.updateNoticeCount(f.unreadNotices) else fragment.updateNoticeCount(
                    0
                )
            }
        }
    }
}
