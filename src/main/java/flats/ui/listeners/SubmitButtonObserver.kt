/*
 * Renders a submit button state on the flat result screen's submit button. The button is hidden
 * when showButton is false. Otherwise it is shown with the state's text and with a background
 * chosen by buttonEnabled.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SubmitButtonState

class SubmitButtonObserver(private val fragment: FlatResultFragment) : Observer<SubmitButtonState?> {
    override fun onChanged(state: SubmitButtonState?) {
        state?.let {
            if (it.showButton) {
                fragment.binding.aaSubmit.text = it.buttonText
                fragment.binding.aaSubmit.show()
                // Only the background follows buttonEnabled, gradient when enabled and light grey
                // when not; the view's enabled flag is never set here.
                if (it.buttonEnabled) {
                    fragment.binding.aaSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                } else {
                    fragment.binding.aaSubmit.setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                }
            } else {
                fragment.binding.aaSubmit.hide()
            }
        }
    }
}
