/*
 * On tap, sends a CalendarDialogData tagged "seek_invite_date" with the current time through the
 * fragment's navigation callback view model, then pops the fragment off the back stack at once.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment
import app.text.AppHelpers

class CalendarClickListener(
    private val fragment: SeekingInviteFragment
) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.navigationCallbackViewModel.dispatchResult(
            CalendarDialogData(
                "seek_invite_date",
                AppHelpers.currentTimeMillis()
            )
        )

        fragment.popBackStackImmediate()
    }
}
