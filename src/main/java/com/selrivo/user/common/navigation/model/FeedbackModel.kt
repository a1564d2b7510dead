/*
 * Bundles an optional flat with the launch source and host activity into a navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class FeedbackModel(
    override val source: String, override val context: FragmentActivity,
    val flat: Flat?,
) :
    NavigationModel(source, context)
