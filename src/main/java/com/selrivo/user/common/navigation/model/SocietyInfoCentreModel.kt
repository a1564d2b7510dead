/*
 * Holds only the source string and host FragmentActivity, passed up to NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class SocietyInfoCentreModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
}
