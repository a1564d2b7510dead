/*
 * Fills the title and description text views of an ApprovalPendingFragment each time a non-null
 * Flat is observed. Texts passed as fragment arguments win when both are non-empty. Otherwise the
 * flat's id codes pick between an "unavailable" message pair and an "approval pending" message
 * pair.
 */
package flats.ui.listeners

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.fragments.ApprovalPendingFragment

class ApprovalPendingObserver(private val fragment: ApprovalPendingFragment) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        // A null flat returns before anything else, so even argument texts are not applied.
        flat ?: return
        val titleValue = fragment.titleFromArg

        // Both argument strings must be non-empty to be used; if only the title is set, control
        // falls through to the flat id checks.
        if (titleValue != null && titleValue.isNotEmpty()) {
            val descValue = fragment.descFromArg
            if (descValue != null && descValue.isNotEmpty()) {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.title).text = fragment.titleFromArg
                fragment.requireView().findViewById<AppCompatTextView>(com.selrivo.user.bah.R.id.descTitle).text = fragment.descFromArg
                return
            }
        }
        // Only flatId "-1" changes the views; any other flatId leaves them as they were. For
        // example, tempFlatId "-2" gives the unavailable texts, while tempFlatId "7" gives the
        // approval-pending texts.
        if ("-1" == flat.flatId) {
            if ("-1" == flat.tempFlatId || "-2" == flat.tempFlatId) {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.title).text = AppController.getAppContext().getString(com.selrivo.user.bah.R.string.currently_unavailable)
                fragment.requireView().findViewById<AppCompatTextView>(com.selrivo.user.bah.R.id.descTitle).text = AppController.getAppContext().getString(com.selrivo.user.bah.R.string.get_your_society)
            } else {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.title).text = AppController.getAppContext().getString(com.selrivo.user.bah.R.string.approval_pending)
                fragment.requireView().findViewById<AppCompatTextView>(com.selrivo.user.bah.R.id.descTitle).text = AppController.getAppContext().getString(com.selrivo.user.bah.R.string.society_admin_approval)
            }
        }
    }
}
