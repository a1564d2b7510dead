/*
 * Puts a freshly loaded security guard list into the fragment and refreshes its adapter. It then
 * shows an empty-state message when there are no guards, or hides it when there are.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.entity.SecurityGuard
import com.selrivo.user.modules.apartment.ui.SecurityGuardsFragment

class SecurityGuardsListObserver(private val securityGuardsFragment: SecurityGuardsFragment) : Observer<List<SecurityGuard>?> {
    override fun onChanged(list: List<SecurityGuard>?) {
        // The progress bar is hidden even for a null list, and a null list leaves the shown guards
        // as they were.
        securityGuardsFragment.progressBinding.progressBar.hide()
        list?.let {
            // Clearing before adding replaces the list in place, so the adapter, which holds this
            // same list, sees only the new guards.
            securityGuardsFragment.guards.clear()
            securityGuardsFragment.guards.addAll(list)
            securityGuardsFragment.securityGuardsAdapter.notifyDataSetChanged()
            if (securityGuardsFragment.guards.isEmpty()) {
                securityGuardsFragment.errorBinding.contentLayout.show()
                securityGuardsFragment.errorBinding.closeButton.setImageResource(2131232122)
                securityGuardsFragment.errorBinding.messageText.setText(R.string.zero_security_guards)
                // The title is blanked so only the zero-guards message shows in the empty state.
                securityGuardsFragment.errorBinding.titleText.setText("")
            } else {
                securityGuardsFragment.errorBinding.contentLayout.hide()
            }
        }
    }
}
