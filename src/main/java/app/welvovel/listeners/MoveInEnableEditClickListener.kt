/*
 * On a tap in MoveInApplicationActivity, passes true and the activity's view model to
 * AppHelpers.openPaymentsScreen, without reading any state here.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInEnableEditClickListener(val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        AppHelpers.openPaymentsScreen(true, activity.viewModel)
    }
}
