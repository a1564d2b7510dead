/*
 * Logs a "request a call back" sign-up metric from the add flat page, then opens
 * RequestDemoActivity.
 */
package flats.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.modules.leads.ui.RequestDemoActivity
import com.selrivo.user.utilities.CommonUtility

class RequestCallbackClickListener(val nearbySocietyFragment: NearbySocietySearchFragment)
    : View.OnClickListener{
    override fun onClick(it: View?) {
        nearbySocietyFragment.postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("request a call back", null, null, "add flat page", null))
        val intent = Intent(nearbySocietyFragment.activity, RequestDemoActivity::class.java)
        // Both extras are sent as empty strings, not left out, so the activity always finds the
        // keys.
        intent.putExtra("cityName", "")
        intent.putExtra("societyName", "")
        nearbySocietyFragment.startActivity(intent)
    }
}
