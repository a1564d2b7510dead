/*
 * Forwards a community tap to CommunityAdapterOnClickUtil.openCommunityItem. It passes the hosting
 * activity, the caller name ApartmentFragment, the fragment's current flat, its navigation view
 * model and the string community; a null community is ignored.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.ui.CommunityAdapter
import com.selrivo.user.modules.apartment.ui.CommunityAdapterOnClickUtil
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment

class CommunityClickCallback(private val apartmentFragment: ApartmentFragment) : CommunityAdapter.CommunityCallback {
    override fun onCommunityClick(community: Community?) {
        if (community != null) {
            CommunityAdapterOnClickUtil.openCommunityItem(
                community,
                apartmentFragment.requireActivity(),
                "ApartmentFragment",
                apartmentFragment.flat,
                apartmentFragment.navigationViewModel,
                "community"
            )
        }
    }
}
