/*
 * Click handler that sends the flat result screen back to country selection.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition

class FlatResultCountryClick(private val fragment: FlatResultFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The type is set before onBackNavigation runs, and only after that does the view model
        // get a transition to the country fragment.
        fragment.currentFragmentType = FragmentType.COUNTRY
        fragment.onBackNavigation()
        fragment.addYourHomeViewModel.fragmentTransition.value = FragmentTransition(FragmentType.COUNTRY)
    }
}
