/*
 * On a non-null success response, hides the progress overlay and dispatches a "seek_invite_date"
 * calendar result with the current time. It then leaves the screen: it finishes the host activity
 * when that activity is ContactListActivity. Otherwise it pops the fragment and posts true to
 * visitsAvailable. A null response does nothing.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment
import app.text.AppHelpers

class InviteSuccessObserver(
    private val fragment: SeekingInviteFragment
) : Observer<String?> {

    override fun onChanged(response: String?) {

        if (response != null) {
            fragment.rootView
                .findViewById<RelativeLayout>(R.id.progressBarLayout)
                .visibility = View.GONE

            fragment.navigationCallbackViewModel.dispatchResult(
                CalendarDialogData(
                    "seek_invite_date",
                    AppHelpers.currentTimeMillis()
                )
            )

            fragment.activity

            // The host is matched by its simple class name, so a subclass of ContactListActivity
            // takes the else branch.
            if (fragment.requireActivity().javaClass.simpleName == "ContactListActivity") {
                fragment.requireActivity().finish()
            } else {
                fragment.popBackStackImmediate()
                fragment.myVisitListViewModel.visitsAvailable.postValue(true)
            }
        }
    }
}
