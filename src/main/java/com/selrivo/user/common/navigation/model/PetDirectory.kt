/*
 * NavigationModel subtype pairing a source string and FragmentActivity with a nullable active
 * Flat; getActivity simply returns the context.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class PetDirectory(
        override val source: String, override val context: FragmentActivity,
        val activeFlat: Flat?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
