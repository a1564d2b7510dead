/*
 * Passes source and FragmentActivity to NavigationModel; the Bundle data and the Flat both default
 * to null, so callers may supply either, both or neither.
 */
package com.selrivo.user.common.navigation.model

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class MessageToGuardModel(
    override val source: String,
    override val context: FragmentActivity,
    val data: Bundle? = null,
    val flat: Flat? = null
) : NavigationModel(source = source, context = context)
