/*
 * Turns the ownership choice into ownerFlag, tenantFlag and memberFlag and shows the matching
 * document view. For tenant or member choices with move-in disabled, it also shows the owner
 * contact fields and forces occupancy 0. Every non-null choice ends by publishing the selected
 * occupancy.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.OwnerShip

/**
 * Processes ownership selection state changes and updates UI accordingly.
 */
internal class OccupancyOwnershipObserver(
    private val fragment: OccupancySelectionFragment
) : Observer<OwnerShip?> {
    override fun onChanged(ownerShip: OwnerShip?) {
        ownerShip?.let {
            // Each of the three known subtypes sets exactly one flag to 1; any other subtype keeps
            // the previous flags and view.
            if (it is OwnerShip.Owner) {
                fragment.ownerFlag = 1
                fragment.tenantFlag = 0
                fragment.memberFlag = 0
                fragment.showSalesDeedView()
            } else if (it is OwnerShip.Tenant) {
                fragment.ownerFlag = 0
                fragment.tenantFlag = 1
                fragment.memberFlag = 0
                fragment.showTenantView()
            } else if (it is OwnerShip.MultiTenant) {
                fragment.ownerFlag = 0
                fragment.tenantFlag = 0
                fragment.memberFlag = 1
                fragment.showRentalAgreementView()
            }

            // moveInEnabled comes from the move-in observer. When it is false, a tenant or member
            // choice forces occupancy index 0.
            if (!fragment.moveInEnabled && (fragment.tenantFlag == 1 || fragment.memberFlag == 1)) {
                // ownerSelected is nullable, and the contact fields are shown only when it is
                // false, not when it is null or true.
                if (fragment.ownerSelected?.not() == true) {
                    fragment.binding.ownerCl.show()
                    fragment.binding.mobileCl.show()
                    fragment.binding.countryCodeOc.show()
                    fragment.binding.emailCl.show()
                }
                fragment.selectOccupancy(0)
            }

            // Publishing runs after any forced selection above, so it reports the final occupancy.
            fragment.publishSelectedOccupancy()
        }
    }
}
