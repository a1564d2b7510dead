/*
 * Closes the store rating fragment on click by popping its back stack immediately, posting no
 * metric.
 */
package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingPlayStoreFragment

class AppRatingPlayStoreCloseListener (private val fragment: AppRatingPlayStoreFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {
    fragment.popBackStackImmediate()
  }
}
