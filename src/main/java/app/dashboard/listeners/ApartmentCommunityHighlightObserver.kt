/*
 * When a community is emitted, marks each community item in the apartment fragment's categories as
 * a highlight card exactly when its type is helpdesk_UL. It then refreshes the whole community
 * adapter.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment
import com.selrivo.user.utilities.logging.Log

class ApartmentCommunityHighlightObserver(val fragment: ApartmentFragment) :
    Observer<Community?> {
    override fun onChanged(highLightCard: Community?) {
        Log.d("ApartmentFragment", "onChanged communityHighLightObserver: ")
        // The emitted Community's contents are never read: any non-null value just triggers the
        // re-marking, and null does nothing.
        if (highLightCard != null) {
            fragment.categories.forEach { category ->
                category.communityItems.forEach { entity ->
                    entity.apply {
                        isHiLightCard = SelriVoConstant.CommunityType.helpdesk_UL == communityType
                    }
                }
            }
            fragment.communityAdapter.notifyDataSetChanged()
        }
    }
}
