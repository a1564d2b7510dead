/*
 * Shows a popup anchored to the clicked view with the household's vhMessage; nothing happens while
 * household is still null.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdMessageClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.household != null) {
            fragment.showPopup(v, fragment.household!!.vhMessage)
        }
    }
}
