/*
 * Posts OpenHouseholdScreen to the move-in view model on any click; the activity reference is a
 * public property here.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class OpenHouseholdScreenClickListener(val activity: MoveInApplicationActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
    }
}
