/*
 * Handles a tap on a community item on the home screen. It posts a home screen metric that maps
 * Community Section to the item's block name. It then hands opening the item to
 * CommunityAdapterOnClickUtil, along with the fragment's activity, TAG, flat, navigation view
 * model and the homescreen source.
 */
package app.dashboard.listeners

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.ui.CommunityAdapter
import com.selrivo.user.modules.apartment.ui.CommunityAdapterOnClickUtil
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility

class HomeScreenCommunityCallback(private val fragment: HomeScreenFragment) :
    CommunityAdapter.CommunityCallback {
    override fun onCommunityClick(selectedCommunity: Community?) {
        // A null selection is ignored, so no metric is posted and nothing opens.
        if (selectedCommunity != null) {
            val communityMap =
                CommonUtility.buildKeyValueMap("Community Section", selectedCommunity.blockName)
            fragment.postCustomMetricEvent(
                "home screen",
                communityMap
            )
            val activity: FragmentActivity = fragment.requireActivity()
            CommunityAdapterOnClickUtil.openCommunityItem(
                selectedCommunity,
                activity,
                fragment.TAG,
                fragment.flat,
                fragment.getNavigationViewModel(),
                "homescreen"
            )
        }
    }
}
