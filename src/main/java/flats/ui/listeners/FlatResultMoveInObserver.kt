/*
 * Handles the string result of a move-in step on the flat result screen. It always hides the
 * progress indicator first. On a non-null value it may post owner details, then runs a preference
 * save task on the business executor, launches the move-in application activity with that value
 * and finishes the host activity.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import app.background.tasks2.PreferenceSaveTask

class FlatResultMoveInObserver(private val fragment: FlatResultFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        fragment.setProgressVisible(false)
        t?.let {
            // Owner details are posted only while a submit is pending; userProfile must then be
            // non-null, since it is force-unwrapped.
            if (fragment.hasPendingSubmit) {
                val currentUser = fragment.userProfile!!
                fragment.viewModel.postOwnerDetails(
                    fragment.flatId,
                    fragment.societyId,
                    currentUser.userid,
                    fragment.ownerName,
                    fragment.countryName,
                    fragment.countryCode,
                    fragment.ownerEmail)
            }
            // The save, the launch and the finish happen only while the fragment is attached to an
            // activity.
            fragment.activity?.let { activity ->
                fragment.viewModel.businessExecutor.executor().execute(PreferenceSaveTask.instance)
                // The intent carries the flat id, false, the received string and true, in that
                // order; request code 10 marks this launch.
                fragment.startActivityForResult(
                    MoveInApplicationActivity.createIntent(
                        activity,
                        fragment.flatId,
                        false,
                        it,
                        true
                    ),
                    10
                )
                activity.finish()
            }
        }
    }
}
