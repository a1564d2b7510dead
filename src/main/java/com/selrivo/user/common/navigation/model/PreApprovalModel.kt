/*
 * NavigationModel subtype with no payload beyond the source string and FragmentActivity, which
 * getActivity returns unchanged.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class PreApprovalModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
