/*
 * Pairs the base source and activity with a parcel place, an optional Flat and two flags.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

/**
 * hideGuest and isFreq are false unless the caller passes them.
 */
data class AllowEntriesModel(
    override val source: String,
    override val context: FragmentActivity,
    val parcelPlace: String,
    val flat: Flat?,
    val hideGuest: Boolean = false,
    val isFreq: Boolean = false
) : NavigationModel(source, context)
