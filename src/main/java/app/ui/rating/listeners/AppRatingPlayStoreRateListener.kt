/*
 * Handles "rate" on the store rating screen: it posts a metric, stores a time four months ahead as
 * the last rate-now click, queues a RatingSubmittedEvent with it, opens the app's store listing
 * and closes the fragment.
 */
package app.ui.rating.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.background.tasks.RatingSubmittedEvent
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingPlayStoreFragment
import com.selrivo.user.utilities.CommonUtility
import java.util.Calendar
import java.util.Date

class AppRatingPlayStoreRateListener (private val fragment: AppRatingPlayStoreFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {

      fragment.postCustomMetricEvent("rating_click", CommonUtility.buildSourceMap("rate", fragment.param1))
    val now = Date()
    val calendar = Calendar.getInstance()
    calendar.time = now
    // The stored time is now plus four calendar months, not a fixed number of days, so the span
    // varies with the months crossed.
    calendar.add(Calendar.MONTH, 4)
    now.time = calendar.timeInMillis
    fragment.appConfig.lastRateNowClicked = now.time
    fragment.commonBaseViewModel.businessExecutor.execute(RatingSubmittedEvent(now.time))
    val uri: Uri = Uri.parse("market://details?id=com.example.app")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
    )
    try {
      fragment.startActivity(intent)
    } catch (anf: ActivityNotFoundException) {
      val mIntent = Intent(
          Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")
      )
      fragment.startActivity(mIntent)
    }
    fragment.popBackStackImmediate()
  }
}
