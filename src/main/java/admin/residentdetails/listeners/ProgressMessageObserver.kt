/*
 * Shows a progress indicator with each non-null message for the inactive-flat screen. Nulls are
 * skipped and nothing here hides it.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.ui.InActiveFlatActivityKotlin

class ProgressMessageObserver(private val activity: InActiveFlatActivityKotlin): Observer<Any?> {
    override fun onChanged(type: Any?) {
        val message = type as String?
        if (message != null) {
            activity.showProgress(true, message)
        }
    }

}
