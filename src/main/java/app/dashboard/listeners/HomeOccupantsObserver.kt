/*
 * Hands the visitor list from the observed LiveData to the home screen, after first hiding the
 * shimmer placeholder.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility

class HomeOccupantsObserver(private val fragment: HomeScreenFragment) : Observer<Any> {
    override fun onChanged(list: Any?) {
        fragment.hideShimmer()
        // The list is dropped and recent activities are hidden only when the occupants pass the
        // owner-group check and occupantt passes either of the two checks below.
        if (CommonUtility.isRegTypeOwnerGroup(fragment.flat?.occupants)) {
            if (CommonUtility.isSpecialRegType(fragment.flat?.occupantt)) {
                fragment.showRecentActivities(false)
                return
            }
            if (CommonUtility.isUnlistedRegType(fragment.flat?.occupantt ?: null)) {
                fragment.showRecentActivities(false)
                return
            }
        }

        // Unchecked cast, so a null emission reaches setVisitorList as null.
        fragment.setVisitorList(list as List<VisitorListItem>?)
    }
}
