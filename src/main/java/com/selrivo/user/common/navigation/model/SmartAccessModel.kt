/*
 * Carries nothing beyond the source and host FragmentActivity it forwards to NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class SmartAccessModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
}
