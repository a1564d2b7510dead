/*
 * Asks the shared helper to open the payments screen, passing true and the move-in application
 * view model.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import app.text.AppHelpers

class MoveInApplicationClickListener(val activity: MoveInApplicationActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        AppHelpers.openPaymentsScreen(true,activity.viewModel)
    }
}
