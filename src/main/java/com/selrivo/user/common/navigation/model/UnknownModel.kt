/*
 * Fallback navigation request that carries a mutable error message, which defaults to a fixed
 * unsupported-feature text.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * Because errorMessage is a var in the primary constructor, changing it after construction also
 * changes equals and hashCode.
 */
data class UnknownModel(
    override val source: String,
    override val context: FragmentActivity,
    var errorMessage: String? = "Feature is not supported"
) : NavigationModel(source, context) {

    override fun getActivity(): FragmentActivity {
        return context
    }
}
