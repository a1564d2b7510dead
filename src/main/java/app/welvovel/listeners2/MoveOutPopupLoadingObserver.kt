/*
 * Mirrors the loading flag of the move-out popup state onto the progress overlay, showing it while
 * loading and hiding it otherwise.
 */
package app.welvovel.listeners2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupViewState
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment

class MoveOutPopupLoadingObserver(private val fragment: MoveOutPopupFragment) : Observer<MoveOutPopupViewState> {
    override fun onChanged(state: MoveOutPopupViewState) {
        // Skipping updates while the fragment has no view keeps the requireView calls below from
        // throwing.
        fragment.view?.let {
            if (state.loading) {
                fragment.requireView().findViewById<ConstraintLayout>(R.id.progressBar).show()
            } else {
                fragment.requireView().findViewById<ConstraintLayout>(R.id.progressBar).hide()
            }
        }
    }
}
