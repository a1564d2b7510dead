/*
 * Handles "later" on the store rating screen: it posts a rating_click metric, queues the shared
 * MaybeCountTask instance on the view model's business executor, then pops the fragment.
 */
package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingPlayStoreFragment
import com.selrivo.user.utilities.CommonUtility
import app.background.tasks.MaybeCountTask

class AppRatingPlayStoreLaterListener (private val fragment: AppRatingPlayStoreFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {

      fragment.postCustomMetricEvent("rating_click", CommonUtility.buildSourceMap("later", fragment.param1))
    fragment.commonBaseViewModel.businessExecutor.execute(MaybeCountTask.INSTANCE)
    fragment.popBackStackImmediate()
  }
}
