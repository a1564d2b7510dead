/*
 * Hides the bottom progress indicator on every update. The error screen is shown only when the
 * update carries a non-null message.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

internal class SocietyInfoCentreErrorObserver(private val fragment: SocietyInfoCentreFragment) : Observer<Any?> {
    override fun onChanged(errorMessage: Any?) {
        val message = errorMessage as String?
        fragment.binding.pbBottom.hide()
        message?.let { fragment.showErrorScreen(true, it) }
    }
}
