/*
 * Forwards source and activity to NavigationModel and carries a nullable Flat.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class CallToSecurityModel(
    override val source: String,
    override val context: FragmentActivity,
    val flat: Flat?,
) : NavigationModel(source, context)
