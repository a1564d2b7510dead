/*
 * Carries an optional title and subtitle, both null when omitted, beside the source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class SupportUnavailable(
    override val source: String,
    override val context: FragmentActivity,
    val title: String?= null,
    val subtitle: String? = null
): NavigationModel(source, context) {
}
