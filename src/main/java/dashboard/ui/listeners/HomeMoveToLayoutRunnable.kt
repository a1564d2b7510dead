/*
 * When run, logs the update and posts movedTo as the home view model's title text. If several
 * posts happen before dispatch, only the last reaches observers.
 */
package dashboard.ui.listeners

import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.utilities.logging.Log

class HomeMoveToLayoutRunnable(
    private val activity: HomeActivity,
    private val movedTo: String
) : Runnable {
    override fun run() {
        val model = activity.homeViewModel
        Log.d("HomeViewModel", "updateMoveToLayout")
        model.titleText.postValue(movedTo)
    }
}
