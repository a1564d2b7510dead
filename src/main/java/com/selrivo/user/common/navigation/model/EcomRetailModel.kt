package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

/**
 * Use Whenever Navigate to EcomRetailFragment Screen
 * @param source  Source by which page called
 * @param context Send FragmentActivity
 * @param flat    flat data
 */
data class EcomRetailModel(
    override val source:String,
    override val context: FragmentActivity,
    val flat: Flat?
):NavigationModel(source,context){
    /**
     * Returns the constructor's context, the same activity passed to NavigationModel, whether or
     * not flat is null.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
