package app.ui.rating.listeners

import android.view.View
import androidx.activity.FullyDrawnReporterKt
import app.background.tasks.RatingSubmittedEvent
import com.selrivo.user.common.navigation.model.AppFeedbackModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingFragment
import java.util.Date

class AppRatingSubmitListener (private val fragment: AppRatingFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {
    val now = Date()
    FullyDrawnReporterKt.r(now, 4)
    // The same timestamp is stored in config and sent with the submitted event, so both record one
    // click time.
    fragment.getAppConfig().lastRateNowClicked = now.time
    (fragment.viewModel.value as CommonBaseViewModel).businessExecutor.execute(RatingSubmittedEvent(now.time))
    fragment.popBackStackImmediate()

    val requireActivity = fragment.requireActivity()

    // Opens the feedback screen next, tagged with this screen's name and heading.
    val feedbackModel = AppFeedbackModel(
        "AppRatingFragment", requireActivity,
        fragment.heading
    )

    FeatureNavigation.performFeatureNavigationWithDefaults(feedbackModel)
  }
}
