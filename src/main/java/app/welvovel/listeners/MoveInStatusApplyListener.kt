package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity

class MoveInStatusApplyListener(
    private val activity: MoveInStatusActivity
) : View.OnClickListener {

    /**
     * Opens the application form for this flat and move-in id, with the same arguments as
     * MoveInOthersRejectEditListener.
     */
    override fun onClick(v: View) {
        activity.startActivity(
            MoveInApplicationActivity.createIntent(
                activity,
                activity.flatDetails.flatId,
                false,
                activity.moveInId,
                activity.showTestNotification
            )
        )
    }
}
