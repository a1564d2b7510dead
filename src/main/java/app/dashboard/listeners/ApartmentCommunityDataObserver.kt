/*
 * Receives community categories for ApartmentFragment and rebuilds its tiles, acting only when
 * both the list and the flat are present. It replaces the categories and re-embeds the free-size
 * banner ad if one exists. It refreshes the notice badge from the flat. For a restricted UI
 * config, it strips daily-help communities from every category and then refreshes the adapter.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.entity.CommunityCategory
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment
import com.selrivo.user.utilities.logging.Log

class ApartmentCommunityDataObserver(private val fragment: ApartmentFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val categoryArrayList = o as ArrayList<CommunityCategory>?
        Log.logger.d("ApartmentFragment", "communityDataSuccessObserver")
        if (categoryArrayList != null && fragment.flat != null) {
            fragment.showErrorState(false, null)
            // An empty list keeps the categories already shown. A non-empty one resets adEmbedded
            // so the ad is placed again among the new tiles.
            if (categoryArrayList.isNotEmpty()) {
                fragment.adEmbedded = false
                fragment.categories.clear()
                fragment.categories.addAll(categoryArrayList)
            }
            fragment.freeSizeBannerAd?.let {
                fragment.embedAdIntoTiles(it)
            }
            if (fragment.flat != null) fragment.updateNoticeCount(fragment.flat!!.unreadNotices.toLong()) else fragment.updateNoticeCount(
                0
            )
            // A restricted UI config hides the daily-help communities
            if ("1" == fragment.flat?.uiConfigRestrict) {
                for (entry in fragment.categories) {
                    val communities = entry.component2() as MutableList<Community>
                    // The loop walks a copy, because removing from the list being iterated would
                    // throw ConcurrentModificationException.
                    val communitiesTempList = ArrayList<Community>(communities)
                    for (tmpCommunity in communitiesTempList) {
                        if (SelriVoConstant.CommunityType.dailyhelp == tmpCommunity.communityType) {
                            communities.remove(tmpCommunity)
                        }
                    }
                }
                fragment.communityAdapter.notifyDataSetChanged()
            }
        }
    }
}
