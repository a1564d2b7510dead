package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingPlayStoreFragment
import com.selrivo.user.utilities.CommonUtility
import app.background.tasks.RatingDismissedEvent

/**
 * "Later" records a metric and posts the dismissed event before closing; the plain close listener
 * does neither.
 */
class AppRatingPlayStoreLaterListener (private val fragment: AppRatingPlayStoreFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {

      fragment.savePropertyForMetrics5("rating_click", CommonUtility.buildSourceMap("later", fragment.param1))
    val commonBaseViewModel = fragment.commonBaseViewModel.value as CommonBaseViewModel
    commonBaseViewModel.businessExecutor.execute(RatingDismissedEvent)
    fragment.popBackStackImmediate()
  }
}
