/*
 * A Runnable tied to a household fragment whose run does nothing.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class NoOpRunnable(houseHoldFragment: HouseholdFragment) : Runnable {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun run() {
        // Intentionally empty
    }
}
