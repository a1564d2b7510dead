/*
 * Posts an OpenCalendarDialog effect tagged move_in_rejected_date to MoveInStatusActivity's view
 * model, using the date from the status response given at construction.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity

class MoveInRejectedDateClickListener(val activity: MoveInStatusActivity, val statusResponse: MoveInOutStatusResponse) : View.OnClickListener {
    override fun onClick(view: View) {
        // The response date is in seconds; the dialog takes milliseconds
        activity.viewModel.postEffect(ParentViewEffect.OpenCalendarDialog(statusResponse.date?.times(1000)!!, "move_in_rejected_date"))
    }
}
