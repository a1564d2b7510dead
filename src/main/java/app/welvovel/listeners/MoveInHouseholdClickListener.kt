/*
 * On a tap, posts the open-household effect to the move-in view model, which leaves navigation to
 * the observer of that effect.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInHouseholdClickListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
    }
}
