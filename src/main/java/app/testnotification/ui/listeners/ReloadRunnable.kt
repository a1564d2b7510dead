/*
 * A Runnable that, when run, scrolls the troubleshooting fragment's parent view to the bottom.
 */
package app.testnotification.ui.listeners

import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class ReloadRunnable
    (private val fragment: TestNotificationTroubleshootingFragment): Runnable
{
    override fun run()
    {
        fragment.scrollTheParentToBottom()
    }
}
