/*
 * Handles a deep-link callback by selecting the named tab on HomeActivity. When moveTo is given,
 * it also schedules HomeMoveToLayoutRunnable on the current thread's looper half a second later.
 */
package com.selrivo.user.modules.dashboard.ui

import android.os.Handler
import android.os.Looper
import dashboard.ui.listeners.HomeMoveToLayoutRunnable

class DeepLinkTabWithMoveListener(private val activity : HomeActivity) :
    Function2<String, String?, Unit> {
    override fun invoke(tab: String, moveTo: String?) {
        activity.selectTabByName(tab)

        if (moveTo != null) {
            // If the calling thread has no looper, the method returns without scheduling anything,
            // and the tab switch alone takes effect.
            val handler = Handler(Looper.myLooper() ?: return)
            handler.postDelayed(HomeMoveToLayoutRunnable(activity, moveTo), 500)
        }
    }
}
