/*
 * Ends the contact-build wait on every emission, null included: it hides the progress bar and
 * re-enables the add button, and shows a completion toast only for a non-null message.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.utilities.CommonUtility

class ContactBuildStatusObserver(private val sheet: SocietyInfoCentreAddContactBottomSheet) : Observer<String> {
    override fun onChanged(s: String?) {
        sheet.binding.pBarBuild.hide()
        sheet.binding.btnAdd.isEnabled = true
        s?.let { CommonUtility.showCompleteToast(it) }
    }
}
