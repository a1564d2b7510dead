/*
 * Shows an emitted error message in the apartment fragment's error state only while no categories
 * are loaded, so loaded content stays in place.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment

/**
 * Observer for showing error!
 */
class ApartmentErrorObserver constructor(val fragment: ApartmentFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        if (message != null && fragment.categories.isEmpty()) {
            fragment.showErrorState(true, message)
        }
    }
}
