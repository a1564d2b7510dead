/*
 * Posts the effect that opens the household screen to the move-in application view model on each
 * click, whatever view was clicked.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class HouseholdScreenEffectClickListener(val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
    }
}
