/*
 * Opens the add-family flow from HouseholdFragment, but only when checkFlatApproval returns true;
 * otherwise the tap does nothing.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdAddFamilyClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        if (fragment.checkFlatApproval()) {
            fragment.openAddFamily()
        }
    }
}
