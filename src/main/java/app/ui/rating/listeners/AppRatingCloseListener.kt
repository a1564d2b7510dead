/*
 * Closes the rating fragment on click by popping its back stack at once, with no metric posted.
 */
package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingFragment

class AppRatingCloseListener (private val fragment: AppRatingFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {
    fragment.popBackStackImmediate()
  }
}
