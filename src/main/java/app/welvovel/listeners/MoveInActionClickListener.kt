/*
 * On any click, opens the payments screen through AppHelpers, passing true and the move-in
 * activity's view model.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInActionClickListener(val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            AppHelpers.openPaymentsScreen(true,viewModel)
        }
    }
}
