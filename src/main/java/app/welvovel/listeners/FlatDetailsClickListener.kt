/*
 * Turns a tap in MoveInApplicationActivity into an OpenFlatDetails effect posted to its view
 * model, so whatever observes that effect does the navigation.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class FlatDetailsClickListener(val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
    }
}
