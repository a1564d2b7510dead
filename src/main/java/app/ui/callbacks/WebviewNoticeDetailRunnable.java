/*
 * Runs a notice detail request that arrives from the webview's script bridge. It parses the notice
 * JSON with Gson and opens the notice detail screen for that notice, using the society and flat of
 * the activity's current flat.
 */
package app.ui.callbacks;

import com.google.gson.Gson;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.apartment.entity.Notice;
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil;
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference;
import com.selrivo.user.utilities.logging.Log;

public final class WebviewNoticeDetailRunnable implements Runnable {
    public final CustomWebviewActivity webviewActivity;
    /**
     * Raw JSON text of a notice, parsed only when the runnable runs.
     */
    public final String noticeJson;

    public WebviewNoticeDetailRunnable(CustomWebviewActivity webviewActivity, String noticeJson) {
        this.webviewActivity = webviewActivity;
        this.noticeJson = noticeJson;
    }

    @Override
    public final void run() {
        // A malformed payload, a null notice or a missing flat throws inside this try; the run
        // then ends with nothing opened and the exception logged.
        try {
            Log.instance.debug("CustomWebviewActivity", "run: java script bridge get called : getNoticeDataAndOpenNoticeDetail");
            // A fresh Gson instance parses the text into a Notice, and only the notice id is used
            // from it.
            Notice notice = new Gson().fromJson(noticeJson, Notice.class);
            // The feed screen reference is passed along with the society and flat ids, which come
            // from the activity's current flat rather than from the notice.
            NoticeRedirectionUtil.openNoticeDetail(webviewActivity, NoticeScreenReference.FEED, notice.getNoticeid(),
                    webviewActivity.flat.getSocietyid(), webviewActivity.flat.getFlatId());
        } catch (Exception e) {
            Log.instance.debug("CustomWebviewActivity", "run: getNoticeDataAndOpenNoticeDetail failed : " + e);
        }
    }
}
