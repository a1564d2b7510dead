/*
 * Closes the feedback fragment on click by popping its back stack at once, posting no metric.
 */
package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.rating.AppFeedbackFragment

class AppFeedbackCloseListener (private val fragment: AppFeedbackFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {
    fragment.popBackStackImmediate()
  }
}
