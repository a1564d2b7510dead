/*
 * Pairs a nullable path string and active flat with source and activity for a navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class FlutterFeedModel(
    val ulPath: String?,
    val activeFlat: Flat?,
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context)
