/*
 * Carries a required, non-null tab name alongside the source and host FragmentActivity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class TabSelectionModel(
    override val source: String,
    override val context: FragmentActivity,
    val tabName: String,
) : NavigationModel(source, context) {
}
