/*
 * Click handler for MoveInApplicationActivity that opens the payments screen with true as the
 * first argument, the same call that MoveInApplicationEditModeListener makes.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplicationEnableEditListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        AppHelpers.openPaymentsScreen(true, activity.viewModel)
    }
}
