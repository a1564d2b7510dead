/*
 * Closes the rating fragment on click with dismissAllowingStateLoss, which allows the dismissal
 * even after the fragment's state has been saved.
 */
package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertRatingFragment

class SecurityAlertRatingDoneClickListener(private val securityAlertRatingFragment: SecurityAlertRatingFragment
): View.OnClickListener {
  override fun onClick(view: View?) {
    securityAlertRatingFragment.dismissAllowingStateLoss()
  }
}
