/*
 * Moves each timer tick onto the fragment's handler, which then runs the banner auto-swipe step.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import app.dashboard.listeners.AutoSwipeBannerRunnable

public class AutoSwipeBannerTimerTask(  private val  fragment: HomeScreenFragment): java.util.TimerTask() {
    public override fun run() {
        fragment.handlerLazy.post(AutoSwipeBannerRunnable(fragment))
    }
}
