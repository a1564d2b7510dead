/*
 * Pairs a source label and host activity with a required flatId string as one navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class VerifiedPartnerConfirmationModel(
    override val source: String,
    override val context: FragmentActivity,
    val flatId: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
