package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.JvmOverloads

/**
 * Use Whenever Navigate to DailyHelpProfile Screen
 * @param source Derived Which Screen Navigate Form
 * @param context Send FragmentActivity
 * @param isFromDeeplink for DeepLink Validation
 * @param isPassportEnabled status of passport check
 * @param dhelpId id of Dailyhelp
 */
data class DailyHelpProfileModel @JvmOverloads constructor(
    override val source:String,
    override val context: FragmentActivity,
    override val isFromDeeplink:Boolean = false,
    val isPassportEnabled: String?,
    val dhelpId: String,
    val openRateNow: Boolean = false,
    val movedTo: String? = null
):NavigationModelWithDeeplink(context = context,source = source,isFromDeeplink = isFromDeeplink){
    /**
     * Returns the same activity passed as context, which is also handed to
     * NavigationModelWithDeeplink. Being a data class property, it takes part in equals, hashCode
     * and copy.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
