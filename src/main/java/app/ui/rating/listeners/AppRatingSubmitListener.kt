/*
 * Handles submitting a rating: it records a time four months ahead as the last rate-now click,
 * queues a RatingSubmittedEvent carrying that time on the view model's executor, then closes the
 * fragment and navigates to the feedback screen through an AppFeedbackModel.
 */
package app.ui.rating.listeners

import android.view.View
import app.background.tasks.RatingSubmittedEvent
import com.selrivo.user.common.navigation.model.AppFeedbackModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingFragment
import java.util.Calendar
import java.util.Date

class AppRatingSubmitListener (private val fragment: AppRatingFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {
    val now = Date()
    val calendar = Calendar.getInstance()
    calendar.time = now
    // The offset is computed the same way as in the store rate button, four calendar months from
    // the click.
    calendar.add(Calendar.MONTH, 4)
    now.time = calendar.timeInMillis
    fragment.appConfig.lastRateNowClicked = now.time
    fragment.viewModel.businessExecutor.execute(RatingSubmittedEvent(now.time))
    // The activity is taken before the pop, which detaches this fragment.
    val requireActivity = fragment.requireActivity()
    fragment.popBackStackImmediate()

    val feedbackModel = AppFeedbackModel(
        "AppRatingFragment", requireActivity,
        fragment.param1
    )

    FeatureNavigation.performFeatureNavigationWithDefaults(feedbackModel)
  }
}
