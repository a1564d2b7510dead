/*
 * Reacts to a chosen building in FlatResultFragment. It swaps the result container for the
 * building section and stores the building's id and name on the fragment. When the fragment is at
 * the building selection step, residents are moved on to flat selection through the shared view
 * model's fragmentTransition, and other user types get an enabled submit button. Residents also
 * get the flat chooser shown.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.SubmitButtonState

/**
 * Listener for building data in FlatResultFragment
 */
class FlatResultBuildingObserver(private val fragment: FlatResultFragment) : Observer<BuildingPojo?> {
    
    override fun onChanged(buildingPojo: BuildingPojo?) {
        // A null building leaves every view and field unchanged.
        if (buildingPojo != null) {
            // Hide result fragment container
            fragment.binding.resultFragmentContainer.hide()

            // Show building section
            fragment.binding.buildingRl.show()
            
            // Update UI with building details
            fragment.buildingId = buildingPojo.buildingId
            // flatNumber receives the building name, not a flat number. FlatResultSubmitListener
            // later puts this value into FlatDetails.
            fragment.flatNumber = buildingPojo.buildingName

            // Update building name display
            fragment.binding.buildingNameView.text = buildingPojo.buildingName
            fragment.binding.searchIcon.setImageResource(R.drawable.ic_search_red)
            
            // Handle fragment navigation if coming from BUILDING_SELECTION
            if (fragment.currentFragmentType == FragmentType.BUILDING_SELECTION) {
                // Runs before the resident or non-resident step below, so the child fragments are
                // cleared before the transition or button state is posted.
                fragment.clearChildFragments()
                
                // The user type is compared with the literal "RESIDENT". Any other value,
                // including null, takes the submit-button branch.
                if ("RESIDENT" == fragment.userType) {
                    // For residents, proceed to flat selection
                    fragment.currentFragmentType = FragmentType.FLAT_SELECTION
                    // currentFragmentType is switched away from BUILDING_SELECTION first, so a
                    // later building emission skips this navigation block.
                    fragment.addYourHomeViewModel.fragmentTransition.value = 
                        FragmentTransition(FragmentType.FLAT_SELECTION, true)
                } else {
                    // For non-residents, update submit button state
                    fragment.addYourHomeViewModel.submitButtonState.value = 
                        SubmitButtonState(showButton = true, buttonEnabled = true)
                }
            }
            
            // Handle resident-specific UI updates
            if ("RESIDENT" == fragment.userType) {
                // This runs outside the fragment-type check, so every building emission for a
                // resident keeps the flat chooser visible.
                fragment.binding.flatCL.show()
                fragment.binding.selectFlatButton.text = fragment.getString(R.string.select_flat)
            }
        }
    }
}
