/*
 * Handles each city list value on the city selection screen, ending the loading state whatever the
 * value is.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment

class CitySelectionListObserver(private val fragment: CitySelectionFragment) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        fragment.binding.progressBar.root.hide()
        // A null list only stops loading, and the toolbar and layout animation stay as they are.
        if (list != null) {
            fragment.updateToolbar(true)
            fragment.binding.recyclerViewCity.scheduleLayoutAnimation()
        }
    }
}
