/*
 * Wraps HouseholdFragment's openAddDailyHelp call as a Runnable so it can be scheduled or posted.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdReloadRunnable(private val fragment: HouseholdFragment) : Runnable {
    override fun run() {
        fragment.openAddDailyHelp()
    }
}
