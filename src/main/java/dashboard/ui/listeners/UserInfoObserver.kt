/*
 * Keeps HomeActivity in step with user info updates. It refreshes the notice badge, and when the
 * active flat is unset, differs or has flatId "-1", it rebuilds tabs, icons, titles, the flat
 * header and analytics properties. An update that is null or has no profile is ignored.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for user info updates
 */
class UserInfoObserver(private val homeActivity: HomeActivity) : Observer<Any?> {
    
    override fun onChanged(o: Any?) {
        val userInfoLiveData = o as UserInfoLiveData?
        Log.log("HomeActivity", "onChanged getUserInfoLiveData")
        if (userInfoLiveData?.userProfile != null) {
            val flat = userInfoLiveData.activeFlat
            // The badge updates only once the tab adapter exists and the incoming active flat is
            // known.
            if (homeActivity.homeTabAdapter != null && flat != null) {
                homeActivity.updateNoticeUnreadBadge(flat.unreadNotices.toInt())
            }
            // The rebuild also runs for an unchanged flat with id "-1" or when none was set, but
            // handleFlatChange runs only when the flats differ by equality.
            if (homeActivity.activeFlat == null || homeActivity.activeFlat != userInfoLiveData.activeFlat || homeActivity.activeFlat?.flatId == "-1") {
                Log.log("HomeActivity", "onChanged getUserInfoLiveData: Flat changed")
                if (homeActivity.activeFlat != userInfoLiveData.activeFlat) {
                    homeActivity.handleFlatChange(userInfoLiveData.activeFlat)
                }
                homeActivity.activeFlat = userInfoLiveData.activeFlat
                homeActivity.setUpHomeTabs()
                homeActivity.updateAdminIcon()
                homeActivity.updateSearchIcon()
                homeActivity.updateChatIcon()
                homeActivity.updateTabTitles()
                homeActivity.activeFlat?.let { activeFlat ->
                    // if flat id is changed then pop the fragment back stack
                    val extraText = homeActivity.extraText
                    // extraText holds the flat id stored on the previous pass, so the first pass,
                    // with null, pops nothing.
                    if (extraText != null && 
                        !AppHelpers.isSameFlatId(activeFlat, extraText)) {
                        homeActivity.popFragmentBackStack()
                    }
                    homeActivity.extraText = homeActivity.activeFlat?.flatId
                    homeActivity.updateFlatNameText()
                    homeActivity.updateFlatPlanBadge()
                    // The section is enabled only when the update lists more than one flat.
                    homeActivity.setFlatSectionEnabled(!userInfoLiveData.flats.isNullOrEmpty() && userInfoLiveData.flats.size > 1)
                }
                // These run even when the new active flat is null.
                homeActivity.updateAdSdkProperties()
                homeActivity.saveFirebaseUserProperties(homeActivity.activeFlat)
            }
        }
    }
}
