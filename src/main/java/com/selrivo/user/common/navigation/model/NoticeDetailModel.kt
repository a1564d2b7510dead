package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat

data class NoticeDetailModel protected constructor(
    val source: String?,
    val context: FragmentActivity?,
    val notice: Any?,
    val flat: Flat?
) : NavigationModel(null, null) {
    /**
     * The base receives nulls, so activity comes only from context through this override.
     */
    override val activity: FragmentActivity?
        get() = context
}
