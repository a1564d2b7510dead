/*
 * Opens the flat's ERP document in an in-app web view, passing Authorization together with the
 * user profile's erpKey.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdErpDocClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns without opening anything when the flat is missing or its URL is null or empty.
        if (fragment.flat?.getErpDocUrl() == null || fragment.flat!!
                .erpDocUrl!!.isEmpty()
        ) {
            return
        }
        // If the user profile is null, the key is null and is passed on as is.
        fragment.startActivity(
            CustomWebviewActivity.createIntentWithAuth(
                AppController.getAppContext(),
                fragment.flat!!.erpDocUrl,
                "Authorization",
                AppController.getInstance().userProfile?.erpKey,
                "HouseholdFragment"
            )
        )
    }
}
