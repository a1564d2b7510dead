/*
 * Marks the initial screen as rendered, asks the Flutter side over the method channel to play a
 * video, and persists the ftu video show count.
 */
package dashboard.ui.listeners

import com.selrivo.user.app.AppController
import app.async.tasks.FtuVideoShowCountSaver
import com.selrivo.user.modules.dashboard.ui.HomeActivity

/**
 * Runnable for playing videos
 */
class VideoPlayRunnable(private val homeActivity: HomeActivity, private val index: Int) : Runnable {
    
    override fun run() {
        homeActivity.initialScreenRendered = true
        // With no methodChannelHelper the video call is skipped, but the count is still updated.
        if (homeActivity.methodChannelHelper != null) {
            homeActivity.methodChannelHelper?.methodChannel?.invokeMethod("playVideo", "https://img.static.example/rap-feed-media/ftue.mp4", null)
        }
        // The count is set to index + 1 rather than incremented, so index 2 stores 3 whatever the
        // prior value; saving runs on businessExecutor, not in this call.
        AppController.getInstance().appConfig.ftuVideoShowCount = index + 1
        homeActivity.homeViewModel.businessExecutor.execute(
            FtuVideoShowCountSaver(AppController.getInstance().appConfig.ftuVideoShowCount)
        )
    }
}
