/*
 * Sends every web view download to CustomTabHelper.openCustomTab with the URL and the fragment's
 * activity. User agent, content disposition, MIME type and length are ignored.
 */
package app.ui.callbacks

import android.webkit.DownloadListener
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.common.ui.CustomTabHelper

class DownloadStartListener(
    private val fragment: CommonWebViewFragment,
) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        CustomTabHelper.openCustomTab(url, fragment.requireActivity())
    }
}
