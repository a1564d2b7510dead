/*
 * Opens the manage-subscription page by passing the manage_subscription_url string resource, with
 * the activity as context, to PlayUtils.openUrl.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity
import com.selrivo.user.utilities.PlayUtils

class SubscriptionManageClickListener(val subscriptionPurchaseActivity: SubscriptionPurchaseActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        PlayUtils.openUrl(
            subscriptionPurchaseActivity.getString(R.string.manage_subscription_url),
            subscriptionPurchaseActivity
        )
    }
}
