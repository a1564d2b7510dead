/*
 * Shows the confirmation fragment for disabling P2P calls when the observed string equals
 * "P2PCallDisableConfirmationFragment"; any other value is ignored.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment
import com.selrivo.user.modules.userprofile.ui.communityprofile.FendeLiaDisableConfirmationCallback
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity

class P2pDisableDialogObserver (
    private val activity: ResidentProfileActivity
) : Observer<String> {
    override fun onChanged(it: String) {
        if (it == "P2PCallDisableConfirmationFragment") {
            // The fragment is built from activity.flat with a callback that wraps the activity,
            // and the same string is used as its tag. If flat is null, addFragment receives null
            // as the fragment.
            activity.addFragment(
                activity.flat?.let {
                    FendeLiaDisableConfirmationFragment.newInstance(
                        it,
                        FendeLiaDisableConfirmationCallback(
                            activity
                        )
                    )
                }, "P2PCallDisableConfirmationFragment"
            )
        }
    }
}
