/*
 * Shows or hides the country screen's progress view based on an observed loading flag.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.CountrySelectionFragment

class CountrySelectionObserver(
    val fragment: CountrySelectionFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val isLoading = value as Boolean?
        if (isLoading == true) {
            fragment.binding.progressView.root.show()
        } else {
            fragment.updateToolbar(true)
            fragment.binding.progressView.root.hide()
        }
    }
}
