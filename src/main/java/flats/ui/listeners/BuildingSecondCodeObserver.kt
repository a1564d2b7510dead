/*
 * Copies each emitted value, cast to a nullable String, into the shared view model's
 * secondaryText, and null is passed through.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment

class BuildingSecondCodeObserver(private val fragment: BuildingSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val secondaryText = value as String?
        fragment.addYourHomeViewModel.secondaryText.setValue(secondaryText)
    }
}
