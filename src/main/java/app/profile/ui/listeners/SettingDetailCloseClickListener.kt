/*
 * Handles a close click on the setting detail screen by calling the activity's onIntercomClicked,
 * the same call the retry listener makes.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity

class SettingDetailCloseClickListener(val settingDetailActivity: SettingDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        settingDetailActivity.onIntercomClicked()
    }
}
