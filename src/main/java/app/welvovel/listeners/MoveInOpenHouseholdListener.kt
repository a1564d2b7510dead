/*
 * Asks the move-in application activity to open the household screen by posting
 * OpenHouseholdScreen to its view model; no metrics are logged.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInOpenHouseholdListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
    }

}
