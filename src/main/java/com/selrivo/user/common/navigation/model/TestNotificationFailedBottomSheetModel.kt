/*
 * Has the same shape as the done bottom sheet request, minus the animation flag: just the source,
 * activity and integer origin.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class TestNotificationFailedBottomSheetModel(
    override val source: String,
    override val context: FragmentActivity,
    val initiatedFrom: Int
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
