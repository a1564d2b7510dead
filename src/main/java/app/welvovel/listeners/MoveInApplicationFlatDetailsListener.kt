/*
 * On click, posts the OpenFlatDetails effect to the move-in view model and leaves opening the flat
 * details to whatever observes its effects.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplicationFlatDetailsListener(
    private val activity: MoveInApplicationActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
    }
}
