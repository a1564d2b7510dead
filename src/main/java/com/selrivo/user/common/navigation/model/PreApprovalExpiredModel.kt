/*
 * NavigationModel subtype with a source string, a FragmentActivity and a nullable cardId;
 * getActivity returns the context activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class PreApprovalExpiredModel(
    override val source: String,
    override val context: FragmentActivity,
    val cardId: String?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
