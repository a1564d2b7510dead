/*
 * Navigation request with a non-null source and activity, plus optional pre-approval data and an
 * isFreq string.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.dorrivan.entity.PreApproveData

data class DorriVanCabModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val preApproveData: PreApproveData? = null,
    val isFreq: String? = null
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
