/*
 * Bundles a source label, host activity, integer origin code and an animation flag into one
 * immutable navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class TestNotificationDoneBottomSheetModel(
    override val source: String,
    override val context: FragmentActivity,
    val initiatedFrom: Int,
    val shouldShowAnimation: Boolean
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
