/*
 * Runs the activity's shareInfo on every click, the same call the refresh listener makes.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity

class SocietyInfoCentreRetryClickListener(val activity: SocietyInfoCentreActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.shareInfo()
    }

}
