/*
 * Pairs a source label and host activity with an optional active flat as one navigation request
 * value.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat

data class VoiceAssistantModel(
    override val source: String,
    override val context: FragmentActivity,
    val activeFlat: Flat?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
