/*
 * Click handler that opens the add daily help flow on the household fragment; it checks no
 * precondition itself.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdAddDailyHelpClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openAddDailyHelp()
    }
}
