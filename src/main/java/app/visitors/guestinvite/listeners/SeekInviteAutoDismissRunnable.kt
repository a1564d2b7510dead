/*
 * A Runnable that calls finishActivity(true) on the full-screen invite activity when it runs.
 */
package app.visitors.guestinvite.listeners

import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity

class SeekInviteAutoDismissRunnable(
    private val activity: SeekInviteFullScreenNotificationActivity
) : Runnable {
    override fun run() {
        activity.finishActivity(true)
    }
}
