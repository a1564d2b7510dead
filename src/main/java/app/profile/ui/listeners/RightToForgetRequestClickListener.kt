/*
 * Starts a right-to-forget erase request on click. It shows progress, submits the request with the
 * signed-in user's id, the flat id and the activity's tag, and records a metric.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.userprofile.ui.RightToForgetActivity
import com.selrivo.user.utilities.CommonUtility

class RightToForgetRequestClickListener(
    private val activity: RightToForgetActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.showProgress(true, null)

        // Without a profile or user id, no request is sent, but the progress shown above and the
        // metric below still happen.
        AppController.getInstance().userProfile?.let { profile ->
            profile.userid?.let { userId ->
                activity.viewModel.submitEraseRequest(userId, activity.flatId, "RightToForgetActivity")
            }
        }

        activity.savePropertyForMetrics(
            "flat settings",
            CommonUtility.buildActionCategoryMap("request now", "data privacy")
        )
    }
}
