package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.dorrivan.entity.PreApproveData

import kotlin.jvm.JvmOverloads

/**
 * Use Whenever Navigate to Delivery Screen
 * @param source Derived Which Screen Navigate Form
 * @param context Send FragmentActivity
 * @param preApproveData to edit  Data in Delivery Screen Navigate
 * @param isFreq flag to check the intent data about frequent delivery
 * @param isWithParcel parcel flag
 */
data class DeliveryModel @JvmOverloads constructor(
    override val source:String,
    override val context: FragmentActivity,
    val preApproveData: PreApproveData?=null,
    val isFreq: String? = null,
    val isWithParcel: Boolean = false): NavigationModel(source,context){
    /**
     * Returns the activity given as context. Data class equality compares it too, so two models
     * that differ only in their activity are never equal.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
