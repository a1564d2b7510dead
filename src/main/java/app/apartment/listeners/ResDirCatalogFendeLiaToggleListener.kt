/*
 * Drives the directory's call switch. It mirrors the new state on the activity, then either opts
 * the active flat in or, when unchecked, scrolls to the top and opens a disable confirmation.
 */
package app.apartment.listeners

import android.widget.CompoundButton
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

internal class ResDirCatalogFendeLiaToggleListener(private val activity: ResDirCatalogActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.setCallSwitchChecked(isChecked)
        val flat = activity.activeFlat
        // With no active flat, the switch is disabled while checked and enabled while unchecked,
        // and nothing else runs.
        if (flat == null) {
            activity.setCallSwitchEnabled(!isChecked)
            return
        }
        if (isChecked) {
            // The update is skipped when the status already parses to OPTED_IN. `valueOf` throws
            // on a status that names no constant.
            if (flat.r2rCallStatus == null || SelriVoConstant.IntercomStatus.valueOf(flat.r2rCallStatus) != SelriVoConstant.IntercomStatus.OPTED_IN) {
                val viewModel = activity.viewModel
                viewModel.updateR2rCallStatus(activity.activeFlat!!.societyid, true)
            }
        } else {
            activity.binding.scrollContainer.scrollTo(0, 0)
            activity.openFendeLiaDisableConfirmationFragment()
        }
    }
}
