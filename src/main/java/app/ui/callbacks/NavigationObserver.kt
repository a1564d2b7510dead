/*
 * Acts on each navigation model the activity observes. A ShowLoaderAndDoWork model first sets the
 * loader flag and queues its work on the shared view model's business executor. Every non-null
 * model, including those, then goes to FeatureNavigation.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.ShowLoaderAndDoWork
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.CommonBaseActivity
import app.background.tasks.ShowLoaderWorkRunnable

class NavigationObserver(private val activity: CommonBaseActivity) : Observer<NavigationModel?> {
    override fun onChanged(navigationModel: NavigationModel?) {
        if (navigationModel != null) {
            if (navigationModel is ShowLoaderAndDoWork) {
                // postValue hands the change to the main thread later, so observers see true only
                // after this call returns.
                activity.navigationViewModel.booleanLiveData.postValue(true)
                // The provider is scoped to the activity, so repeated events get the same view
                // model while the activity lives.
                val commonViewModel = ViewModelProvider(activity, UserProfileViewModelFactory.instance).get(CommonBaseViewModel::class.java)
                commonViewModel.businessExecutor.execute(ShowLoaderWorkRunnable(navigationModel, commonViewModel))
            }
            // For loader models this runs right after the work is queued, without waiting for that
            // work to finish.
            FeatureNavigation.performFeatureNavigation(navigationModel)
        }
    }
}
