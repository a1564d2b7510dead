/*
 * On click, opens the payments screen through AppHelpers with true and the move-in view model, the
 * same call the Edit, Refresh and Save listeners make.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplicationToggleListener(
    private val activity: MoveInApplicationActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        AppHelpers.openPaymentsScreen(true, activity.viewModel)
    }
}
