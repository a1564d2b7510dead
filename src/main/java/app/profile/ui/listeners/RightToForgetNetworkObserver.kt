/*
 * Sets requestPending on the right-to-forget activity whenever a successful response arrives.
 * Failures leave the flag untouched, and nothing here clears it.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.RightToForgetActivity

internal class RightToForgetNetworkObserver(
    private val activity: RightToForgetActivity
) : Observer<NetworkResponseData> {

    override fun onChanged(data: NetworkResponseData) {
        if (data.success) {
            activity.requestPending = true
        }
    }
}
