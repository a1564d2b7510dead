/*
 * Posts the same open-household effect on every tap as the household click listener does; the
 * tapped view is not used.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInOpenHouseholdClickListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
    }
}
