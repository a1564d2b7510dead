package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

abstract class NavigationModelWithDeeplink(
    isDeeplink: Boolean,
    source: String,
    private val deeplinkActivity: FragmentActivity,
) : NavigationModel(source, deeplinkActivity) {
    /**
     * Narrows activity to non-null by returning the activity passed at construction.
     */
    override val activity: FragmentActivity
        get() = deeplinkActivity
}
