/*
 * Shows a green toast for each message tag, falling back to the thank-you string when the tag's
 * message is empty. It then schedules the activity's auto-dismiss runnable.
 */
package app.visitors.guestinvite.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.viewmodels.MessageTag
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity
import com.selrivo.user.utilities.CommonUtility

class MessageTagObserver(
    private val activity: SeekInviteFullScreenNotificationActivity
) : Observer<MessageTag?> {

    override fun onChanged(tag: MessageTag?) {

        if (tag != null) {
            if (!TextUtils.isEmpty(tag.message)) {
                CommonUtility.showGreenToast(tag.message)
            } else {
                CommonUtility.showGreenToast(
                    activity.resources.getString(R.string.thank_you_message)
                )
            }
        }

        // This runs for null tags too, so any emission closes the screen after 1000 ms; when the
        // handler is null, nothing is scheduled.
        activity.handler?.postDelayed(activity.autoDismissRunnable, 1000)
    }
}
