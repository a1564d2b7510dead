/*
 * Turns a click into an effect on the flat details view model that opens the rules fragment; the
 * clicked view is ignored.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.FlatDetailsActivity

class FlatDetailsRulesClickListener(val activity: FlatDetailsActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        activity.viewModel.emitEffect(ParentViewEffect.OpenRulesFragment)
    }
}
