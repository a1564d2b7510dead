/*
 * Opens notice pages in CustomWebviewActivity. Both entry points start from the mobile base URL
 * plus a page path, let buildUrl append the query parameters, and launch the intent from the
 * caller's context. The intent is built with the application context.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

object NoticeRedirectionUtil {

    @JvmStatic
    fun openNoticeDetail(context: Context?, screenReference: NoticeScreenReference, noticeId: String?,societyId: String?, flatId: String?) {
        var url: String = AppHelpers.concatTwoStrings(ServerAddresses.cmpMobileUrl, "noticeDetail?")

        val intent = CustomWebviewActivity.createIntent(
            AppController.getAppContext(),
            buildUrl(url, screenReference, noticeId, societyId, flatId),
            AppController.getAppContext().getString(R.string.notice_details)
        )
        // If context is null, the intent is built but never started.
        context?.startActivity(intent)
    }

    @JvmStatic
    fun openNoticeListing(context: Context?, screenReference: NoticeScreenReference, societyId: String?, flatId: String?) {
        var url: String = AppHelpers.concatTwoStrings(ServerAddresses.cmpMobileUrl, "noticeListing?")
        // Only ADMIN gets the published-notices title, and every other reference uses the notice
        // board title.
        val title: String = if(screenReference == NoticeScreenReference.ADMIN)  AppController.getAppContext().getString(R.string.published_notices) else AppController.getAppContext().getString(R.string.notice_board)
        val intent = CustomWebviewActivity.createIntent(
            AppController.getAppContext(),
            buildUrl(url, screenReference, null, societyId, flatId),title
        )
        context?.startActivity(intent)
    }

    /**
     * Appends parameters in a fixed order, each followed by "&". Null arguments are skipped.
     * Example: HOME with noticeId "7" and nothing else gives
     * "…noticeDetail?referenceScreen=home&isAdmin=0&noticeid=7&userid=…&access-key=…&appVersion=4.2.0".
     */
    fun buildUrl(url: String, reference: NoticeScreenReference? = null, noticeId: String? = null, societyId: String? = null, flatId: String? = null): String {
        var url = url
        reference?.let {
            url = AppHelpers.concatFourStrings(url, "referenceScreen=" , it.name.lowercase(), "&")
            url = if(it == NoticeScreenReference.ADMIN)  AppHelpers.concatFourStrings(url , "isAdmin=" , "1" , "&")
            else  AppHelpers.concatFourStrings(url , "isAdmin=" , "0" , "&")
        }
        noticeId?.let {
            url = AppHelpers.concatFourStrings(url, "noticeid=" , it, "&")
        }
        societyId?.let {
            url = AppHelpers.concatFourStrings(url,"societyid=", it, "&")
        }
        flatId?.let {
            url = AppHelpers.concatFourStrings(url , "flatid=" , it , "&")
        }
        // With no instance or profile, toString() on null gives the literal text "null" as the
        // userid.
        url = AppHelpers.concatFourStrings(url , "userid=" , AppController.getInstance()?.userProfile?.getUserid().toString(), "&")
        // String concatenation also turns a null apiKey into "null".
        url = url + "access-key=" + AppController.getInstance()?.userProfile?.apiKey +"&"
        // split("-")[0] keeps only the part before any hyphen, and "4.2.0" has none, so it passes
        // through unchanged.
        url = url + "appVersion=" + "4.2.0".split("-")[0]
        // The access key is masked so it never reaches the log
        Log.log("NoticeRedirectionUtil", url.replace(Regex("access-key=[^&]*"), "access-key=***"))
        return url

    }
}
