/*
 * Opens the add-pet flow on click, but only when the flat is approved.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class FlatActionClickListener(houseHoldFragment: HouseholdFragment) : View.OnClickListener {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onClick(view: View?) {
        val fragment = this.fragment
        // When the approval check fails, the click does nothing further.
        if (fragment.checkFlatApproval()) {
            fragment.openAddPet()
        }
    }
}
