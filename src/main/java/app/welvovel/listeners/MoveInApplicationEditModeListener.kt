/*
 * Opens the payments screen with the move-in application's view model when the view is tapped,
 * passing true as the first argument.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplicationEditModeListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        AppHelpers.openPaymentsScreen(true, activity.viewModel)
    }
}
