/*
 * When run, asks AdViewManager's engine for a URL for the stored creative id and source, using the
 * current user's id.
 */
package app.adview.tasks

import com.selrivo.user.modules.adView.manager.AdViewManager

class TrackCreativeRunnable(
    private val creativesId: String,
    private val source: String
) : Runnable {
    override fun run() {
        val manager = AdViewManager.INSTANCE
        // Returns without calling the engine when there is no user profile or its userid is null.
        val profile = manager.userProfile ?: return
        manager.engine.getUrl(creativesId, source, profile.userid ?: return)
    }
}
