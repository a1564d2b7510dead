/*
 * Opens a calendar dialog on the move-out status screen, seeded from the response's date and
 * tagged with the move_out_rejected_date key.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity

class MoveOutRejectedDateListener(private val activity: MoveOutStatusActivity, private val response: MoveInOutStatusResponse) : View.OnClickListener {
    override fun onClick(v: View?) {
        // response.date is multiplied by 1000 before it reaches the dialog, so 5 becomes 5000.
        activity.viewModel.postEffect(
            ParentViewEffect.OpenCalendarDialog(
                response.date.times(1000),
                "move_out_rejected_date"
            ))
    }
}
