/*
 * Moves from the rating screen to the store rating screen: it pops the current fragment, then
 * builds an AppRatingPlayStoreModel from the source name, the activity and param1, and hands it to
 * feature navigation with defaults.
 */
package app.ui.rating.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.AppRatingPlayStoreModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingFragment

class AppRatingPlayStoreOpenListener (private val fragment: AppRatingFragment) :
    View.OnClickListener {
  override fun onClick(view: View) {
    // The activity is taken before the pop, which detaches this fragment.
    val requireActivity = fragment.requireActivity()
    fragment.popBackStackImmediate()

    val feedbackModel = AppRatingPlayStoreModel(
        "AppRatingFragment", requireActivity,
        fragment.param1
    )

    FeatureNavigation.performFeatureNavigationWithDefaults(feedbackModel)

  }
}
