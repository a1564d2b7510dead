/*
 * Click handler that dials the activity's current phone number when clicked; while no number has
 * been stored, the click does nothing.
 */
package app.elvedex.listeners

import android.view.View
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity

class CovidAddressClickListener(private val activity: CovidSafetyMeterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val phoneNumber = activity.phoneNumber
        if (phoneNumber != null) {
            activity.dialPhoneNumber(phoneNumber)
        }
    }
}
