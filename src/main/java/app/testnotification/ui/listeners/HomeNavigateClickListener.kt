/*
 * Handles the "notification received" tap on the finish sheet. It starts HomeActivity only when
 * the "source" argument is 2, then always posts a metric event and finishes the host activity.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.view.View
import app.startup.CustomMetricEvent
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet

class HomeNavigateClickListener
    (private val sheet: TestNotificationFinishBottomSheet): View.OnClickListener
{
    override fun onClick(view: View)
    {
        if (sheet.arguments != null)
        {
            // getInt yields 0 for a missing key, so only an explicit source of 2 starts the home
            // screen.
            if (sheet.arguments!!.getInt("source") == 2)
            {
                sheet.startActivity(Intent(sheet.requireContext(), HomeActivity::class.java))
            }
        }
        val data = mapOf("actions" to "notifcn_received")
        AppController.getInstance().eventbus.post(CustomMetricEvent("test_notifcn", data))
        sheet.requireActivity().finish()
    }
}
