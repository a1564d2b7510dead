/*
 * Navigation request that carries a URL to open, with a non-null source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class OpenCustomTabModel (
    override val source: String,
    override val context: FragmentActivity,
    val url: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
