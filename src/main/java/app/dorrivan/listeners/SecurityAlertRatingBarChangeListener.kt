package app.dorrivan.listeners

import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertRatingFragment

class SecurityAlertRatingBarChangeListener(private val securityAlertRatingFragment: SecurityAlertRatingFragment
):
  RatingBar.OnRatingBarChangeListener {
  override fun onRatingChanged(ratingBar: RatingBar?, value: Float, fromUser: Boolean) {
    // Any positive rating takes this branch, so 0.5 already gets the rounded background, and only
    // 0 falls to the grey one. requireActivity throws if the fragment is detached.
    if (0f < value) {
      (securityAlertRatingFragment.findCachedViewById(R.id.post_review) as ConstraintLayout).background =
        ContextCompat.getDrawable(
          securityAlertRatingFragment.requireActivity(),
          R.drawable.bottom_corner_rounded_background20
        )
    } else {
      (securityAlertRatingFragment.findCachedViewById(R.id.post_review) as ConstraintLayout).background =
        ContextCompat.getDrawable(
          securityAlertRatingFragment.requireActivity(),
          R.drawable.left_to_right_grey
        )
    }
  }
}
