/*
 * Forwards the user's changes to the move-out rules checkbox to the view model as a
 * ChangeAgreeToRulesStatus action, carrying the activity's move id.
 */
package app.welvovel.listeners

import android.widget.CompoundButton
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity

class MoveOutRulesCheckListener(private val activity: MoveOutApplicationActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A change made while the button is not pressed, such as setChecked called from code,
        // sends no action.
        if (buttonView.isPressed) {
            activity.viewModel.handleAction(MoveOutAction.ChangeAgreeToRulesStatus(activity.moveId, isChecked))
        }
    }
}
