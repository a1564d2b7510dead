/*
 * Handles the feedback screen's email button: it posts a rating_click metric with source
 * "feedback" and the fragment's param1, opens an email compose screen addressed to the feedback
 * address when some app can take it, then closes the fragment.
 */
package app.ui.rating.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.selrivo.user.modules.userprofile.ui.rating.AppFeedbackFragment
import com.selrivo.user.utilities.CommonUtility

class AppFeedbackEmailListener (private val fragment: AppFeedbackFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {

      fragment.postCustomMetricEvent("rating_click", CommonUtility.buildSourceMap("feedback", fragment.param1))

    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:") // only email apps should handle this
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@app.example"))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
    val activity = fragment.activity
    // With no activity, or no app resolving the mailto intent, nothing is launched, but the
    // fragment is still popped.
    if (activity?.packageManager != null) {
      if (emailIntent.resolveActivity(activity.packageManager) != null) {
        fragment.startActivity(emailIntent)
      }
    }
    fragment.popBackStackImmediate()
  }
}
