/*
 * When run, selects the tab named "C" first, then posts the given community to the home view model
 * for its observers.
 */
package dashboard.ui.listeners

import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeCommunityRunnable(private val activity: HomeActivity,
private val community: Community,
) : Runnable {
    override fun run() {
        activity.selectTabByName("C")
        val model = activity.homeViewModel
        model.community.postValue(community)
    }
}
