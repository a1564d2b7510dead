/*
 * Navigation model for showing an ad, carrying an optional URL and creative id besides the source
 * and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class AdViewModel(
    override val source: String,
    override val context: FragmentActivity,
    val url: String?,
    val creative_id: String?
) : NavigationModel(source, context) {
    /**
     * Returns the constructor's context unchanged.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
