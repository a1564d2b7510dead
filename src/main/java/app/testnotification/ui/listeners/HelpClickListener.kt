/*
 * Handles the help tap on the finish bottom sheet. It opens a web view on the contact page, titled
 * with the FAQs string, and posts two metric events on the app event bus. It then finishes the
 * hosting activity.
 */
package app.testnotification.ui.listeners

import android.view.View
import app.startup.CustomMetricEvent
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.WebviewActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel

class HelpClickListener(private val sheet: TestNotificationFinishBottomSheet): View.OnClickListener
{
    override fun onClick(v: View)
    {
        val intent =
            WebviewActivity.createIntent(
                sheet.requireActivity(),
                "https://help.example/contact",
                sheet.getString(R.string.action_FAQs)
            )
        sheet.startActivity(intent)
        val data = mapOf("actions" to "get_help")
        AppController.getInstance().eventbus.post(CustomMetricEvent("test_notifcn", data))

        // The second event attaches the view model's test notification event, serialised by
        // toFilteredJson, under "extra_parameters", so the help tap is logged together with that
        // event's data.
        AppController.getInstance().eventbus.post(
            CustomMetricEvent(

                "test_noticn_help",
                mapOf(
                    "extra_parameters" to sheet.troubleshootingViewModel.testNotificationEvent.toFilteredJson()
                )
            )
        )

        // The web view was started first, so it stays on screen while the activity beneath it
        // closes.
        sheet.requireActivity().finish()

    }
}
