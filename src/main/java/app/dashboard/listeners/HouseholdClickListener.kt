/*
 * Click handler that opens the add pet flow only when the household fragment's checkFlatApproval
 * returns true.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.checkFlatApproval()) {
            fragment.openAddPet()
        }
    }
}
