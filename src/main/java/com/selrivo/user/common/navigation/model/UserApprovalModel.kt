/*
 * Pairs a source label and host activity with a required, non-null societyId string as a
 * navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class UserApprovalModel(
    override val source: String,
    override val context: FragmentActivity,
    val societyId: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
