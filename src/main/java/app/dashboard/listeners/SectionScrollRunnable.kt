/*
 * Scrolls the household fragment's scroll view to the section named by the fragment's `scrollTo`
 * request. Each handled request is cleared afterwards, so it runs once. The *_CLICK variants also
 * post a fragment task 500 ms later, so it runs after the smooth scroll has started.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class SectionScrollRunnable(houseHoldFragment: HouseholdFragment) : Runnable {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun run() {
        val fragment = this.fragment
        // If the value is null or not one of the strings below, nothing happens and `scrollTo` is
        // left unchanged.
        val scrollTo = fragment.scrollTo
        if (scrollTo != null) {
            when (scrollTo) {
                "FLAT_MEMBERS_SCROLL" -> {
                    // The target y is the scroll view's own top plus the section's top. For
                    // example, 100 + 400 scrolls to 500.
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.familySection.rootLayout.top)
                    // Clearing the request stops a later run from scrolling again.
                    fragment.scrollTo = null
                }
                "AUTO_APPROVALS_SCROLL" -> {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.headingText.top)
                    fragment.scrollTo = null
                }
                "DAILY_HELP_SCROLL" -> {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.dailyHelpSection.rootLayout.top)
                    fragment.scrollTo = null
                }
                "VEHICLES_SCROLL_CLICK" -> {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.labelFour.top)
                    // The delayed task goes through the fragment's handler, so it runs even if the
                    // scroll has not finished.
                    fragment.handler.postDelayed(fragment.pendingShowTask, 500L)
                    fragment.scrollTo = null
                }
                "FLAT_MEMBERS_SCROLL_CLICK" -> {
                    // Only this case stops a running fling before scrolling.
                    fragment.binding.scrollView.fling(0)
                    // This uses the same target as FLAT_MEMBERS_SCROLL. Only the fling stop and
                    // the delayed task differ.
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.familySection.rootLayout.top)
                    fragment.handler.postDelayed(fragment.bleStateTask, 500L)
                    fragment.scrollTo = null
                }
                "PETS_SCROLL" -> {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.petSection.rootLayout.top)
                    fragment.scrollTo = null
                }
                "VEHICLES_SCROLL" -> {
                    // VEHICLES_SCROLL shares its target with VEHICLES_SCROLL_CLICK but posts no
                    // task.
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.labelFour.top)
                    fragment.scrollTo = null
                }
                "PETS_SCROLL_CLICK" -> {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.petSection.rootLayout.top)
                    // PETS_SCROLL_CLICK adds the delayed add-pet task to the PETS_SCROLL scroll.
                    fragment.handler.postDelayed(fragment.addPetTask, 500L)
                    fragment.scrollTo = null
                }
                "DAILY_HELP_SCROLL_CLICK" -> {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.top + fragment.binding.dailyHelpSection.rootLayout.top)
                    // DAILY_HELP_SCROLL_CLICK adds the delayed reload task to the
                    // DAILY_HELP_SCROLL scroll.
                    fragment.handler.postDelayed(fragment.dataReloadTask, 500L)
                    fragment.scrollTo = null
                }
            }
        }
    }
}
