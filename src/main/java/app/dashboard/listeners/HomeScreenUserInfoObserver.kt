/*
 * For each non-null user info value, runs a HomeFlatLoadTask for the home screen view model on
 * that model's businessExecutor. A null value is only logged.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.async.tasks.HomeFlatLoadTask
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.logging.Log

class HomeScreenUserInfoObserver(val fragment: HomeScreenFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.apply {
           (t as UserInfoLiveData?).let {
               Log.debug(TAG, "onChanged getUserInfoLiveData: " )
               if(it != null) {
                   val model = getHomeScreenViewModel()
                   // The task goes to the executor rather than running inline, so the observer
                   // returns without waiting for the load.
                   model.businessExecutor.execute(HomeFlatLoadTask(model))
               }
           }
        }
    }
}
