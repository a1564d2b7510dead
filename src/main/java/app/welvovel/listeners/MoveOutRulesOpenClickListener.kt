package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity

class MoveOutRulesOpenClickListener(private val activity: MoveOutApplicationActivity) : View.OnClickListener {

    /**
     * This posts the same effect as MoveOutApplicationRulesClickListener but without the tracking event.
     */
    override fun onClick(v: View?) {
        activity.viewModel.postEffect(ParentViewEffect.OpenRulesFragment)
    }
}
