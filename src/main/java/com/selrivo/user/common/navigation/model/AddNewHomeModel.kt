/*
 * Navigation model for adding a new home, carrying only the source and the hosting activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class AddNewHomeModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
