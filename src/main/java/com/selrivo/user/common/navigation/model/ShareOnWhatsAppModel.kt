/*
 * Holds just the source and host FragmentActivity, both forwarded to NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class ShareOnWhatsAppModel(
    override val source: String,
    override val context: FragmentActivity
): NavigationModel(source, context) {
}
