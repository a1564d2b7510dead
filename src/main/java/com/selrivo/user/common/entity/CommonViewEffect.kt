package com.selrivo.user.common.entity

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.modules.apartment.entity.CommunityItem
import com.selrivo.user.modules.flats.entity.Flat

/**
 * Sealed, so a when over these effects can cover every case without an else branch.
 */
sealed class CommonViewEffect: ViewEffect {
    /**
     * Holds a FragmentActivity reference, which also takes part in this data class's equals and
     * hashCode.
     */
    data class RedirectToCommunityTile(
        val communityTile: CommunityItem,
        val source: String,
        val context: FragmentActivity,
        val activeFlat: Flat?,
        val hideLoader: Boolean
    ) : CommonViewEffect()

    data class RedirectNavigationModel(
        val navigationModel: NavigationModel,
        val source: String,
        val context: FragmentActivity,
        val activeFlat: Flat?,
        val hideLoader: Boolean
    ) : CommonViewEffect()

    /**
     * Requests back navigation. Each flag set to true selects what to close:
     * the Flutter route, the current Activity or the current Fragment.
     */
    data class HandleScreenClose(
        val popFlutterRoute: Boolean,
        val closeActivity: Boolean,
        val closeFragment: Boolean = false
    ) : CommonViewEffect()
}
