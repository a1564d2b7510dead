/*
 * Opens the add family flow on the household fragment when run.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdUpdateRunnable(val fragment: HouseholdFragment) : Runnable {
    override fun run() {

        fragment.openAddFamily()
    }

}
