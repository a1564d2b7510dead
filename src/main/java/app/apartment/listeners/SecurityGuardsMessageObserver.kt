/*
 * Hides the security guard progress bar and toasts any non-null message that arrives, for example
 * an error from the load.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.ui.SecurityGuardsFragment
import com.selrivo.user.utilities.CommonUtility

class SecurityGuardsMessageObserver(private val securityGuardsFragment: SecurityGuardsFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        securityGuardsFragment.progressBinding.progressBar.hide()
        message?.let { CommonUtility.showCompleteToast(it) }
    }
}
