/*
 * Holds only the source label and host activity, with no extra payload, for this navigation
 * request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class TurnOffBatteryOptimisationBottomSheetModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
