/*
 * On tap, opens the help centre page in the app's web view activity, titled with the FAQ string.
 * It then finishes the current activity and posts a "help centre" metric.
 */
package app.testnotification.ui.listeners

import android.view.View
import app.startup.CustomMetricEvent
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.WebviewActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet

class HelpCentreClickListener(private val fragment: TestNotificationFailedBottomSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(
            WebviewActivity.createIntent(
                fragment.requireActivity(),
                "https://help.example",
                fragment.getString(R.string.action_FAQs)
            )
        )
        // Finishing the host right after the start means pressing back from the web page does not
        // return to this flow.
        fragment.requireActivity().finish()
        val eventMap = hashMapOf<String,Any>("actions" to "help centre")
        // finish() only schedules teardown, so this event is still posted.
        AppController.getInstance().eventbus.post(CustomMetricEvent("test notification",eventMap))
    }
}
