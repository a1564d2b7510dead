/*
 * Handles a tap on a social profile row: it posts a profile-edit metric map under "residents" on
 * the app event bus, logs the action with the adapter's tag, then passes the profile to the
 * adapter's click callback.
 */
package app.ui.socialprofile.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.userprofile.entity.SocialProfile
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.SocialProfileAdapter
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class SocialProfileClickListener(
    private val adapter: SocialProfileAdapter,
    private val socialProfile: SocialProfile
) : View.OnClickListener {
  override fun onClick(view: View) {
    val map = CommonUtility.buildProfileEditMap("social profile", null, null)
    AppHelpers.postMapEvent("residents",
        map, AppController.getInstance().eventbus)
    Log.log(adapter.logTag, "savePropertyForMetrics() action = residents")
    // If clickCallback is null, the click only posts the metric and logs.
    adapter.clickCallback?.onSocialProfileClick(socialProfile)
  }
}
