/*
 * Navigation model for the activity feed, carrying only the source string and the hosting
 * activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class ActivityFeedModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
    /**
     * Satisfies NavigationModel by returning the activity passed at construction.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
