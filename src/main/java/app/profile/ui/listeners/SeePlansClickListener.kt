/*
 * Records a see plans click for metrics and opens UpgradePlanFragment as a dialog on
 * SubscriptionPurchaseActivity.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

//SeePlansClickListener
class SeePlansClickListener(private val subscriptionPurchaseActivity: SubscriptionPurchaseActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        val name = "User Plan Tag"
        val data: MutableMap<String, String> = HashMap()
        data["actions"] = "see plans click"
        subscriptionPurchaseActivity.savePropertyForMetrics(name,data)
        // Every click creates a new fragment instance and adds it under the tag
        // UpgradePlanFragment.
        val upgradePlanFragment: UpgradePlanFragment = UpgradePlanFragment()
        subscriptionPurchaseActivity.addDialogFragment(
            upgradePlanFragment,
            "UpgradePlanFragment"
        )
    }
}
