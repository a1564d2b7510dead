/*
 * Carries an optional pass code alongside the source and host FragmentActivity forwarded to
 * NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class SeekInviteModel(
    override val source: String,
    override val context: FragmentActivity,
    val passCode: String?
): NavigationModel(source, context) {
}
