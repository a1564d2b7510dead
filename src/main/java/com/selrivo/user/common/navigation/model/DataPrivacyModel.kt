package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

/**
 * Use Whenever Navigate to DataPrivacyModel Screen
 * @param source Derived Which Screen Navigate Form
 * @param context Send FragmentActivity
 * @param flat flat data
 */
data class DataPrivacyModel(
    override val source:String,
    override val context: FragmentActivity,
    val flat: Flat?
):NavigationModel(source,context){
    /**
     * Returns the constructor's context unchanged. Because it is a data class property, equals
     * compares it too.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
