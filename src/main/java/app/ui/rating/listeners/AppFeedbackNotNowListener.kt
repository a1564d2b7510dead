/*
 * Handles "not now" on the feedback screen: it posts a rating_click metric tagged "not now" with
 * the fragment's param1, then pops the fragment from the back stack.
 */
package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.rating.AppFeedbackFragment
import com.selrivo.user.utilities.CommonUtility

class AppFeedbackNotNowListener (private val fragment: AppFeedbackFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {

      fragment.postCustomMetricEvent("rating_click", CommonUtility.buildSourceMap("not now", fragment.param1))
    fragment.popBackStackImmediate()
  }
}
