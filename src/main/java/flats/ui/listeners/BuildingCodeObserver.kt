/*
 * Copies each emitted value, cast to a nullable String, into the shared view model's primaryText,
 * so null passes through unchanged.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment

class BuildingCodeObserver(private val fragment: BuildingSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val primaryText = value as String?
        fragment.addYourHomeViewModel.primaryText.setValue(primaryText)
    }
}
