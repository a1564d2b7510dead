/*
 * Handles the retry click on the setting detail error screen by calling the activity's
 * onIntercomClicked.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity

class SettingDetailRetryClickListener(val settingDetailActivity: SettingDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        settingDetailActivity.onIntercomClicked()
    }
}
