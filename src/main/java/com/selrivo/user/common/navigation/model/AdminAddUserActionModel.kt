/*
 * Navigation model for an admin adding a user, carrying a non-null society id with the source and
 * activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class AdminAddUserActionModel(
    override val source: String,
    override val context: FragmentActivity,
    val societyId: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
