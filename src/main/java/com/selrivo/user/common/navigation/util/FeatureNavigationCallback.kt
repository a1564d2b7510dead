package com.selrivo.user.common.navigation.util

// Default no-op callback for feature navigation
object FeatureNavigationCallback : (String, String?) -> Unit {
    /**
     * Ignores both arguments. Use it where a callback is required but nothing should happen.
     */
    override fun invoke(p1: String, p2: String?) {

    }
}
