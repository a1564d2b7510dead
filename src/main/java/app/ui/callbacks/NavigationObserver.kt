package app.ui.callbacks

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.ShowLoaderAndDoWork
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.CommonBaseActivity
import app.background.tasks.ShowLoaderWorkRunnable

class NavigationObserver(private val activity: CommonBaseActivity) : Observer<NavigationModel?> {
    override fun onChanged(navigationModel: NavigationModel?) {
        // null emissions are ignored.
        if (navigationModel != null) {
            if (navigationModel is ShowLoaderAndDoWork) {
                activity.navigationViewModel.booleanLiveData.postValue(true)
                // The work runs on businessExecutor; navigation below proceeds without waiting for
                // it, for this and every other model.
                activity.commonViewModel.businessExecutor.execute(ShowLoaderWorkRunnable(navigationModel, activity.commonViewModel))
            }
            FeatureNavigation.performFeatureNavigation(navigationModel)
        }
    }
}
