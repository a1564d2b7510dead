/*
 * Handles each non-null navigation request. A ShowLoaderAndDoWork request first posts true to show
 * the loader and queues ShowLoaderWorkRunnable on the business executor. That runnable's redirect
 * effect carries the flag that resets the loader. Every request, ShowLoaderAndDoWork included, is
 * then passed to FeatureNavigation.
 */
package d.h.b.b.d.flutter

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.ShowLoaderAndDoWork
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import app.background.tasks.ShowLoaderWorkRunnable

/** Observer for navigation request model. */
class NavigationModelObserver(private val activity: BaseFlutterActivity) : Observer<NavigationModel?> {
  override fun onChanged(navigationModel: NavigationModel?) {
    navigationModel?.let {
      if (navigationModel is ShowLoaderAndDoWork) {
        activity.navigationViewModel.booleanLiveData.postValue(true)
        activity.commonBaseViewModel.businessExecutor.execute(
          ShowLoaderWorkRunnable(model = navigationModel, viewModel = activity.commonBaseViewModel)
        )
      }
      FeatureNavigation.performFeatureNavigation(navigationModel)
    }
  }
}
