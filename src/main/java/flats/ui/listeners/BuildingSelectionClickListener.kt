package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

/**
 * Click listener that navigates to building selection screen.
 *
 * @param fragment Parent FlatResultFragment containing the clicked view
 */
class BuildingSelectionClickListener(private val fragment: FlatResultFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type first, then the back step, then building selection opens. Same order as the
        // ownership listener.
        fragment.currentFragmentType = FragmentType.BUILDING_SELECTION
        fragment.onBackNavigation()
        fragment.openBuildingSelection()
    }
}
