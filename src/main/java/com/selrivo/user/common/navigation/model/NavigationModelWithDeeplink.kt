package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

/**
 * A navigation model that may come from a deep link; the activity is never null.
 */
abstract class NavigationModelWithDeeplink(
    override val context: FragmentActivity,
    override val source: String,
    open val isFromDeeplink: Boolean,
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
