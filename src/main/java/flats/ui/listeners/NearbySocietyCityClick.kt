/*
 * Click handler that leaves the nearby society search and goes back to city selection.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition

class NearbySocietyCityClick(private val fragment: NearbySocietySearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The back stack is popped first, and only then does the view model request the city
        // fragment transition.
        fragment.popBackStackImmediate()
        fragment.addYourHomeViewModel.fragmentTransition.value = FragmentTransition(FragmentType.CITY, false)
    }
}
