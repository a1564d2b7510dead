package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.SubmitButtonState

/**
 * Click listener for ownership selection button.
 * Navigates to the ownership selection screen.
 *
 * @param fragment Parent FlatResultFragment containing the ownership button
 */
class OwnershipSelectionClickListener(private val fragment: FlatResultFragment) : View.OnClickListener {
    /**
     * The type and the disabled submit button are set before the back step. The ownership screen
     * opens last.
     */
    override fun onClick(v: View) {
        // Set fragment type to ownership selection
        fragment.currentFragmentType = FragmentType.OWNER_SHIP_SELECTION

        // Show submit button in disabled state
        fragment.addYourHomeViewModel.submitButtonState.postValue(SubmitButtonState(
            showButton = true,
            buttonEnabled = false
        ))

        // Handle back navigation before transition
        fragment.onBackNavigation()
        // Opened only after onBackNavigation() has run.
        fragment.openOwnershipSelection()
    }
}
