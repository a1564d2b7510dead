/*
 * NavigationModel subtype passing a nullable Android Bundle as its payload alongside the source
 * string; getActivity returns the context activity.
 */
package com.selrivo.user.common.navigation.model

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

data class SecurityAlertModel(
    override val source: String,
    override val context: FragmentActivity,
    val data: Bundle?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
