package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition

/**
 * Listener for flat selection button click in FlatResultFragment
 */
class FlatResultFlatSelectionListener(private val fragment: FlatResultFragment) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // Set current fragment type to FLAT_SELECTION for navigation
        fragment.currentFragmentType = FragmentType.FLAT_SELECTION
        
        // Runs after the type is set to FLAT_SELECTION and before the transition is posted.
        fragment.onBackNavigation()
        
        // Trigger fragment transition to flat selection
        fragment.addYourHomeViewModel.fragmentTransition.value = 
            FragmentTransition(FragmentType.FLAT_SELECTION, true)
    }
}
