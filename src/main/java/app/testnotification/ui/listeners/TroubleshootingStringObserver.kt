/*
 * Clears the fragment's stored notification settings on any string emission, so the in-app fix
 * listener opens the plain settings screen.
 */
package app.testnotification.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TroubleshootingStringObserver(private val fragment: TestNotificationTroubleshootingFragment) : Observer<String> {
    override fun onChanged(s: String) {
        fragment.notificationSettings = null
    }
}
