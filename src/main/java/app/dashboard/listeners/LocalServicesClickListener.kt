/*
 * Opens the local services flow, choosing the screen from the flat's isPassportEnabled flag.
 */
package app.dashboard.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity

class LocalServicesClickListener constructor(val fragment: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only the string "1" selects the category list; any other value, or a null flat, opens
        // the start screen. Both intents are built with the application context.
        fragment.startActivity(
            if ("1" == fragment.flat?.isPassportEnabled) Intent(
                AppController.getAppContext(),
                LocalServicesCategoryListActivity::class.java
            ) else Intent(AppController.getAppContext(), LocalServicesStartActivity::class.java)
        )
    }
}
