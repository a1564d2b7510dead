/*
 * Navigation model for adding a pet, carrying the source, the hosting activity and a possibly null
 * active flat.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat
import kotlin.jvm.JvmOverloads

data class AddPetModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val activeFlat: Flat?
): NavigationModel(source, context) {
    /**
     * Returns the activity given at construction.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
