/*
 * Closes SocietyInfoCentreActivity by calling finish on every click, without setting a result.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity

class SocietyInfoCentreBackClickListener(val activity: SocietyInfoCentreActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
