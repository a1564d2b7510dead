/*
 * Navigation model for the admin dashboard, carrying a useActiveFlat flag, an optional active flat
 * and an optional admin society item with the source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.admin.entity.AdminSocietyListItem
import com.selrivo.user.modules.flats.entity.Flat

data class AdminDashboardModel(
    override val source: String,
    override val context: FragmentActivity,
    val useActiveFlat: Boolean,
    val activeFlat: Flat?,
    val adminSociety: AdminSocietyListItem?
) : NavigationModel(source, context) {
    /**
     * Returns the activity supplied at construction.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
