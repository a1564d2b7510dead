/*
 * Handles a click on a home screen visitor card. It records a "home screen" metrics property, then
 * either shows the activity feed popup or passes the click to VisitorSectionClickUtil, depending
 * on the active flat.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.dashboard.ui.VisitorSectionClickUtil
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility

class HomeVisitorCardClickObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val entity: VisitorListItem? = value as VisitorListItem?
        if (entity == null) return
        val attrMap = HashMap(CommonUtility.buildKeyValueMap(
            "visitor section",
            "card click"
        ))
        activity.savePropertyForMetrics("home screen", attrMap)
        val flat: Flat? = activity.activeFlat

        // Only a flat whose homePageEnableAdSdk is exactly "1" takes the popup path, and only when
        // otherVisitorsList is non-null. A null active flat fails this check and goes to
        // VisitorSectionClickUtil, which may then receive a null list.
        if ("1" == flat?.homePageEnableAdSdk) {
            entity.otherVisitorsList?.let {
                activity.showActivityFeedPopup(activity, it, "HOMESCREEN")
            }
        } else {
            VisitorSectionClickUtil.handleVisitorClick(
                activity,
                entity.otherVisitorsList,
                activity.navigationViewModel,
                "HomeActivity"
            )
        }
    }
}
