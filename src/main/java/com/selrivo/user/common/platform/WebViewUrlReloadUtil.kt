/*
 * Routes a URL that a web page tries to load: mail, phone and message links, app-specific
 * "selrivo" commands, WhatsApp and Telegram shares and market links are handled here, and anything
 * else is handed back to the caller. handleUrl parses the URL once, then checks scheme and host
 * against each case in turn, so the first matching branch wins. Every handled case returns false,
 * and only the final fallback asks IWebViewRedirectionCallbacks.shouldOverrideUrl, or returns true
 * when no callbacks were passed. Results leave through callbacks, started activities, custom tabs,
 * share sheets or a navigation model posted to NavigationViewModel.
 */
package com.selrivo.user.common.platform

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.app.AppController
import com.selrivo.user.common.entity.DeeplinkModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.PlayUtils
import com.selrivo.user.utilities.logging.Log

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object WebViewUrlReloadUtil {
    /**
     * Hooks the host screen implements; every call is made with a safe call, so a null callbacks
     * argument skips these actions while the matching branch still returns false.
     */
    interface IWebViewRedirectionCallbacks {
        fun shouldOverrideUrl(host: String?): Boolean
        fun onClose()
        fun onOpenScreen(screen: String?, dailyHelpId: String?, noticeTypeId: String?)
        fun onCallbackUrl(addHomeCallbackUrl: String?)
        fun onRefreshUserInfo()
    }

    /**
     * Scheme and host comparisons are exact and case-sensitive, and the message-link prefixes are
     * checked on the raw string, so "TEL:" falls through to the later cases.
     */
    @JvmStatic
    fun handleUrl(
        context: Activity,
        url: String,
        flat: Flat? = null,
        callbacks: IWebViewRedirectionCallbacks? = null,
        navigationViewModel: NavigationViewModel
    ): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val host = uri.host
        Log.debug("WebViewUrlReloadUtil", "urlLoadingLogic: url: $url")
        if ((url.startsWith("mailto:") || url.startsWith("tel:") ||
                    url.startsWith("sms:") || url.startsWith("smsto:") ||
                    url.startsWith("mms:") || url.startsWith("mmsto:"))
        ) {
            try {
                // A missing handler app is only logged, and the branch returns false either way.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Log.error("WebViewUrlReloadUtil", "No activity to handle: '$url'", e)
            }
            return false
        }

        // App Scheme Handling

        if ("selrivo" == scheme && "close" == host) {
            callbacks?.onClose()
            return false
        }
        if ("selrivo" == scheme &&  "download" == host) {
            // Drop the fixed-length prefix in front of the target URL
            val externalWebviewUrl: String = url.substring(22)
            // The rest of the URL is percent-decoded as UTF-8 before parsing, so an encoded target
            // such as https%3A%2F%2F... becomes a usable URL; encodedUrl holds the decoded value.
            val encodedUrl = URLDecoder.decode(externalWebviewUrl, StandardCharsets.UTF_8.name())

            val externalWebviewUri = Uri.parse(encodedUrl)

            var deeplinkModel: DeeplinkModel? = null
            // Any parse failure leaves deeplinkModel null, which sends the URL to the custom-tab
            // branch below.
            try {
                deeplinkModel = KotlinUtils.getDeeplinkModel(externalWebviewUri)
            } catch (e: UnsupportedOperationException) {
                Log.error("WebViewUrlReloadUtil", "This isn't a hierarchical URI: '$externalWebviewUrl'", e)
            } catch (e: Exception) {
                Log.error("WebViewUrlReloadUtil", "Exception: '$externalWebviewUrl'", e)
            }

            // In-app navigation needs all four conditions: a model, a "dl" path segment in the
            // decoded URL, a non-empty deeplinkPath and a known flat; for example, a target whose
            // path is /dl/x but with no flat still opens in a custom tab.
            if (deeplinkModel != null
                && externalWebviewUri.pathSegments.contains("dl")
                && !deeplinkModel.deeplinkPath.isNullOrEmpty()
                && flat != null
            ) {
                val navigationModel: NavigationModel? =
                    deeplinkModel.deeplinkPath?.let {
                        FeatureNavigation.getDeeplinkNavigationModel(
                            it, "WebViewUrlReloadUtil", flat, context as FragmentActivity,
                            deeplinkModel.dailyHelpId, deeplinkModel.url
                        )
                    }
                if (null != navigationModel) {
                    // postValue hands the model to LiveData observers asynchronously on the main
                    // thread; when no model is built, nothing is posted but the branch still
                    // returns false.
                    navigationViewModel.navigationLiveData.postValue(navigationModel)
                }
                return false
            }
            else if (null != encodedUrl) {
                CustomTabHelper.openCustomTab(encodedUrl, context)
            }
            return false
        }
        if ("selrivo" == scheme && "share" == host) {
            val shareUrl: String? = uri.getQueryParameter("redirect_url")

            val reason: String? = uri.getQueryParameter("summary")
            val description: String? = uri.getQueryParameter("description")

            // The redirect URL is encoded with Uri.encode so that its own query characters stay
            // inside the single url parameter of the share link.
            val shareText =
                "$reason\n$description\nhttps://share.example/dl?feature=community&url=${Uri.encode(shareUrl)}"

            PlayUtils.shareText(context, shareText)
            return false
        }
        if ("selrivo" == scheme && "external_share" == host) {
            PlayUtils.shareText(context, uri.getQueryParameter("content"))
            return false
        }
        if ("whatsapp" == scheme && "send" == host) {
            var isWhatsappInstalled = true
            val packageManager: PackageManager = AppController.getAppContext().packageManager
            try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            } catch (e: PackageManager.NameNotFoundException) {
                isWhatsappInstalled = false
            }
            if (isWhatsappInstalled) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    CommonUtility.showGreenToast("WhatsApp not installed")
                }
            } else {
                CommonUtility.showGreenToast("WhatsApp not installed")
            }
            return false
        }
        if ("telegram" == scheme && "msg" == host) {
            var isTelegramInstalled = false
            val packageManager: PackageManager = AppController.getAppContext().packageManager
            try {
                packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES)
                isTelegramInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            if (isTelegramInstalled) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("tg://msg?text=" + Uri.encode(uri.getQueryParameter("text")))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    CommonUtility.showGreenToast("Telegram not installed")
                }
            } else {
                CommonUtility.showGreenToast("Telegram not installed")
            }
            return false
        }
        if ("selrivo" == scheme && "openScreen" == host) {
            callbacks?.onOpenScreen(
                uri.getQueryParameter("screen"),
                uri.getQueryParameter("dailyHelpId"),
                uri.getQueryParameter("noticetype")
            )
            return false
        }

        // Tabs or External
        if ("market" == scheme) {
            // Market links go to a custom tab rather than a direct intent.
            CustomTabHelper.openCustomTab(url, context)
            return false
        }

        if ("selrivo" == scheme && "addHome" == host) {
            // Nothing happens unless callbackurl is non-empty; the callback receives it before
            // AddYourHomeActivity starts, and the result arrives in the calling activity's
            // onActivityResult under request code 1005.
            if (!TextUtils.isEmpty(uri.getQueryParameter("callbackurl"))) {
                callbacks?.onCallbackUrl(uri.getQueryParameter("callbackurl"))
                context.startActivityForResult(
                    AddYourHomeActivity.createIntent(
                        context, true,
                        residentType = SocietyType.RESIDENT
                    ), 1005
                )
            }
            return false
        }
        if ("selrivo" == scheme && "refreshUserInfo" == host) {
            // The user info refresh is triggered before the screen closes.
            callbacks?.onRefreshUserInfo()
            callbacks?.onClose()
            return false
        }
        if ("selrivo" == scheme && "hRef" == host) {
            val callbackurl = uri.getQueryParameter("callbackurl")
            // The callbackurl is opened by whichever app handles ACTION_VIEW for it.
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse(callbackurl)
            )
            context.startActivity(intent)
            return false
        }

        // This is the fallback for unmatched URLs: the callbacks decide by host, and with no
        // callbacks the result is true.
        return callbacks?.shouldOverrideUrl(uri.host) ?: true
    }
}
