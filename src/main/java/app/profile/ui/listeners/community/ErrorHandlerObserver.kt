/*
 * Forwards each ErrorHandlerData emission to ResidentProfileActivity.handleErrorData, passing its
 * progress visibility flag and error unchanged.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity

class ErrorHandlerObserver(val activity: ResidentProfileActivity) : Observer<ErrorHandlerData> {
    override fun onChanged(t: ErrorHandlerData) {
        activity.handleErrorData(t.progressVisibility, t.error)
    }
}
