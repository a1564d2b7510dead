package com.selrivo.user.common.navigation.util

import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.utilities.logging.Log

/**
 * Opens the screen that a NavigationModel stands for. Each model class gets one branch in
 * performFeatureNavigation; a model without a branch is logged and nothing opens.
 */
class FeatureNavigation {
    companion object {
        private const val TAG = "FeatureNavigation"

        @JvmStatic
        fun performFeatureNavigation(navigationModel: NavigationModel?) {
            if (navigationModel == null) return
            when (navigationModel) {
                else -> Log.w(TAG, "no screen for " + navigationModel.javaClass.simpleName)
            }
        }

        @JvmStatic
        fun performFeatureNavigationWithDefaults(navigationModel: NavigationModel?) =
            performFeatureNavigation(navigationModel)

        @JvmStatic
        fun performNavigation(navigationModel: NavigationModel?) = performFeatureNavigation(navigationModel)

        @JvmStatic
        fun navigate(navigationModel: NavigationModel?) = performFeatureNavigation(navigationModel)
    }
}
