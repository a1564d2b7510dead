/*
 * Sends the add-home flow back to society selection when the nearby search bar enters its first
 * state, by posting a transition to the shared view model. Other states are ignored, and a null
 * emission throws on the force unwrap.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges

class NearbySearchBarObserver(val nearbySocietyFragment: NearbySocietySearchFragment)
    : Observer<SearchBarChanges?>{
    override fun onChanged(it: SearchBarChanges?) {
        // the first state of the search bar's state enum
        if(it!!.searchState.ordinal == 0){
            nearbySocietyFragment.addYourHomeViewModel.fragmentTransition.postValue(
                    FragmentTransition(FragmentType.SOCIETY_SELECTION, true)
            )
        }
    }
}
