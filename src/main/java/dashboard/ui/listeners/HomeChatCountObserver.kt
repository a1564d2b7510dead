/*
 * Shows or hides the home screen's chat-count badge whenever a ChatAndMissedCallsCountEntity
 * arrives. The cast is non-null, so a null value throws.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeChatCountObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val entity = value as ChatAndMissedCallsCountEntity
        // Example: chatCount 0 and missedCallsCount 2 show the badge, unless the active flat's id
        // is "-1". With no active flat the id is null, which differs from "-1", so the badge still
        // shows.
        if ((entity.chatCount > 0 || entity.missedCallsCount > 0)
            && "-1" != activity.activeFlat?.flatId) {
            show(activity.binding.tvChatCount)
            activity.binding.tvChatCount.text = ""
        } else {
            hide(activity.binding.tvChatCount)
        }
    }
}
