package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * Navigation request that carries a URL for an outside app, with a non-null source and activity.
 */
data class OpenExternalAppModel (
    override val source: String,
    override val context: FragmentActivity,
    val url: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
