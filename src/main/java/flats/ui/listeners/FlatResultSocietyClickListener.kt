/*
 * On click, marks society selection as the flat result fragment's current screen and runs its back
 * navigation. It then asks the shared view model to move to society selection, passing the current
 * city name.
 */
package flats.ui.listeners

import android.os.Bundle
import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition

/**
 * Switches the flat result screen to society selection for the current city.
 */
internal class FlatResultSocietyClickListener(
    private val fragment: FlatResultFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The type is set before onBackNavigation runs, so that call already sees
        // SOCIETY_SELECTION.
        fragment.currentFragmentType = FragmentType.SOCIETY_SELECTION
        fragment.onBackNavigation()
        val bundle = Bundle()
        // The target screen receives the city name under the "city" key.
        bundle.putString("city", fragment.cityName)
        // postValue queues the transition for observers instead of delivering it during this
        // click.
        fragment.addYourHomeViewModel.fragmentTransition.postValue(
            FragmentTransition(
                FragmentType.SOCIETY_SELECTION,
                true,
                bundle
            )
        )
    }
}
