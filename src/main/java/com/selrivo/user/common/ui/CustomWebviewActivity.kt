/*
 * Shows a web page inside a WebView for a URL handed over in intent extras, optionally with
 * authorization headers or a POST body, and keeps navigation to whitelisted hosts. onCreate and
 * onNewIntent copy the extras (or saved state) into fields, build headerMap and call startWebView.
 * startWebView installs the chrome and view clients, applies settings and loads lastPath, the POST
 * body or the URL. Each navigation passes through WebViewUrlReloadUtil.handleUrl, while pageLoaded
 * and networkError decide whether loading repeats and whether the WebView is hidden. Page scripts
 * reach the activity through the "android" JavaScript bridge, and file choosing and camera access
 * run as request and result pairs whose stored callback or PermissionRequest waits for
 * onActivityResult or onRequestPermissionsResult.
 */
package com.selrivo.user.common.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import app.ui.callbacks.CustomWebviewCancelListener
import app.ui.callbacks.CustomWebviewUriObserver
import app.ui.callbacks.DynamicLinkFailureListener
import app.ui.callbacks.ExclusionListObserver
import app.ui.callbacks.FileChooserClickListener
import app.ui.callbacks.HomesP2pRefreshTabProvider
import app.ui.callbacks.RequestAudioPermissionTask
import app.ui.callbacks.WebviewDownloadListener
import app.ui.callbacks.WebviewDynamicLinkSuccessListener
import app.ui.callbacks.WebviewErrorRetryCallback
import app.ui.callbacks.WebviewFlatObserver
import app.ui.callbacks.WebviewLoadUrlRunnable
import app.ui.callbacks.WebviewLoadUrlTask
import app.ui.callbacks.WebviewNoticeDetailRunnable
import app.ui.callbacks.WebviewViewVisibleRunnable
import app.background.tasks.ReadPrefRunnable
import app.profile.tasks.ProfileRefreshTask
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.InitiateCallActionModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.platform.WebViewUrlReloadUtil
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.ActivityCustomWebviewBinding
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewModelFactory
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.entity.RefreshHomesP2pModel
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.entity.isInvalidActionType
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ScreenRedirection
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.logging.Log
import java.net.MalformedURLException
import java.net.URL

/**
 * Page state lives in public JVM fields; the callback, observer and runnable objects created below
 * all receive this activity as their argument.
 */
class CustomWebviewActivity : CommonBaseActivity() {
    /**
     * Built with this activity at construction and handed to the ErrorScreenHandler created in
     * onCreate.
     */
    @JvmField
    val errorScreenCallback: ErrorScreenHandler.ErrorScreenCallBack =
        WebviewErrorRetryCallback(this)
    /**
     * Registered as a lifecycle observer in onCreate; metricsEventsFromWebView passes each
     * non-null string from the page to its publishAdData.
     */
    @JvmField
    var adViewViewModel: AdViewViewModel? = null
    /**
     * Created in onCreate. onPageFinished posts pendingRunnable on it 1000 ms after the first
     * finished load, and onDestroy removes that runnable again.
     */
    @JvmField
    var handler: Handler? = null
    @JvmField
    var pendingRunnable: Runnable? = null
    @JvmField
    var binding: ActivityCustomWebviewBinding? = null
    @JvmField
    var eventBus: EventbusImpl? = null

    /**
     * Starting address from the "url" extra or saved state; startWebView finishes the activity
     * when it is empty or its host is outside the whitelist.
     */
    @JvmField
    var url: String? = null
    @JvmField
    var authorizationKey: String? = null
    @JvmField
    var authorizationValue: String? = null
    /**
     * Last address the view client let the WebView load. It is saved with the instance state, and
     * when non-empty startWebView loads it instead of url, so a recreated activity returns to the
     * same page. onNewIntent clears it when the new url is non-empty.
     */
    @JvmField
    var lastPath: String? = null
    /**
     * Stops startWebView from loading twice. The first onPageFinished or any onReceivedError sets
     * it, and only onNewIntent clears it.
     */
    @JvmField
    var pageLoaded: Boolean = false
    /**
     * Set when the page reports that go_to_previous_screen is undefined, so the next
     * handleBackNavigation call uses the WebView history directly; that call clears it again.
     */
    @JvmField
    var pendingGoBack: Boolean = false
    /**
     * Extra request headers for loadUrl; postUrl sends none of them. Keys are nullable because
     * authorizationKey may be null, and entries are added but never removed, so headers from an
     * earlier intent remain after onNewIntent.
     */
    @JvmField
    val headerMap =
        HashMap<String?, String?>()
    @JvmField
    var postData: String? = null
    /**
     * When true, exitToHome starts HomeActivity before finishing; onSaveInstanceState unwraps it
     * with !!, so it must not become null.
     */
    @JvmField
    var startHomeRequired: Boolean? = false
    /**
     * Set by onShowFileChooser together with fileChooserCallback, from the chooser request of the
     * page.
     */
    @JvmField
    var fileChooserParams: WebChromeClient.FileChooserParams? = null

    @JvmField
    var viewModel: CommonBaseViewModel? = null
    @JvmField
    var flat: Flat? = null
    /**
     * Web camera request waiting for the runtime permission dialog; onRequestPermissionsResult
     * grants or denies it.
     */
    @JvmField
    var permissionRequest: PermissionRequest? = null
    /**
     * When true, the redirection check sends every host except initialHost to a custom tab,
     * whether or not it is whitelisted. Saved and restored with the instance state.
     */
    @JvmField
    var isHostInExclusion = false
    /**
     * Host of url as parsed in onCreate, or as restored; compared against each navigated host
     * while exclusion is active.
     */
    @JvmField
    var initialHost: String? = null
    /**
     * Set by openUPIHandler and by non-null callback URLs reported through WebViewUrlReloadUtil.
     */
    @JvmField
    var redirectionUrl: String? = null

    /**
     * FileProvider address the camera writes to; created by createCameraImageUri and uploaded when
     * the 1003 capture result is OK.
     */
    @JvmField
    var cameraImageUri: Uri? = null
    /**
     * The single pending chooser answer. deliverFileChooserResult and cancelFileChooser each
     * answer it and set it to null, so it is answered at most once.
     */
    @JvmField
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    @JvmField
    var errorScreenHandler: ErrorScreenHandler? = null
    /**
     * Drives WebView visibility in updateErrorScreen: true hides the view, false shows it. A
     * missing network in onStart or a load error sets it, and the first finished load clears it.
     */
    @JvmField
    var networkError = false

    override fun setupViews() {
    }

    /**
     * The order here matters: the binding and errorScreenHandler must exist before startWebView
     * runs, because it calls updateErrorScreen, which uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        binding = ActivityCustomWebviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        eventBus = EventbusImpl.instance
        errorScreenHandler = ErrorScreenHandler(errorScreenCallback, binding!!.errorScreen)
        handler = Handler()
        // A fresh launch reads the intent extras, which must be present; a missing
        // "StartHomeRequired" extra reads as false.
        if (savedInstanceState == null) {
            url = intent.extras!!.getString("url")
            authorizationKey = intent.extras!!.getString("authorization_key")
            authorizationValue = intent.extras!!.getString("authorization_value")
            postData = intent.extras!!.getString("PostData")
            startHomeRequired = intent.extras!!.getBoolean("StartHomeRequired")
        } else {
            // On recreation the fields come from the bundle written by onSaveInstanceState,
            // including lastPath, the exclusion flag and the initial host.
            url = savedInstanceState.getString("url")
            lastPath = savedInstanceState.getString("last_path")
            authorizationKey = savedInstanceState.getString("authorization_key")
            authorizationValue = intent.extras!!.getString("authorization_value")
            postData = savedInstanceState.getString("PostData")
            startHomeRequired = savedInstanceState.getBoolean("StartHomeRequired")
            isHostInExclusion = savedInstanceState.getBoolean("IsHostContainsInExlusion")
            initialHost = savedInstanceState.getString("InitialHost")
        }
        binding!!.toolbar.visibility = View.GONE
        viewModel = ViewModelProvider(this, UserProfileViewModelFactory.instance).get(CommonBaseViewModel::class.java)
        // Each observer is bound to this activity's lifecycle and receives the activity itself.
        viewModel!!.activeFlat.observe(this, WebviewFlatObserver(this))
        viewModel!!.recentSearches.observe(this, ExclusionListObserver(this))
        viewModel!!.selectedUris.observe(this, CustomWebviewUriObserver(this))
        adViewViewModel = ViewModelProvider(this, AdViewModelFactory.defaultInstance).get(AdViewViewModel::class.java)
        lifecycle.addObserver(adViewViewModel!!)
        // Headers are added only when an authorization value was passed. Example: key "k" and
        // value "v" give k→v, access-key from the stored profile when one exists, and the four
        // fixed client entries.
        if (authorizationValue != null) {
            headerMap[authorizationKey] = authorizationValue
            val userProfile: UserProfile? = AppController.getInstance().userProfile
            if (userProfile != null) {
                headerMap["access-key"] = userProfile.apiKey
            }
            headerMap["app-client"] = "N"
            headerMap["app-version"] = "4.2.0"
            headerMap["app-client-os-version"] = Build.VERSION.SDK_INT.toString()
            headerMap["device_type"] = "ANDROID"
        }
        // header values carry credentials, so only their presence and names are logged
        Log.debug(TAG, "mAuthorizationValue: " + if (authorizationValue == null) "null" else "****")
        Log.debug(TAG, "headerMap: " + headerMap.keys)
        Log.debug(TAG, "mUrl: $url")
        // initialHost is taken here, before any navigation, so later redirect checks compare
        // against the host first asked for.
        val uri = Uri.parse(url)
        initialHost = uri.host
        // An address on the dynamic-link host is first resolved through Firebase Dynamic Links
        // with listeners bound to this activity, and nothing loads here; any other host loads at
        // once.
        if ("app-links.example" == initialHost) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(uri)
                .addOnSuccessListener(this, WebviewDynamicLinkSuccessListener(this))
                .addOnFailureListener(this, DynamicLinkFailureListener(this))
        } else {
            startWebView()
        }
        val model = viewModel!!
        // Preferences are read on the view model's business executor, off the main thread.
        model.businessExecutor.submit(ReadPrefRunnable(model))
    }

    /**
     * setIntent replaces the stored intent so the reads below see the new extras; with a null
     * intent the old extras are read again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.debug(TAG, "onNewIntent")
        if (intent != null) {
            setIntent(intent)
        }
        url = this.intent.extras!!.getString("url")
        authorizationKey = this.intent.extras!!.getString("authorization_key")
        authorizationValue = this.intent.extras!!.getString("authorization_value")
        postData = this.intent.extras!!.getString("PostData")
        startHomeRequired = this.intent.extras!!.getBoolean("StartHomeRequired")
        if (authorizationValue != null) {
            headerMap[authorizationKey] = authorizationValue
            val userProfile: UserProfile? = AppController.getInstance().userProfile
            if (userProfile != null) {
                headerMap["access-key"] = userProfile.apiKey
            }
            headerMap["app-client"] = "N"
            headerMap["app-version"] = "4.2.0"
            headerMap["app-client-os-version"] = Build.VERSION.SDK_INT.toString()
            headerMap["device_type"] = "ANDROID"
        }
        // Resetting pageLoaded lets startWebView load again instead of returning at its guard.
        pageLoaded = false
        if (!TextUtils.isEmpty(url)) {
            lastPath = null
        }
        startWebView()
    }

    /**
     * Back is consumed and routed through onBackPressed. The volume keys call the page's
     * volumeDown or volumeUp and still fall through to super, so the default volume handling runs
     * as well.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            binding!!.webView.evaluateJavascript("volumeDown()", null)
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            binding!!.webView.evaluateJavascript("volumeUp()", null)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The toolbar home button follows the same back path as the hardware key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The page is told it left view before webView.onPause pauses it; onResume reverses the order,
     * resuming the WebView before the scripts run.
     */
    override fun onPause() {
        super.onPause()

        binding!!.webView.evaluateJavascript("window.mg_in_view = false", null)
        binding!!.webView.evaluateJavascript("mg_on_view_toggle(false)", null)
        binding!!.webView.onPause()
    }

    override fun onResume() {
        Log.debug(TAG, "onResume")
        super.onResume()
        binding!!.webView.onResume()

        binding!!.webView.evaluateJavascript("window.mg_in_view = true", null)
        binding!!.webView.evaluateJavascript("mg_on_view_toggle(true)", null)
    }

    /**
     * Data is refreshed on every start. With no active network the message is shown and
     * networkError hides the WebView until a later page load finishes.
     */
    override fun onStart() {
        Log.debug(TAG, "onStart")
        super.onStart()

        viewModel!!.refreshData()
        if (!ConnectivityUtil.isActiveNetworkConnected()) {
            networkError = true
            updateErrorScreen(true, "Please check your network connection or try after sometime.")
        }
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Saves the fields that onCreate restores on recreation; startHomeRequired is unwrapped with
     * !!.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("url", url)
        savedInstanceState.putString("last_path", lastPath)
        savedInstanceState.putString("authorization_key", authorizationKey)
        savedInstanceState.putString("authorization_value", authorizationValue)
        savedInstanceState.putString("PostData", postData)
        savedInstanceState.putBoolean("StartHomeRequired", startHomeRequired!!)
        savedInstanceState.putBoolean("IsHostContainsInExlusion", isHostInExclusion)
        savedInstanceState.putString("InitialHost", initialHost)
    }

    /* WEBVIEW */
    fun startWebView() {
        // Once pageLoaded is set, nothing below runs, so repeated calls do not reload. The method
        // finishes the activity for an empty or non-whitelisted url, installs both clients and the
        // bridge, then loads.
        if (pageLoaded) return
        // Called with show true and no message; WebView visibility still follows networkError
        // alone.
        updateErrorScreen(true, null)

        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        if (!isWhiteListed(url!!)) {
            finish()
            return
        }


        Log.debug(TAG, "startWebView()")

        binding!!.webView.webChromeClient = object : WebChromeClient() {

            // Console messages are logged. An error saying go_to_previous_screen is undefined
            // means the page has no back hook, so back navigation is retried with pendingGoBack
            // set, which makes it use the WebView history.
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                Log.debug(TAG, cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId())
                if (cm.message().contains("go_to_previous_screen is not defined")) {
                    pendingGoBack = true
                    handleBackNavigation()
                }
                return super.onConsoleMessage(cm)
            }

            // Alerts are logged and confirmed at once, so no dialog is shown and the page script
            // continues.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                Log.debug(TAG, message)
                result.confirm()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            // Only a request that includes camera or video capture, from a whitelisted origin,
            // goes further; anything else is denied. Example: a request for audio capture alone is
            // denied. With camera permission already held, video capture is granted now; otherwise
            // the request is stored and the permission dialog opens.
            override fun onPermissionRequest(request: PermissionRequest) {
                for (r in request.resources) {
                    Log.debug(TAG, "onPermissionRequest: r= " + r)
                }
                val wantsCamera = request.resources.any {
                    it == "android.permission.CAMERA" || it == "android.webkit.resource.VIDEO_CAPTURE"
                }
                if (!wantsCamera || !isWhiteListed(request.origin.toString())) {
                    request.deny()
                    return
                }
                val cameraPermissionGranted = ContextCompat.checkSelfPermission(
                    applicationContext,
                    "android.permission.CAMERA"
                ) == PackageManager.PERMISSION_GRANTED
                if (cameraPermissionGranted) {
                    grantVideoCapture(request)
                } else {
                    permissionRequest = request
                    requestCameraPermission()
                }
            }

            // Returning true means the WebView waits for the app to answer filePathCallback,
            // through deliverFileChooserResult or cancelFileChooser.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.debug(TAG, "onShowFileChooser()")
                // Cancel any existing callback
                fileChooserCallback?.onReceiveValue(null)

                fileChooserCallback = filePathCallback
                this@CustomWebviewActivity.fileChooserParams = fileChooserParams
                showImageSourceDialog()
                return true
            }
        }
        binding!!.webView.webViewClient = object : WebViewClient() {

            // Both overloads share shouldOverrideUrl. A false result makes them return true, which
            // cancels the load. An allowed address is recorded in lastPath before the default
            // handling lets the WebView load it.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val requestUrl = request.url
                if (!shouldOverrideUrl(requestUrl.toString())) return true
                lastPath = requestUrl.toString()
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (!shouldOverrideUrl(url)) return true
                lastPath = url
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Its result has the opposite sense of the WebView method: true lets the load
            // continue, and a null address is blocked. The decision comes from
            // WebViewUrlReloadUtil.handleUrl, which receives the current flat, the callbacks below
            // and the navigation view model.
            fun shouldOverrideUrl(url: String?): Boolean {
                Log.debug(TAG, "shouldOverrideUrlLoading $url")
                if (url == null) return false
                return WebViewUrlReloadUtil.handleUrl(this@CustomWebviewActivity, url, flat, object :
                    WebViewUrlReloadUtil.IWebViewRedirectionCallbacks {
                    // A null callback URL leaves the previous redirectionUrl in place.
                    override fun onCallbackUrl(callbackUrl: String?) {
                        if (callbackUrl != null)
                            redirectionUrl = callbackUrl
                    }

                    // The profile refresh runs on the view model's business executor; nothing
                    // happens when the view model is missing.
                    override fun onRefreshUserInfo() {
                        if (viewModel != null) {
                            viewModel!!.businessExecutor.execute(ProfileRefreshTask.instance)
                        }
                    }

                    // Stops the current load, then leaves through exitToHome.
                    override fun onClose() {
                        binding!!.webView.stopLoading()
                        exitToHome()
                    }

                    // An empty screen id is ignored; otherwise ScreenRedirection handles the call
                    // to action with the current flat and the given flat id and extra info.
                    override fun onOpenScreen(screenId: String?, flatId: String?, otherInfo: String?) {
                        if (!TextUtils.isEmpty(screenId)) {
                            ScreenRedirection.handleCallToAction(
                                screenId!!,
                                flat,
                                this@CustomWebviewActivity,
                                flatId,
                                otherInfo,
                                null,
                                null
                            )
                        }
                    }

                    override fun shouldOverrideUrl(host: String?): Boolean {
                        // hosts outside the app's domains, and while exclusion is active any host
                        // but the initial one, open in a custom tab
                        return if (host != null && (isHostInExclusion && host != initialHost
                                    || ServerAddresses.whitelistedHosts.none { isHostOfDomain(host, it) })
                        ) {
                            // Example: with exclusion off, a host outside every whitelisted domain
                            // passes the address being checked to CustomTabHelper.openCustomTab
                            // and returns false, so the outer check returns true and the WebView
                            // does not load it. A null host keeps the load in the WebView.
                            CustomTabHelper.openCustomTab(url, this@CustomWebviewActivity)
                            false
                        } else true
                    }

                }, navigationViewModel)
            }

            // Only the first finished page counts. It clears networkError, sets pageLoaded,
            // schedules the visibility runnable after 1000 ms and calls updateErrorScreen with
            // show false; later finishes only log.
            override fun onPageFinished(view: WebView, url: String?) {
                Log.debug(TAG, "onPageFinished: $pageLoaded")
                if (!pageLoaded) {
                    networkError = false
                    pageLoaded = true
                    pendingRunnable = WebviewViewVisibleRunnable(this@CustomWebviewActivity)
                    handler!!.postDelayed(pendingRunnable!!, 1000)
                    updateErrorScreen(false, null)
                }
            }

            // Each page start calls updateErrorScreen with show false, leaving visibility to
            // networkError.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                Log.debug(TAG, "onPageStarted:")
                updateErrorScreen(false, null)
            }

            // Any reported load error sets pageLoaded, so startWebView will not reload until
            // onNewIntent resets it. It also sets networkError, so updateErrorScreen hides the
            // WebView behind the message.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                Log.debug(TAG, "errorCode: $errorCode, isLoaded: $pageLoaded, failingUrl: $failingUrl")
                pageLoaded = true
                networkError = true
                updateErrorScreen(
                    true,
                    "Please check your network connection or try after sometime."
                )
            }

        }
        // JavaScript and DOM storage are enabled, zoom controls are off, and media may play
        // without a user gesture.
        binding!!.webView.settings.loadsImagesAutomatically = true
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        binding!!.webView.isScrollbarFadingEnabled = true

        binding!!.webView.settings.builtInZoomControls = false
        binding!!.webView.settings.displayZoomControls = false
        binding!!.webView.settings.pluginState = WebSettings.PluginState.ON
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.android;
        // those methods are called on a WebView background thread, not the main thread.
        binding!!.webView.addJavascriptInterface(this@CustomWebviewActivity, "android")
        binding!!.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding!!.webView.setDownloadListener(WebviewDownloadListener(this@CustomWebviewActivity))
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(binding!!.webView, true)
        binding!!.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // A non-empty POST body takes precedence: url is posted with it and headerMap is not sent.
        // Otherwise a non-empty lastPath is loaded with the headers, and if there is none, url is.
        if (!TextUtils.isEmpty(postData)) {
            binding!!.webView.postUrl(url!!, postData!!.toByteArray())
        } else {
            if (lastPath != null && lastPath!!.isNotEmpty()) {
                binding!!.webView.loadUrl(lastPath!!, headerMap)
            } else {
                binding!!.webView.loadUrl(url!!, headerMap)
            }
        }
    }

    /**
     * HomeActivity is launched in a new task only when startHomeRequired is true; the activity
     * finishes either way.
     */
    fun exitToHome() {
        if (startHomeRequired!!) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

    /**
     * Called from page script. The VIEW intent for url is resolved first, and the named package
     * and activity must be among its handlers; otherwise the call only logs. A match is launched
     * explicitly with request code 1004, whose result is handled in onActivityResult.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun openUPIHandler(
        upiPackage: String,
        activity: String,
        url: String,
        reDirectionUrl: String
    ) {
        redirectionUrl = reDirectionUrl
        val upiIntentPath =
            "upiPackage $upiPackage activity $activity url $url reDirectionUrl $reDirectionUrl"

        Log.debug(TAG, upiIntentPath)
        val piaUri = Uri.parse(url)
        val upiIntent = Intent(Intent.ACTION_VIEW, piaUri)
        val handlesUri = packageManager.queryIntentActivities(upiIntent, 0).any {
            it.activityInfo.applicationInfo.packageName == upiPackage && it.activityInfo.name == activity
        }
        if (!handlesUri) {
            Log.debug(TAG, "openUPIHandler: $upiPackage | $activity does not handle the given url")
            return
        }
        upiIntent.setClassName(upiPackage, activity)
        startActivityForResult(upiIntent, 1004)
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun upiHandlers(url: String): String {
        val urlPath = "upiHandlers url $url"

        Log.debug(TAG, urlPath)
        val sb = StringBuilder()
        val insufficientIntentPath = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, insufficientIntentPath)
        val packageManager = packageManager
        val resInfoList = packageManager.queryIntentActivities(intent, 0)
        var first = true
        for (resolveInfo in resInfoList) {
            val info = resolveInfo.activityInfo
            Log.debug(TAG, " :: " + info.applicationInfo.packageName + " | " + info.name)
            if (first) {
                sb.append(info.applicationInfo.packageName)
                        .append("|")
                        .append(info.name)
                first = false
            } else {
                sb.append(",")
                        .append(info.applicationInfo.packageName)
                        .append("|").append(info.name)
            }
        }
        Log.debug(TAG, "List of Upi Apps : $sb")
        return sb.toString()
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun navigationEventsFromWebView(widgetString: String?) {
        Log.debug(TAG, "navigationEventsFromWebView $widgetString")
        var model: NavigationModel? = null
        if (widgetString != null) {
            val actionScreen = Gson().fromJson(widgetString, Widgets::class.java)
            val widgets = Widgets::class.java.cast(actionScreen)
            if (widgets.action == null) {
                model = UnknownModel(
                    "CustomWebviewActivity",
                    this,
                    "Feature is not supported"
                )
            } else {
                if (widgets.action.action_type == null || isInvalidActionType(
                        widgets.action.action_type
                    )
                ) {
                    model = UnknownModel(
                        "CustomWebviewActivity",
                        this,
                        "Feature is not supported"
                    )
                } else {
                    if (ACTIONTYPES.valueOf(widgets.action.action_type) == ACTIONTYPES.FEATURE) {
                        model = if (FEATURES.BRAND_PAGE.name == widgets.action.action_id) {
                            FeatureNavigation.getFeatureNavigationModel(
                                widgets.action.action_id,
                                "NATIVE",
                                flat,
                                this,
                                widgets.payload,
                                null,
                                ServerAddresses.baseUrl + "creatives/" + widgets.action.call_to_action,
                                widgets.action.call_to_action
                            )
                        } else {
                            // Matches when the call to action equals REMINDER_SCREEN or contains
                            // it, as a deeplink whose path includes that name would.
                            if (FEATURES.REMINDER_SCREEN.name == widgets.action.call_to_action || widgets.action.call_to_action != null && widgets.action.call_to_action.contains(
                                    FEATURES.REMINDER_SCREEN.name
                                )
                            ) {
                                // the reminder model is built but not posted
                                FeatureNavigation.getFeatureNavigationModel(
                                    KotlinUtils.parseDeeplink(Uri.parse(widgets.action.call_to_action)).deeplinkPath,
                                    if (widgets.place != null) widgets.place else "CustomWebviewActivity",
                                    flat,
                                    this,
                                    widgets.payload
                                )
                                null
                            } else {
                                FeatureNavigation.getFeatureNavigationModel(
                                    widgets.action.call_to_action,
                                    if (widgets.place != null) widgets.place else "CustomWebviewActivity",
                                    flat,
                                    this,
                                    widgets.payload
                                )
                            }
                        }
                    } else {
                        model =
                            FeatureNavigation.getFeatureNavigationModel(
                                widgets.action.action_type,
                                if (widgets.place != null) widgets.place else "CustomWebviewActivity",
                                flat,
                                this,
                                widgets.payload,
                                null,
                                widgets.action.call_to_action
                            )
                    }
                }
            }
            // Call actions first ask for audio permission on the main thread. Everything else goes
            // through postValue, which may be called from the bridge's background thread.
            if (model is InitiateCallActionModel) {
                runOnUiThread(RequestAudioPermissionTask(this, model))
            } else {
                navigationViewModel.navigationLiveData.postValue(model)
            }
        }
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun metricsEventsFromWebView(widgetString: String?) {
        if (widgetString != null) {
            adViewViewModel!!.publishAdData(widgetString)
        }
    }

    @JavascriptInterface
    fun getNoticeDataAndOpenNoticeDetail(noticeId: String?) {
        // The notice runnable is moved to the main thread because bridge calls arrive on a
        // background thread.
        runOnUiThread(
            WebviewNoticeDetailRunnable(
                this,
                noticeId
            )
        )
    }

    @JavascriptInterface
    fun refreshHomesP2P(dataString: String?) {
        Log.debug(TAG, "refreshHomesP2P $dataString")
        // The refresh event is posted only when refreshP2P or refreshHomes is exactly TRUE; a null
        // flag counts as false.
        val browserPath = Gson().fromJson(dataString, RefreshHomesP2pModel::class.java)
        val temp = RefreshHomesP2pModel::class.java.cast(browserPath)
        if (java.lang.Boolean.TRUE == temp.refreshP2P || java.lang.Boolean.TRUE == temp.refreshHomes) {
            eventBus!!.post(HomesP2pRefreshTabProvider(temp))
        }
    }

    @JavascriptInterface
    fun requestCameraPermission() {
        Log.debug(TAG, "run: java script bridge get called : requestCameraPermission")
        if (!CommonUtility.hasCameraPermission(this)) {
            ActivityCompat.requestPermissions(
                this,
                cameraPermissionsRequest,
                PERMISSION_JS_CAMERA_REQUEST_CODE
            )
        } else {
            Log.debug(TAG, "checkCameraPermission camera permission already granted")
        }
    }

    /**
     * Grants only video capture, even when the page asked for the camera permission string; an
     * exception from grant is logged and not rethrown.
     */
    fun grantVideoCapture(request: PermissionRequest) {
        try {
            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } catch (e: Exception) {
            Log.error(TAG, "requestVideoCapture: ", e)
        }
    }

    /**
     * For code 224, the first denied result denies and drops the stored web request and shows a
     * toast, and each granted result before it grants video capture; this branch returns before
     * super. For code 223 every result must be granted: then a camera file address is made and
     * capture starts under 1003, otherwise the chooser is cancelled.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_JS_CAMERA_REQUEST_CODE) {
            Log.debug(TAG, "request permission received for: PERMISSION_JS_CAMERA_REQUEST_CODE")
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionRequest?.deny()
                    permissionRequest = null
                    Toast.makeText(this, "Please provide the camera permission to continue!", Toast.LENGTH_LONG).show()
                    break
                }
                Log.debug(TAG, "Camera permission granted")
                val request = permissionRequest
                if (request != null) {
                    grantVideoCapture(request)
                }
            }
            return
        }
        if (requestCode == 223) {
            var allGranted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please provide the permission to continue!", Toast.LENGTH_LONG).show()
                    allGranted = false
                    break
                }
            }
            if (!allGranted) {
                cancelFileChooser()
            } else {
                if (createCameraImageUri() == null) {
                    Toast.makeText(applicationContext, R.string.canNotopenCamera, Toast.LENGTH_LONG).show()
                    return
                }
                // The capture writes the photo to cameraImageUri through the "output" extra; a
                // missing camera app is caught and reported with a toast.
                val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
                cameraIntent.putExtra("output", cameraImageUri)
                try {
                    startActivityForResult(cameraIntent, 1003)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(applicationContext, "Cannot Open Camera", Toast.LENGTH_LONG).show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes: 1001 answers the page's file chooser, 1002 uploads picked files, 1003
        // uploads the camera photo, 1004 follows a UPI app, and 1005 reloads only on success.
        when (requestCode) {
            1001 -> {       // gallery pick for the file chooser
                if (resultCode != RESULT_OK) {
                    cancelFileChooser()
                    return
                }
                if (data == null) {
                    cancelFileChooser()
                    return
                }

                val uris: Array<Uri?>
                // Multiple selections arrive in clipData, which is checked before data. Example:
                // three picked images give a three-element array for the chooser callback.
                if (data.clipData != null) {
                    // Multiple images selected
                    val count = data.clipData!!.itemCount
                    uris = arrayOfNulls(count)
                    for (i in 0 until count) {
                        uris[i] = data.clipData!!.getItemAt(i).uri
                    }
                    deliverFileChooserResult(*uris)
                } else if (data.data != null) {
                    // Single image selected
                    deliverFileChooserResult(data.data)
                }
            }

            1002 -> {   // gallery pick for upload
                if (resultCode != RESULT_OK) {
                    cancelFileChooser()
                    return
                }
                if (data == null) {
                    cancelFileChooser()
                    return
                }

                val uris: Array<Uri?>
                if (data.clipData != null) {
                    val uploadNumber = data.clipData!!.itemCount
                    uris = arrayOfNulls(uploadNumber)
                    for (i in 0 until uploadNumber) {
                        uris[i] = data.clipData!!.getItemAt(i).uri
                    }
                    // requireNoNulls throws if any clip item had no address.
                    viewModel!!.uploadFiles(true, *uris.requireNoNulls())
                } else if (data.data != null) {
                    viewModel!!.uploadFiles(true, data.data!!)
                }
            }

            1003 -> {   // camera capture
                if (resultCode != RESULT_OK) {
                    cameraImageUri = null
                    cancelFileChooser()
                    return
                }

                // Needs the cameraImageUri set by createCameraImageUri earlier in this same
                // instance; the !! fails otherwise.
                viewModel!!.uploadFiles(false, cameraImageUri!!)
            }

            1004 -> {   // UPI app launched from openUPIHandler
                // Runs for every result code.
                runOnUiThread(WebviewLoadUrlRunnable(this@CustomWebviewActivity))
            }
            1005 -> {
                if (resultCode == RESULT_OK) {
                    runOnUiThread(WebviewLoadUrlTask(this@CustomWebviewActivity))
                }
            }
        }
    }

    /**
     * Returns null when no media file can be made. Otherwise it stores and returns a content
     * address under the FileProvider authority, which must match the provider declared for the
     * app.
     */
    fun createCameraImageUri(): Uri? {
        val photoFile =
            CameraUtils.createMediaFile(null, true) ?: return null

        cameraImageUri = FileProvider.getUriForFile(
            this,
            "com.selrivo.user.bah.provider",
            photoFile
        )
        return cameraImageUri
    }

    override fun onDestroy() {
        Log.debug(TAG, "onDestroy")
        super.onDestroy()
        // The WebView is destroyed and the delayed visibility runnable removed, so that runnable
        // cannot run after destruction.
        binding!!.webView.destroy()
        if (handler != null && pendingRunnable != null) {
            handler!!.removeCallbacks(pendingRunnable!!)
        }
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }


    /**
     * A shown error screen exits at once. With WebView history, back calls the page's
     * go_to_previous_screen hook unless pendingGoBack is set, in which case the WebView goes back
     * itself. With no history the activity exits. Example: the hook is undefined, the console
     * error sets pendingGoBack and calls back here, and goBack runs.
     */
    fun handleBackNavigation() {
        if (errorScreenHandler!!.isErrorShown()) {
            exitToHome()
            return
        }

        if (binding!!.webView.canGoBack()) {
            if (pendingGoBack) {
                pendingGoBack = false
                binding!!.webView.goBack()
            } else {
                binding!!.webView.loadUrl("javascript:go_to_previous_screen()")
            }
        } else {
            exitToHome()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun deliverFileChooserResult(vararg uris: Uri?) {
        fileChooserCallback?.onReceiveValue(uris as Array<Uri>)
        fileChooserCallback = null
    }

    /**
     * An empty array tells the page no file was chosen; the callback is then cleared.
     */
    fun cancelFileChooser() {
        fileChooserCallback?.onReceiveValue(arrayOf())
        fileChooserCallback = null
    }


    @Suppress("DEPRECATION")
    fun showImageSourceDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setOnCancelListener(CustomWebviewCancelListener(this))
        builder.setTitle(R.string.title_fragment_capture_image)
        builder.setItems(R.array.source_image, FileChooserClickListener(this@CustomWebviewActivity))
        builder.create().show()
    }


    /**
     * The show flag only reaches the error handler; WebView visibility follows networkError.
     * Example: show true with networkError false shows the error screen while the WebView stays
     * visible.
     */
    fun updateErrorScreen(show: Boolean, message: String?) {
        errorScreenHandler!!.showError(show, message)
        binding!!.webView.visibility = if (networkError) View.GONE else View.VISIBLE
    }

    companion object {
        private const val TAG = "CustomWebviewActivity"
        /**
         * Request code for camera permission asked on behalf of web content;
         * onRequestPermissionsResult matches on it.
         */
        private const val PERMISSION_JS_CAMERA_REQUEST_CODE = 224
        @JvmField
        val cameraPermissions = arrayOf("android.permission.CAMERA")
        @JvmField
        val cameraPermissionsRequest = arrayOf("android.permission.CAMERA")

        @JvmStatic
        fun createIntent(context: Context, url: String, source: String?): Intent {
            val intent = Intent(context, CustomWebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("source", source)
            return intent
        }

        @JvmStatic
        fun isWhiteListed(url: String): Boolean {
            return try {
                val uri = URL(url)
                val host = uri.host
                var match = false
                for (domain in ServerAddresses.whitelistedHosts) {
                    if (isHostOfDomain(host, domain)) {
                        match = true
                        break
                    }
                }
                Log.debug(TAG, "isWhiteListed: $match, host: $host")
                match
            } catch (e: MalformedURLException) {
                Log.error(TAG, e.message, e)
                false
            }
        }

        /**
         * Comparison ignores case. A domain with a leading dot matches the bare domain and any
         * subdomain; without it, the host must equal the domain or end with a dot plus the domain.
         * Example: for "example.com", "a.example.com" matches and "badexample.com" does not. A
         * null or empty value on either side gives false.
         */
        private fun isHostOfDomain(host: String?, domain: String?): Boolean {
            if (host.isNullOrEmpty() || domain.isNullOrEmpty()) return false
            val h = host.lowercase()
            val d = domain.lowercase()
            if (d.startsWith(".")) return h.endsWith(d) || h == d.substring(1)
            return h == d || h.endsWith(".$d")
        }

        /* INTENTS ****************************************************************************************************/
        @JvmStatic
        fun createIntentWithAuth(
            context: Context,
            url: String,
            authorizationKey: String?,
            authorizationValue: String?,
            source: String?
        ): Intent {
            val intent = Intent(context, CustomWebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("authorization_key", authorizationKey)
            intent.putExtra("authorization_value", authorizationValue)
            intent.putExtra("source", source)
            return intent
        }

        @JvmStatic
        fun createIntentWithPostData(
            context: Context,
            url: String,
            postData: String?
        ): Intent {
            val intent = Intent(context, CustomWebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("PostData", postData)
            return intent
        }

        @JvmStatic
        fun createPostDataIntent(context: Context, url: String, postData: String?): Intent {
            val intent = Intent(context, CustomWebviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("PostData", postData)
            return intent
        }

        @JvmStatic
        fun createUrlIntent(context: Context, url: String): Intent {
            val intent = Intent(context, CustomWebviewActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }

        @JvmStatic
        fun createStartHomeIntent(context: Context, url: String, postData: String?): Intent {
            val intent = Intent(context, CustomWebviewActivity::class.java)
            intent.putExtra("url", url)
            if (postData != null) intent.putExtra("PostData", postData)
            intent.putExtra("StartHomeRequired", true)
            return intent
        }
    }
}
