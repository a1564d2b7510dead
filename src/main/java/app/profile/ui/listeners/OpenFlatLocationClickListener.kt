/*
 * On click, shares the active flat's address, latitude and longitude through CommonUtility. With
 * no active flat, the click does nothing.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility

class OpenFlatLocationClickListener(private val activity: SettingsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val flat = activity.activeFlat
        flat?.let {
            CommonUtility.shareAddress(
                activity,
                it.address,
                it.latitude,
                it.longitude
            )
        }
    }
}
