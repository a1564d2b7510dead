/*
 * NavigationModel subtype with a non-null dhelpId and a nullable isPassportEnabed string;
 * getActivity returns the context activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class RateDailyHelpModel(
    override val source: String,
    override val context: FragmentActivity,
    val isPassportEnabed: String?,
    val dhelpId: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
