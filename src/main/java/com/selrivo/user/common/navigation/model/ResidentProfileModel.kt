/*
 * NavigationModel subtype whose three payload fields, residentId, uid and activeFlat, are all
 * nullable, so callers may pass any of them absent; getActivity returns the context.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class ResidentProfileModel(
    override val source: String,
    override val context: FragmentActivity,
    val residentId: String?,
    val uid: String?,
    val activeFlat: Flat?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
