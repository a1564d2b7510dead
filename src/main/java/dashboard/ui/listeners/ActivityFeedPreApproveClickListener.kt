/*
 * Handles a tap on the activity feed's pre-approve button. It records a "pre_approve" metrics
 * property, then posts an allow-entries request for the selected flat to the shared navigation
 * LiveData.
 */
package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.AllowEntriesModel
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity

class ActivityFeedPreApproveClickListener(private val activity: ActivityFeedActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val attrMap: HashMap<String, String>? = HashMap()
        attrMap?.let {
            it["place"] = "activity feed"
        }
        activity.savePropertyForMetrics("pre_approve", attrMap)
        // postValue hands the model to navigation observers on a later main-thread pass.
        // selectedFlat may still be null here.
        activity.navigationViewModel.navigationLiveData.postValue(
            AllowEntriesModel(
                "activity feed",
                activity,
                "ActivityFeedActivity",
                activity.selectedFlat
            )
        )
    }
}
