/*
 * NavigationModel subtype carrying only a source string and FragmentActivity; getActivity returns
 * that activity as given.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class ResidentDirectoryModel(
    override val source: String,
    override val context: FragmentActivity
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
