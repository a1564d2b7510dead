/*
 * Reacts to the observed ownership choice on FlatResultFragment. It shows the owner section,
 * clears the child fragments, calls resetTypeFlags, sets the owner, tenant or member flag to 1,
 * and shows the choice's title. If the fragment is still on the ownership-selection step, it moves
 * to occupancy selection by swapping in a new child fragment.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.OwnerShip

class FlatResultOwnershipObserver(
    val fragment: FlatResultFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val owner = value as OwnerShip?
        if (owner != null) {
            fragment.binding.ownerRl.show()
            // The result container stays hidden unless the step check below shows it again.
            fragment.binding.resultFragmentContainer.hide()
            fragment.clearChildFragments()

            val title = when (owner) {
                is OwnerShip.Owner -> {
                    fragment.resetTypeFlags()
                    fragment.ownerFlag = 1
                    owner.title
                }
                is OwnerShip.Tenant -> {
                    fragment.resetTypeFlags()
                    fragment.tenantFlag = 1
                    owner.title
                }
                is OwnerShip.MultiTenant -> {
                    fragment.resetTypeFlags()
                    fragment.memberFlag = 1
                    owner.title
                }
                else -> ""
            }

            fragment.binding.titleView.text = title

            if (fragment.currentFragmentType == FragmentType.OWNER_SHIP_SELECTION) {
                fragment.currentFragmentType = FragmentType.OCCUPANCY_SELECTION
                fragment.replaceChildFragment(OccupancySelectionFragment())
                fragment.binding.resultFragmentContainer.show()
            }
        }
    }
}
