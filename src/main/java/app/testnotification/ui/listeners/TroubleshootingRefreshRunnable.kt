/*
 * Delays the fragment's scrollTheParentToBottom call until whoever posts this runnable executes
 * it.
 */
package app.testnotification.ui.listeners

import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TroubleshootingRefreshRunnable(private val fragment: TestNotificationTroubleshootingFragment) :
    Runnable {
    override fun run() {
        fragment.scrollTheParentToBottom()
    }
}
