/*
 * Handles a tap on the home screen's video card. It always posts an "actions"/"Video" metric
 * first. It then plays the configured video in the in-app ExoPlayer screen when a video id exists.
 * Otherwise it hands the configured link to whatever app handles ACTION_VIEW.
 */
package app.dashboard.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.selrivo.user.common.ui.video.VideoViewExoPlayer
import com.selrivo.user.modules.dashboard.entity.StaticData
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class HomeScreenVideoClickListener(
    private val fragment: HomeScreenFragment,
    private val staticData: StaticData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        val staticDataVideo = staticData
        fragment.postCustomMetricEvent(
            "home screen",
            CommonUtility.buildKeyValueMap(
                "actions",
                "Video"
            )
        )
        if (staticDataVideo.configuration.videoId != null) {
            val i = Intent(fragment.getHostActivity(), VideoViewExoPlayer::class.java)
            i.putExtra("VIDEO_ID", staticDataVideo.configuration.videoId)
            fragment.startActivity(i)
        } else {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(staticDataVideo.configuration.link)))
            } catch (e: ActivityNotFoundException) {
                Log.logger.e(fragment.TAG, e.message)
            }
        }
    }
}
