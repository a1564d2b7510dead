/*
 * On a tap, opens the agree-to-terms dialog for a move-in using the fragment's attached files.
 * When attachedFiles is null, the tap does nothing.
 */
package flats.ui.listeners

import android.view.View

import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.utilities.logging.Log

class OccupancyAgreeTermsClickListener(private val fragment: OccupancySelectionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val attachedFiles = fragment.attachedFiles
        attachedFiles?.let {
            try {
                val agreeTermsDialog = AgreeToTermsFragment.newInstance(it, true, "move_in")
                fragment.showDialogFragment(agreeTermsDialog, "AgreeToTermsFragment")
            } catch (e: IllegalStateException) {
                Log.logE("OccupancySelectionFragment", e.message, e)
            }
        }
    }
}
