/*
 * Opens the smart access FAQ page in the in-app web view activity when clicked.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class SmartAccessFaqClickListener(houseHoldFragment: HouseholdFragment) : View.OnClickListener {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onClick(view: View?) {
        val fragment = this.fragment
        // The intent is built with the application context from AppController rather than the
        // fragment's context, and no approval check runs first.
        fragment.startActivity(CustomWebviewActivity.createUrlIntent(AppController.getAppContext(), "https://help.example/smartAccessFAQ"))
    }
}
