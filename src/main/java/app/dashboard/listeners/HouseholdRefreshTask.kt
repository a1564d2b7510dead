/*
 * Runnable that opens the household fragment's add-vehicle screen when run, without any approval
 * check.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdRefreshTask(private val householdFragment: HouseholdFragment) : Runnable {
    override fun run() {
        householdFragment.openAddVehicle()
    }
}
