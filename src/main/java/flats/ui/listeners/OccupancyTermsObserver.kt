/*
 * Copies a terms-agreed flag into the select-all checkbox and the submit button state, then makes
 * sure the read-terms text is shown. A null flag changes nothing.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancyTermsObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val checked = value as Boolean?
        checked?.let { termsAgreed ->
            fragment.binding.selectAllCheckBox.isChecked = termsAgreed
            fragment.setSubmitButtonState(true, termsAgreed)
            fragment.binding.textViewReadTerms.show()
        }
    }
}
