/*
 * Scrolls the family section's list of the household fragment back to its first position when run.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdScrollToTopRunnable(householdFragment: HouseholdFragment) : Runnable {
    private val fragment: HouseholdFragment = householdFragment

    override fun run() {
        fragment.binding.familySection.layoutTwo.scrollToPosition(0)
    }
}
