/*
 * On any click, opens the payments screen through AppHelpers, passing true and the activity's view
 * model; the clicked view itself is ignored.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplicationToggleClickListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        AppHelpers.openPaymentsScreen(true,activity.viewModel)
    }


}
