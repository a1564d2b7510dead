/*
 * Forwards any click to the activity's view model as an OpenDocumentsScreen effect; the clicked
 * view itself is not inspected.
 */
package app.welvovel.listeners

import android.view.View

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInDocumentsClickListener(private val activity: MoveInApplicationActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenDocumentsScreen)
    }
}
