/*
 * Supplies the shared groundwork for the notification settings fragments: an activity-scoped view
 * model built from one factory instance, a check that notifications can be shown, and a helper
 * that posts settings metrics. A view cache is emptied on view destruction through the overridable
 * clearViewCache, so subclasses can clear their own caches instead.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationSettingActivityViewModel
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory
import com.selrivo.user.utilities.CommonUtility

open class NotificationSettingsBaseFragment : CommonBaseFragment() {

    val viewCache = mutableMapOf<Int, View>()
    val factory: NotificationViewModelFactory by lazy {
        NotificationViewModelFactory.instance
    }

    /**
     * Scoped to the hosting activity through requireActivity(), so every fragment of the same
     * activity shares one instance; first access must happen while the fragment is attached.
     */
    val activityViewModel: NotificationSettingActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(
            NotificationSettingActivityViewModel::class.java
        )
    }

    /**
     * Both checks must pass; the second one uses the fragment's own context rather than the
     * application context.
     */
    fun areNotificationsAvailable(): Boolean {
        return CommonUtility.areNotificationsEnabled(AppController.getAppContext()) &&
                CommonUtility.canUseFullScreenIntent(context)
    }


    /**
     * Posts under "notifications settings" with a map built from the action and an optional
     * sub-category; SettingCheckDialogListener passes the item name and "off".
     */
    fun trackSettingAction(action: String, subCategory: String?) {
        postCustomMetricEvent(
            "notifications settings",
            CommonUtility.buildActionAndStatusMap(action, subCategory)
        )
    }


    open fun clearViewCache() {
        this.viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, and a subclass override replaces the base clearing.
        clearViewCache()
    }
}
