/*
 * Handles downloads started in the right-to-forget WebView by handing the URL to another app
 * through an ACTION_VIEW intent instead of downloading it in place.
 */
package app.profile.ui.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.selrivo.user.modules.userprofile.ui.RightToForgetActivity
import com.selrivo.user.utilities.logging.Log

class RightToForgetDownloadListener(
    private val activity: RightToForgetActivity
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        try {
            activity.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Log.instance.logException("RightToForgetActivity", e.message, e)
        }
    }
}
