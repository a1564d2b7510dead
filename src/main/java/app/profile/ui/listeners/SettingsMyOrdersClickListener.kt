/*
 * Opens the orders page for the active flat in an in-app web view, building the query from the
 * flat, the user profile and the app version. With no active flat, the click does nothing.
 */
package app.profile.ui.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

class SettingsMyOrdersClickListener(val settingsActivity: SettingsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        settingsActivity.activeFlat?.run {
            val societyid = this.societyid
            val flatId = this.flatId
            var url = AppHelpers.concatTwoStrings(ServerAddresses.localStoreUrl, "/orders?")
            val context = AppController.getAppContext()
            // societyid and flatid are added only when present, while userid and access-key always
            // appear, empty when missing. For example, societyid "s1", no flatId, userid "u" and
            // no key give base + "/orders?societyid=s1&userid=u&access-key=&appVersion=" plus the
            // version.
            if (societyid != null) {
                url = AppHelpers.concatFourStrings(url, "societyid=", societyid, "&")
            }
            if (flatId != null) {
                url = AppHelpers.concatFourStrings(url, "flatid=", flatId, "&")
            }
            url = AppHelpers.concatFourStrings(
                url,
                "userid=",
                AppController.getInstance()?.userProfile?.userid ?: "",
                "&"
            )
            val apiKey = AppController.getInstance()?.userProfile?.apiKey
            url = AppHelpers.concatFourStrings(
                url,
                "access-key=",
                apiKey ?: "",
                "&"
            )
            // Keeps the text before the first hyphen, so "a-b" gives "a"; with no hyphen the whole
            // string stays. This last pair gets no trailing "&". The log below masks only a
            // non-empty key, since replacing an empty string would insert the mask between every
            // character.
            val appVersion = "4.2.0".split("-").get(0)
            url = url + "appVersion=" + appVersion

            // The access key is masked so it never reaches the log
            Log.i(
                "StaticRedirectionUtil",
                if (apiKey.isNullOrEmpty()) url else url.replace(apiKey, "***")
            )

            // The intent is built with the application context and the my_orders title, but it is
            // started from the activity.
            val intent = CustomWebviewActivity.createIntent(
                context,
                url,
                AppController.getAppContext().getString(R.string.my_orders)
            )
            settingsActivity.startActivity(intent)
        }
    }
}
