/*
 * NavigationModel subtype holding a source string, a FragmentActivity and nullable PreApproveData;
 * getActivity hands back that same context activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.dorrivan.entity.PreApproveData

data class ParcelDialogModel(
    override val source: String,
    override val context: FragmentActivity,
    val data: PreApproveData?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
