/*
 * Runs the activity's shareInfo on every click; the retry listener makes exactly the same call.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity

class SocietyInfoCentreRefreshClickListener(val activity: SocietyInfoCentreActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.shareInfo()
    }

}
