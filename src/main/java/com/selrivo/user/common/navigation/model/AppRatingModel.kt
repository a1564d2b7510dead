/*
 * Navigation model carrying an optional Flat and a required byPass flag.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class AppRatingModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val flat: Flat? = null,
    val byPass: Boolean
) : NavigationModel(source, context)
