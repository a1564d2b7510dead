/*
 * Each model type maps to one screen. The test itself starts as an activity, while each of the
 * three sheets goes through FeatureNavigation.show with a fresh arguments bundle and its class
 * name as the tag. The battery-optimisation sheet gets no arguments at all.
 */
package app.testnotification

import android.os.Bundle
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.TestNotification
import com.selrivo.user.common.navigation.model.TestNotificationDoneBottomSheetModel
import com.selrivo.user.common.navigation.model.TestNotificationFailedBottomSheetModel
import com.selrivo.user.common.navigation.model.TurnOffBatteryOptimisationBottomSheetModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet
import com.selrivo.user.modules.testnotification.ui.fragments.TurnOffBatteryOptimisationBottomSheet

/**
 * Opens the test-notification screen and its result sheets for their navigation models
 * (FeatureNavigation hands them here), with the argument keys each sheet reads: "source" (where
 * the test was started, 2 going home on leaving) and the done sheet's "shouldAnimate".
 */
object TestNotificationNavigator {

    /**
     * Static so that Java callers can call TestNotificationNavigator.open without going through
     * the object's instance.
     */
    @JvmStatic
    fun open(model: NavigationModel) {
        // Nothing opens when the model carries no context.
        val activity = model.context ?: return
        // A model of any other type falls through the when and is ignored.
        when (model) {
            is TestNotification -> activity.startActivity(
                TestNotificationActivity.newIntent(activity, model.isInitialScreen, 0, model.activityCardId))
            is TestNotificationDoneBottomSheetModel -> FeatureNavigation.show(activity, TestNotificationFinishBottomSheet(),
                Bundle().apply {
                    // The done sheet and the failed sheet both read where the test started under
                    // this same key.
                    putInt("source", model.initiatedFrom)
                    // Only the done sheet reads this flag.
                    putBoolean("shouldAnimate", model.shouldShowAnimation)
                }, "TestNotificationFinishBottomSheet")
            is TestNotificationFailedBottomSheetModel -> FeatureNavigation.show(activity, TestNotificationFailedBottomSheet(),
                Bundle().apply { putInt("source", model.initiatedFrom) }, "TestNotificationFailedBottomSheet")
            is TurnOffBatteryOptimisationBottomSheetModel -> FeatureNavigation.show(activity,
                TurnOffBatteryOptimisationBottomSheet(), null, "TurnOffBatteryOptimisationBottomSheet")
        }
    }
}
