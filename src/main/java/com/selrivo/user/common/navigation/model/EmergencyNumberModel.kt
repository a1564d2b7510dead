package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * Use Whenever Navigate to EmergencyNumber Screen
 * @param source Derived Which Screen Navigate Form
 * @param context Send FragmentActivity
 * @param setCurrentTab to get the tab id that set as current position
 * @param isR2GEnabled R2G flag
 */
data class EmergencyNumberModel(
    override val source:String,
    override val context: FragmentActivity,
    val setCurrentTab: Int?,
    val isR2GEnabled: String?
):NavigationModel(source,context){
    /**
     * Returns the constructor's context. A null setCurrentTab or isR2GEnabled does not affect it.
     */
    override fun getActivity(): FragmentActivity {
         return context
    }
}
