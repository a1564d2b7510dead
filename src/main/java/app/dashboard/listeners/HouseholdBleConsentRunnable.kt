/*
 * Wraps the call that enables BLE consent on HouseholdFragment so it can run as a Runnable.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdBleConsentRunnable(private val fragment: HouseholdFragment) : Runnable {
    override fun run() {
        fragment.enableBleConsent(true)
    }
}
