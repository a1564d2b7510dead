/*
 * Mirrors the loading flag of the delete-request state onto the fragment's progress overlay. It
 * shows the overlay while the flag is true and hides it otherwise.
 */
package app.welvovel.listeners2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestViewState
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment

class DeleteRequestStateObserver(private val fragment: DeleteRequestFragment): Observer<DeleteRequestViewState> {
    override fun onChanged(it: DeleteRequestViewState?) {
        // State can arrive after the fragment's view is destroyed. Returning here keeps the view!!
        // calls below from throwing.
        if (fragment.view == null)
            return

        // A null state counts as not loading, so it hides the overlay.
        if (it?.loading == true) {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.progressBar).show()
        }
        else {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.progressBar).hide()
        }
    }
}
