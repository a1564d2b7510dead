/*
 * NavigationModel subtype carrying a nullable active Flat plus two non-null strings, isMulti and
 * preApprovalType, where isMulti is typed String, not Boolean; getActivity returns the context.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat

data class PreApprovalResultModel(
    override val source: String,
    override val context: FragmentActivity,
    val activeFlat: Flat?,
    val isMulti: String,
    val preApprovalType: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
