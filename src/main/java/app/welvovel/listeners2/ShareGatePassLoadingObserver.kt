/*
 * Shows the gate-pass progress overlay while the parent state reports loading and hides it
 * otherwise.
 */
package app.welvovel.listeners2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.ParentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment

class ShareGatePassLoadingObserver(private val fragment: MIMOShareGatePassFragment) : Observer<ParentViewState> {
    override fun onChanged(state: ParentViewState?) {
        // Null states are skipped.
        state ?: return
        if (state.loading) {
            // The safe calls make updates that arrive without a view, or without the overlay in
            // it, do nothing.
            fragment.view?.findViewById<ConstraintLayout>(R.id.constraintLayoutProgressBar)?.show()
        } else {
            fragment.view?.findViewById<ConstraintLayout>(R.id.constraintLayoutProgressBar)?.hide()
        }
    }
}
