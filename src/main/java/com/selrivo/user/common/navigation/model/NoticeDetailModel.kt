/*
 * Navigation request for a notice of any type and its Flat, with every field nullable.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat

/**
 * The base gets nulls, but reads of source and context go to these overriding properties, so the
 * values passed here are what callers see.
 */
data class NoticeDetailModel protected constructor(
    override val source: String?,
    override val context: FragmentActivity?,
    val notice: Any?,
    val flat: Flat?
) : NavigationModel(null, null) {
    override fun getActivity(): FragmentActivity? = context
}
