/*
 * Hosts partner web pages in a WebView. The start URL, an optional POST body and flags come from
 * the launching intent or from saved state, and the page loads only when its host matches an entry
 * in ServerAddresses.WHITELISTED_HOSTS. After that, each navigation goes one of four ways: into
 * the WebView, to a custom tab, to an external intent, or to an in-app action. The WebChromeClient
 * handles camera grants and file inputs; a file pick keeps the page's callback in
 * fileChooserCallback until a result handler delivers it or cancels it. Pages can also call the
 * methods exposed under the JavaScript name "android" to list and launch UPI handlers or to ask
 * for the camera permission.
 */
package com.selrivo.user.common.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.bah.R
import com.selrivo.user.common.platform.WebViewUrlReloadUtil
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.ActivityCustomWebviewBinding
import app.adview.tasks.ActionMapRunnable
import app.background.tasks.ReadPrefRunnable
import app.ui.callbacks.CustomPartnerExclusionListObserver
import app.ui.callbacks.CustomPartnerWebviewErrorCallback
import app.ui.callbacks.FileChooserCancelListener
import app.ui.callbacks.FileChooserOptionClickListener
import app.ui.callbacks.FileChooserResultObserver
import app.ui.callbacks.PartnerWebViewDownloadListener
import app.ui.callbacks.PartnerWebViewLoadUrlRunnable
import app.ui.callbacks.WebViewReloadUrlRunnable
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewModelFactory
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.PlayUtils
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap

/**
 * onCreate must set binding, errorScreenHandler and adViewViewModel before loadPage or sendMetrics
 * run, because both of those read these fields without null checks.
 */
class CustomPartnerWebviewActivity : CommonBaseActivity() {

    /**
     * Holds the redirect address the page passes to openUPIHandler.
     */
    var redirectionUrl: String? = null
    /**
     * The start address. When it is null or empty, loadPage finishes the activity. Its host also
     * supplies initialHost and the "value" that sendMetrics reports.
     */
    var url: String? = null
    /**
     * When non-empty, loadPage sends this as the body of a POST to url (encoded as UTF-8 bytes)
     * instead of doing a GET.
     */
    var postData: String? = null
    /**
     * Last URL that shouldOverrideUrlLoading let into the WebView. It is saved across recreation
     * so that a GET load resumes there instead of at url.
     */
    var lastPath: String? = null
    /**
     * When true, navigateToHome starts HomeActivity before finishing, so leaving this screen does
     * not end the task.
     */
    var startHomeRequired: Boolean = false
    var binding: ActivityCustomWebviewBinding? = null
    lateinit var commonViewModel: CommonBaseViewModel
    lateinit var adViewViewModel: AdViewViewModel
    /**
     * When true, any host other than initialHost opens in a custom tab, even a host on the allowed
     * list. It is saved and restored under "IsHostContainsInExlusion".
     */
    var isHostInExclusion: Boolean = false
    /**
     * onCreate recomputes this from url after restoring state, so the restored value is always
     * replaced by the start URL's host.
     */
    var initialHost: String? = null
    var source: String? = ""
    var reminderId: String? = ""
    /**
     * Sent as extra request headers on both loadUrl calls in loadPage; postUrl does not send them.
     */
    val headerMap = HashMap<String, String>()
    /**
     * WebView camera request kept while the runtime permission dialog is showing.
     * onRequestPermissionsResult later grants it or denies it.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Set in onCreate before loadPage runs. showErrorScreen goes through it, so calling
     * showErrorScreen any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var errorScreenHandler: ErrorScreenHandler
    /**
     * Makes "RedirectScreenUrlLoad" go out once per activity instance, on the first onPageFinished
     * or onReceivedError, whichever comes first. onNewIntent does not reset it.
     */
    var isRedirectScreenShown = false
    /**
     * The page's pending file-input callback. Each callback must get exactly one onReceiveValue
     * and is then set to null, so at most one is pending at a time.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Content URI the camera app writes the photo into. It is kept across the camera activity so
     * the result handler knows what to upload.
     */
    var cameraImageUri: Uri? = null
    /**
     * Set true by onPageFinished and false by onReceivedError and onNewIntent. sendMetrics reports
     * it as "url_loaded".
     */
    var isPageLoaded: Boolean = false

    /**
     * Built with this during construction. onCreate passes it to ErrorScreenHandler.
     */
    val errorScreenCallback: ErrorScreenHandler.ErrorScreenCallBack = CustomPartnerWebviewErrorCallback(this)

    /**
     * Returns null and leaves cameraImageUri unchanged when CameraUtils gives no file.
     * FileProvider.getUriForFile needs the authority "com.selrivo.user.bah.provider" to match a
     * provider declared in the manifest; otherwise it throws IllegalArgumentException.
     */
    fun createCameraImageUri(): Uri? {
        val imageFile = CameraUtils.createMediaFile(null, true) ?: return null
        cameraImageUri = FileProvider.getUriForFile(
            this,
            "com.selrivo.user.bah.provider",
            imageFile
        )
        return cameraImageUri
    }

    /**
     * Sends every given URI to the page in one array (two picks give a two-element array).
     * Clearing the callback afterwards makes any later delivery or cancel a no-op.
     */
    fun deliverFileChooserResult(vararg uris: Uri) {
        fileChooserCallback?.onReceiveValue(arrayOf(*uris))
        fileChooserCallback = null
    }

    /**
     * An empty array tells the page nothing was chosen. The WebView waits for a value on each
     * chooser before its file input can open another one.
     */
    fun cancelFileChooser() {
        fileChooserCallback?.onReceiveValue(emptyArray())
        fileChooserCallback = null
    }

    /**
     * finish() runs in both branches. NEW_TASK lets HomeActivity start as its own task entry.
     */
    fun navigateToHome() {
        if (startHomeRequired) {
            val intent = Intent(this@CustomPartnerWebviewActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

    /**
     * Called from onCreate and onNewIntent. It passes shown=true with no message to the error
     * screen before checking the host; onPageStarted and onPageFinished later pass false.
     */
    fun loadPage() {
        showErrorScreen(true, null)
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        // only whitelisted hosts and their subdomains are loaded
        var isWhiteListed = false
        // A malformed URL is only logged and leaves isWhiteListed false, so the else branch at the
        // end finishes the activity.
        try {
            val inputHostName = URL(url!!).host
            // The loop does not stop at the first match; the result only depends on whether any
            // entry matched. For example, with an entry "example.com", the host "pay.example.com"
            // matches but "badexample.com" does not.
            for (host in ServerAddresses.WHITELISTED_HOSTS) {
                if (isHostOrSubdomain(inputHostName, host)) {
                    isWhiteListed = true
                }
            }
            Log.debug(TAG, "isWhiteListed: $isWhiteListed, host: $inputHostName")
        } catch (e: MalformedURLException) {
            Log.error(TAG, e.message, e)
        }
        if (isWhiteListed) {
            Log.debug(TAG, "startWebView()")
            // Both clients are installed before any load starts, so the first navigation already
            // goes through them.
            binding!!.webView.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {}
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    // Adds the source line and script id to the message so it can be traced in the
                    // log.
                    var msg = consoleMessage.message() // Original msg
                    msg += " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
                    Log.debug(TAG, msg)
                    return super.onConsoleMessage(consoleMessage)
                }

                // Confirms at once and returns true, so no dialog appears. A page's alert()
                // returns immediately and its text is only logged.
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    // handle alert
                    Log.debug(TAG, message)
                    result.confirm()
                    return true
                }

                // Resources are scanned in order, and the first one that is the camera permission
                // or VIDEO_CAPTURE decides the outcome. If the app already holds CAMERA the
                // request is granted; otherwise it is parked and the runtime dialog opens. A
                // request with no camera-related resource is denied.
                override fun onPermissionRequest(request: PermissionRequest) {
                    Log.debug(TAG, "onPermissionRequest: ")
                    for (r in request.resources) {
                        Log.debug(TAG, "onPermissionRequest: r= $r")
                        if (r == Manifest.permission.CAMERA || r == "android.webkit.resource.VIDEO_CAPTURE") {
                            if (ContextCompat.checkSelfPermission(
                                    applicationContext,
                                    Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                requestVideoCapture(request)
                            } else {
                                pendingPermissionRequest = request
                                requestCameraPermission()
                            }
                            // Returning here keeps a granted or parked request from also reaching
                            // deny() below.
                            return
                        }
                    }
                    request.deny()
                }

                // Returning true tells the WebView the app shows the chooser itself, so it waits
                // on filePathCallback. Any older pending callback first gets null so it is
                // released before being replaced.
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    Log.debug(TAG, "onShowFileChooser()")
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = filePathCallback
                    this@CustomPartnerWebviewActivity.fileChooserParams = fileChooserParams
                    showImageSourceDialog()
                    return true
                }
            })
            binding!!.webView.setWebViewClient(object : WebViewClient() {
                // Hides the error screen and marks the page loaded. The isRedirectScreenShown
                // check makes the first result of a load emit the metric only once.
                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.debug(TAG, "onPageFinished: $isPageLoaded")
                    isPageLoaded = true
                    showErrorScreen(false, null)
                    if (!isRedirectScreenShown) {
                        isRedirectScreenShown = true
                        sendMetrics("RedirectScreenUrlLoad")
                    }
                }

                // Each new page start hides any error screen left from the previous attempt.
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    Log.debug(TAG, "onPageStarted:")
                    showErrorScreen(false, null)
                }

                // Marks the page not loaded and shows the network message. This shares the
                // one-time "RedirectScreenUrlLoad" metric with onPageFinished.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    Log.debug(
                        TAG,
                        "errorCode: $errorCode isLoaded: $isPageLoaded failingUrl: $failingUrl"
                    )
                    isPageLoaded = false
                    showErrorScreen(
                        true,
                        "Please check your network connection or try after sometime."
                    )
                    if (!isRedirectScreenShown) {
                        isRedirectScreenShown = true
                        sendMetrics("RedirectScreenUrlLoad")
                    }
                }

                // Returning true cancels the navigation because the app either handled it or
                // refused it. Otherwise lastPath is recorded and super returns false, so the
                // WebView loads the URL itself.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val newUrl = request.url
                    if (!shouldOverrideUrl(newUrl.toString())) {
                        return true
                    }
                    lastPath = newUrl.toString()
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // The String overload is the one older WebViews call (before API 24). It applies
                // the same rules as the request-based overload above.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!shouldOverrideUrl(url)) {
                        return true
                    }
                    lastPath = url
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // returns true when the url is to be loaded inside the web view
                private fun shouldOverrideUrl(url: String?): Boolean {
                    Log.debug(TAG, "shouldOverrideUrlLoading $url")
                    var loadInWebView = false
                    if (url == null) {
                        return false
                    }
                    // Built anew on each call. Of its callbacks, only onClose and
                    // shouldOverrideUrl act.
                    val redirectionCallbacks =
                        object : WebViewUrlReloadUtil.IWebViewRedirectionCallbacks {
                            override fun onCallbackUrl(url: String?) {
                                // do nothing
                            }

                            override fun onClose() {
                                binding!!.webView.stopLoading()
                                navigateToHome()
                            }

                            override fun onRefreshUserInfo() {
                                // do nothing
                            }

                            // Since && binds tighter than ||, a host is sent out when exclusion is
                            // on and it differs from initialHost, or when no allowed entry matches
                            // it. The custom tab receives the full outer url, not just the host.
                            // For example, with exclusion on and initialHost "a.example.com", a
                            // link to "b.example.com" opens in a custom tab and returns false.
                            override fun shouldOverrideUrl(host: String?): Boolean {
                                // hosts outside the partners' list, and while exclusion is active
                                // any host but the initial one, open in a custom tab
                                return if (host != null && (isHostInExclusion && host != initialHost
                                            || ServerAddresses.WHITELISTED_HOSTS.none { isHostOrSubdomain(host, it) })
                                ) {
                                    CustomTabHelper.openCustomTab(
                                        url,
                                        this@CustomPartnerWebviewActivity
                                    )
                                    false
                                } else {
                                    true
                                }
                            }

                            override fun onOpenScreen(
                                sourceCode: String?,
                                superAppName: String?,
                                userSelectionType: String?
                            ) {
                                // do nothing
                            }
                        }
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme
                    val host = uri.host
                    Log.debug("WebViewUrlReloadUtil", "urlLoadingLogic: url: $url")
                    // These six schemes are always handed to another app through ACTION_VIEW. If
                    // no app can take one, the error is only logged and the WebView still does not
                    // load it.
                    if (!url.startsWith("mailto:") && !url.startsWith("tel:")
                        && !url.startsWith("sms:") && !url.startsWith("smsto:")
                        && !url.startsWith("mms:") && !url.startsWith("mmsto:")
                    ) {
                        if ("selrivo" == scheme && "close" == host) {
                            redirectionCallbacks.onClose()
                        } else if ("selrivo" == scheme && "external_share" == host) {
                            PlayUtils.shareContent(
                                this@CustomPartnerWebviewActivity,
                                uri.getQueryParameter("content")
                            )
                        } else if ("market" == scheme) {
                            CustomTabHelper.openCustomTab(url, this@CustomPartnerWebviewActivity)
                        } else {
                            loadInWebView = redirectionCallbacks.shouldOverrideUrl(uri.host)
                        }
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            Log.error(TAG, e.message, e)
                        }
                    }
                    return loadInWebView
                }
            })
            // JavaScript and DOM storage are on so partner pages can run. The injected "android"
            // object exposes only the @JavascriptInterface methods of this class, which the
            // WebView calls on its own background thread, not the UI thread.
            binding!!.webView.settings.loadsImagesAutomatically = true
            binding!!.webView.settings.loadWithOverviewMode = true
            binding!!.webView.settings.useWideViewPort = true
            binding!!.webView.settings.javaScriptEnabled = true
            binding!!.webView.settings.domStorageEnabled = true
            binding!!.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding!!.webView.isScrollbarFadingEnabled = true
            binding!!.webView.settings.setBuiltInZoomControls(false)
            binding!!.webView.settings.setDisplayZoomControls(false)
            binding!!.webView.settings.setPluginState(WebSettings.PluginState.ON)
            binding!!.webView.addJavascriptInterface(this, "android")
            binding!!.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
            // File downloads started by the page go to PartnerWebViewDownloadListener rather than
            // the WebView.
            binding!!.webView.setDownloadListener(
                PartnerWebViewDownloadListener(
                    this
                )
            )
            // allow third party cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding!!.webView, true)
            // LOAD_DEFAULT reuses cached responses as their HTTP cache headers allow.
            binding!!.webView.settings.setCacheMode(WebSettings.LOAD_DEFAULT)
            // POST wins whenever postData is set. Otherwise the load resumes at lastPath if there
            // is one, such as after a recreation, or starts at url.
            if (!TextUtils.isEmpty(postData)) {
                binding!!.webView.postUrl(url, postData!!.toByteArray())
            } else {
                if (lastPath == null || lastPath!!.isEmpty()) {
                    binding!!.webView.loadUrl(url!!, headerMap)
                } else {
                    binding!!.webView.loadUrl(lastPath!!, headerMap)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Returns every activity that resolves ACTION_VIEW for the URL as comma-separated
     * "package|activity" pairs, or an empty string when none do. Two apps give "p1|A1,p2|A2". On
     * Android 11 and later, only packages visible to this app through its manifest queries are
     * listed.
     */
    @android.webkit.JavascriptInterface
    fun upiHandlers(url: String): String {
        Log.debug(TAG, "upiHandlers url $url")
        val uri = Uri.parse(url)
        val upiPayIntent = Intent(Intent.ACTION_VIEW, uri)
        val upiAppList = packageManager.queryIntentActivities(upiPayIntent, 0)

        val deepLinkBuilderList = StringBuilder()
        var firstTime = true
        for (info in upiAppList) {
            val activityInfo = info.activityInfo
            Log.debug(
                TAG,
                " :: " + activityInfo.applicationInfo.packageName + " | " + activityInfo.name
            )
            // The firstTime flag adds the comma only between entries, so the string never starts
            // with one.
            if (firstTime) {
                firstTime = false
                deepLinkBuilderList.append(activityInfo.applicationInfo.packageName)
                deepLinkBuilderList.append("|")
                deepLinkBuilderList.append(activityInfo.name)
            } else {
                deepLinkBuilderList.append(",")
                deepLinkBuilderList.append(activityInfo.applicationInfo.packageName)
                deepLinkBuilderList.append("|")
                deepLinkBuilderList.append(activityInfo.name)
            }
        }
        Log.debug(TAG, "List of Upi Apps : $deepLinkBuilderList")
        return deepLinkBuilderList.toString()
    }

    /**
     * Launches only when the named package and activity are among the resolvers for that URL;
     * otherwise it returns without a result. setClassName makes the intent explicit so no chooser
     * appears.
     */
    @android.webkit.JavascriptInterface
    fun openUPIHandler(
        upiPackageName: String,
        upiActivityName: String,
        url: String,
        reDirectionUrl: String
    ) {
        redirectionUrl = reDirectionUrl
        Log.debug(
            TAG,
            "upiPackage $upiPackageName activity $upiActivityName url $url reDirectionUrl $reDirectionUrl"
        )
        val uri = Uri.parse(url)
        val launchIntent = Intent(Intent.ACTION_VIEW, uri)
        val isMatchingHandler = packageManager.queryIntentActivities(launchIntent, 0).any {
            it.activityInfo.applicationInfo.packageName == upiPackageName &&
                it.activityInfo.name == upiActivityName
        }
        if (!isMatchingHandler) {
            Log.debug(TAG, "openUPIHandler: no matching handler for $upiPackageName $upiActivityName")
            return
        }
        launchIntent.setClassName(upiPackageName, upiActivityName)

        // This local 1004 has the same value as the companion constant, so onActivityResult
        // matches the result under PAYPAL_PAYMENT_CODE and runs PartnerWebViewLoadUrlRunnable
        // whatever the result code.
        val PAYPAL_PAYMENT_CODE: Int
        PAYPAL_PAYMENT_CODE = 1004

        startActivityForResult(launchIntent, PAYPAL_PAYMENT_CODE)
    }

    /**
     * Requests the camera permission if it is not granted yet.
     */
    @android.webkit.JavascriptInterface
    fun requestCameraPermission() {
        Log.debug(TAG, "run: java script bridge get called : requestCameraPermission")
        // The answer comes back in onRequestPermissionsResult under
        // PERMISSION_JS_CAMERA_REQUEST_CODE (224). onPermissionRequest also calls this when it has
        // parked a request.
        if (!CommonUtility.hasCameraPermission(this)) {
            ActivityCompat.requestPermissions(
                this,
                CAMERA_PERMISSION_ARRAY,
                PERMISSION_JS_CAMERA_REQUEST_CODE
            )
        } else {
            Log.debug(TAG, "checkCameraPermission camera permission already granted")
        }
    }

    /**
     * Views are bound in onCreate instead.
     */
    override fun setupViews() {

    }

    /**
     * Matching ignores case, and an empty entry never matches. A leading-dot entry ".example.com"
     * matches "a.example.com" and "example.com". A plain "example.com" matches itself and
     * "x.example.com", but not "badexample.com", because a suffix only counts after a dot.
     */
    private fun isHostOrSubdomain(inputHostName: String, host: String): Boolean {
        if (host.isEmpty()) {
            return false
        }
        val input = inputHostName.lowercase()
        val allowed = host.lowercase()
        if (allowed.startsWith(".")) {
            return input.endsWith(allowed) || input == allowed.substring(1)
        }
        return input == allowed || input.endsWith(".$allowed")
    }

    /**
     * Grants only video capture, even when the page also asked for other resources. A failing
     * grant is logged and not rethrown.
     */
    fun requestVideoCapture(request: PermissionRequest) {
        try {
            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } catch (e: Exception) {
            Log.error(TAG, "requestVideoCapture: ", e)
        }
    }

    /**
     * Reports the host of the start url, not of the current page, and turns null fields into "".
     * The event runs as ActionMapRunnable on adViewViewModel's executor, so this call does not
     * wait for it.
     */
    fun sendMetrics(action: String) {
        val uri = Uri.parse(url)
        val params_task: MutableMap<String, Any> = HashMap()
        params_task["value"] = uri.host ?: ""
        params_task["source"] = source ?: ""
        params_task["reminder_id"] = reminderId ?: ""
        params_task["url_loaded"] = isPageLoaded.toString()
        adViewViewModel.businessExecutor.execute(
            ActionMapRunnable(
                action,
                params_task
            )
        )
        Log.debug(TAG, "sendMetrics: uri.getHost(): " + uri.host + ", url: " + url)
    }

    /**
     * Cancelling the dialog goes to FileChooserCancelListener, and picking an item from
     * R.array.source_image goes to FileChooserOptionClickListener; both receive this activity.
     */
    fun showImageSourceDialog() {
        val builderSingle = AlertDialog.Builder(this)
        builderSingle.setCancelable(true)
        builderSingle.setOnCancelListener(FileChooserCancelListener(
            this
        ))
        builderSingle.setTitle(R.string.title_fragment_capture_image)
        builderSingle.setItems(
            R.array.source_image,
            FileChooserOptionClickListener(this)
        )
        builderSingle.create().show()
    }

    /**
     * Sets the content background to white on every call before passing the visibility and message
     * to ErrorScreenHandler.
     */
    fun showErrorScreen(shown: Boolean, msg: String?) {
        errorScreenHandler.binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                com.selrivo.adsdk.R.color.white
            )
        )
        errorScreenHandler.showError(shown, msg)
    }

    override fun finish() {
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Several picks arrive in clipData and a single pick in data. clipData is checked
            // first, so a multi-select result is never reduced to one URI.
            FILE_CHOOSER_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    cancelFileChooser()
                    return
                }
                if (data == null) {
                    cancelFileChooser()
                    return
                }
                val clipData = data.clipData
                if (clipData != null) {
                    val uris = Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                    deliverFileChooserResult(*uris)
                } else if (data.data != null) {
                    deliverFileChooserResult(data.data!!)
                }
            }

            // Gallery picks go to commonViewModel.uploadFiles with true instead of straight to the
            // page; the camera branch below passes false.
            FILE_CHOOSER_GALLERY_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    cancelFileChooser()
                    return
                }
                if (data == null) {
                    cancelFileChooser()
                    return
                }
                val clipData = data.clipData
                if (clipData != null) {
                    val uris = Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                    commonViewModel.uploadFiles(true, *uris)
                } else if (data.data != null) {
                    commonViewModel.uploadFiles(true, data.data!!)
                }
            }

            // The photo is already written to cameraImageUri because of EXTRA_OUTPUT, so the
            // returned intent is not read.
            FILE_CHOOSER_CAMERA_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    cameraImageUri = null
                    cancelFileChooser()
                    return
                }
                cameraImageUri?.let { commonViewModel.uploadFiles(false, it) }
            }

            PAYPAL_PAYMENT_CODE -> {
                runOnUiThread(PartnerWebViewLoadUrlRunnable(this))
            }

            // The WebView reloads only on RESULT_OK; any other result leaves the page as it is.
            WEBVIEW_RELOAD_URL -> {
                if (resultCode == Activity.RESULT_OK) {
                    runOnUiThread(WebViewReloadUrlRunnable(this))
                }
            }
        }
    }

    /**
     * The metric is sent before deciding what to do. A visible error screen leaves the screen at
     * once; otherwise the WebView goes back in its history while it can, and only then leaves.
     */
    override fun onBackPressed() {
        sendMetrics("ExternalURLPageBackPress")
        if (errorScreenHandler.isErrorShown()) {
            navigateToHome()
        } else if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
        } else {
            navigateToHome()
        }
    }

    /**
     * Order matters here: binding comes before errorScreenHandler, and both view models come
     * before loadPage and sendMetrics. Launching without extras makes the extras!! calls throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        window.decorView
        super.onCreate(savedInstanceState)
        binding = ActivityCustomWebviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        errorScreenHandler =
            ErrorScreenHandler(
                errorScreenCallback,
                binding!!.errorScreen
            )
        // On a fresh launch lastPath stays null, so loadPage starts at url. On recreation the
        // saved lastPath resumes the page that was last open.
        if (savedInstanceState == null) {
            url = intent.extras!!.getString("url")
            postData = intent.extras!!.getString("PostData")
            startHomeRequired = intent.extras!!.getBoolean("StartHomeRequired")
            source = intent.extras!!.getString("source")
            reminderId = intent.extras!!.getString("reminder_id")
        } else {
            url = savedInstanceState.getString("url")
            lastPath = savedInstanceState.getString("last_path")
            postData = savedInstanceState.getString("PostData")
            source = savedInstanceState.getString("source")
            reminderId = savedInstanceState.getString("reminder_id")
            startHomeRequired = savedInstanceState.getBoolean("StartHomeRequired")
            isHostInExclusion = savedInstanceState.getBoolean("IsHostContainsInExlusion")
            initialHost = savedInstanceState.getString("InitialHost")
        }
        setSupportActionBar(binding!!.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
        val factory: UserProfileViewModelFactory =
            UserProfileViewModelFactory.instance
        commonViewModel =
            ViewModelProvider(this, (factory)).get(CommonBaseViewModel::class.java)
        commonViewModel.selectedUris.observe(
            this,
            FileChooserResultObserver(this)
        )
        commonViewModel.recentSearches.observe(
            this,
            CustomPartnerExclusionListObserver(this)
        )
        val adViewModelFactory: AdViewModelFactory =
            AdViewModelFactory.defaultInstance
        adViewViewModel =
            ViewModelProvider(
                this,
                (adViewModelFactory)
            ).get(AdViewViewModel::class.java)
        // adViewViewModel receives this activity's lifecycle events.
        lifecycle.addObserver(adViewViewModel)

        Log.debug(TAG, "headerMap: $headerMap")
        Log.debug(TAG, "mUrl: $url")
        val initialUri = Uri.parse(url)
        initialHost = initialUri.host
        loadPage()
        sendMetrics("RedirectScreenLoad")
        // The stored exclusion list, for CustomPartnerExclusionListObserver.
        commonViewModel.businessExecutor.submit(ReadPrefRunnable(commonViewModel))
    }

    override fun onDestroy() {
        Log.debug(TAG, "onDestroy")
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy() and is not used afterwards.
        binding!!.webView.destroy()
    }

    /**
     * The back key is consumed here and sent to onBackPressed, so its metric and history rules
     * apply.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }

            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.debug(TAG, "onNewIntent")
        intent?.let { setIntent(it) }
        // The !! calls throw if the new intent has no extras.
        url = getIntent().getExtras()!!.getString("url")
        postData = getIntent().getExtras()!!.getString("PostData")
        startHomeRequired = getIntent().getExtras()!!.getBoolean("StartHomeRequired")
        source = getIntent().getExtras()!!.getString("source")
        reminderId = getIntent().getExtras()!!.getString("reminder_id")
        isPageLoaded = false
        // lastPath is cleared only for a non-empty new url, so that address is the one loaded. An
        // empty url makes loadPage finish the activity anyway.
        if (!TextUtils.isEmpty(url)) {
            lastPath = null
        }
        loadPage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // finish() does not stop this method, so the metric below is still sent.
                navigateToHome()
                sendMetrics("ExternalURLPageBackPress")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        binding!!.webView.onPause()
    }

    /**
     * For the camera code, the first denied entry denies and clears the parked request, shows a
     * toast and returns without calling super. Empty grantResults leave the parked request
     * untouched.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_JS_CAMERA_REQUEST_CODE) {
            Log.debug(TAG, "request permission received for: PERMISSION_JS_CAMERA_REQUEST_CODE")
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.debug(TAG, "Camera permission granted")
                    pendingPermissionRequest?.let { pending ->
                        requestVideoCapture(pending)
                    }
                } else {
                    pendingPermissionRequest?.deny()
                    pendingPermissionRequest = null
                    Toast.makeText(
                        this,
                        "Please provide the camera permission to continue!",
                        Toast.LENGTH_LONG
                    ).show()
                    break
                }
            }
            return
        }
        // Every entry must be granted to open the camera. Empty grantResults leave allGranted
        // true, so openCamera runs.
        if (requestCode == FILE_CHOOSER_PERMISSION_REQUEST_CODE) {
            var allGranted = true
            for (grant in grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    Toast.makeText(
                        this,
                        "Please provide the permission to continue!",
                        Toast.LENGTH_LONG
                    ).show()
                    break
                }
            }
            if (!allGranted) {
                cancelFileChooser()
            } else {
                openCamera()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Takes a photo for the page's file input, into a new file the page then receives. */
    fun openCamera() {
        // The output URI is created first because the capture intent needs it as EXTRA_OUTPUT. The
        // result returns under FILE_CHOOSER_CAMERA_REQUEST_CODE.
        if (createCameraImageUri() == null) {
            Toast.makeText(
                applicationContext,
                R.string.canNotopenCamera,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val takePictureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            cameraImageUri
        )
        // With no camera app installed, ActivityNotFoundException only produces a toast.
        try {
            startActivityForResult(
                takePictureIntent,
                FILE_CHOOSER_CAMERA_REQUEST_CODE
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                "Cannot Open Camera",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        Log.debug(TAG, "onResume")
        super.onResume()
        binding!!.webView.onResume()
    }

    /**
     * These keys must match the ones onCreate reads back, including the spelling of
     * "IsHostContainsInExlusion", or the values are lost on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("last_path", lastPath)
        outState.putString("PostData", postData)
        outState.putString("source", source)
        outState.putString("reminder_id", reminderId)
        outState.putBoolean("StartHomeRequired", startHomeRequired)
        outState.putBoolean("IsHostContainsInExlusion", isHostInExclusion)
        outState.putString("InitialHost", initialHost)
    }

    override fun onStart() {
        Log.debug(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The request codes are all distinct: 223 and 224 for permission results, and 1001 to 1005 for
     * activity results, so each one selects exactly one branch in its handler.
     */
    companion object {
        private const val TAG = "CustomPartnerWebviewActivity"
        val PERMISSIONS_CAMERA = arrayOf(
            Manifest.permission.CAMERA
        )
        val CAMERA_PERMISSION_ARRAY = arrayOf(Manifest.permission.CAMERA)
        private const val FILE_CHOOSER_PERMISSION_REQUEST_CODE = 223
        private const val PERMISSION_JS_CAMERA_REQUEST_CODE = 224
        private const val FILE_CHOOSER_REQUEST_CODE = 1001
        private const val FILE_CHOOSER_GALLERY_REQUEST_CODE = 1002
        private const val FILE_CHOOSER_CAMERA_REQUEST_CODE = 1003
        private const val PAYPAL_PAYMENT_CODE = 1004
        private const val WEBVIEW_RELOAD_URL = 1005
    }
}
