/*
 * On submit, reads the rating bar and comment field of the rating fragment and builds RatingData
 * tagged SECURITY_ALERT with the fragment's society and entity ids. It then runs a
 * RatingSubmitTask for the fragment's flat on the view model's business executor.
 */
package app.dorrivan.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRatingBar
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dorrivan.ui.RatingData
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertRatingFragment

class SecurityAlertRatingSubmitClickListener(private val securityAlertRatingFragment: SecurityAlertRatingFragment
): View.OnClickListener {
  override fun onClick(view: View?) {
    // A rating of zero submits nothing.
    if (0f >= (securityAlertRatingFragment.findCachedViewById(R.id.rating_bar) as AppCompatRatingBar).rating) {
      return
    }
    // The rating is sent as text, so 4 stars becomes "4.0" and 3.5 becomes "3.5".
    val rating = (securityAlertRatingFragment.findCachedViewById(R.id.rating_bar) as AppCompatRatingBar).rating.toString()
    val reviewComment = (securityAlertRatingFragment.findCachedViewById(R.id.ratingComment) as AppCompatEditText).text.toString()
    val ratingData = RatingData(securityAlertRatingFragment.societyID,
      securityAlertRatingFragment.entityId,
      "SECURITY_ALERT",
      rating,
      reviewComment)
    securityAlertRatingFragment.viewModel.businessExecutor.execute(
      RatingSubmitTask(
        securityAlertRatingFragment.flatId,
        ratingData
      )
    )
  }
}
