/*
 * Navigation request that carries a Flat and a ShareInviteModel, either of which may be null,
 * along with a non-null source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.ShareInviteModel

data class NEWGuestShareModel(
    override val source: String,
    override val context: FragmentActivity,
    val flat: Flat?, val shareInviteModel: ShareInviteModel?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
