/*
 * Shows an ad in two WebViews: a static one that loads the url passed in, and a scrollable one
 * that loads the success URL published by the view model. onCreate restores creative_id, source
 * and url from the intent or the saved state. It then starts the view model, observes its success
 * URL and error message, and calls setupWebViews. setupWebViews installs clients on both views and
 * either shows the network message or loads the static page and asks the view model for the
 * creative's events. The success URL can arrive before or after the static page finishes. Both
 * paths end in loadScrollableUrl, with pageFinished deciding which one fires.
 */
package com.selrivo.user.modules.adView.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorRes
import androidx.lifecycle.ViewModelProvider
import com.selrivo.adsdk.R
import com.selrivo.user.common.platform.WebViewUrlReloadUtil
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivityAddViewBinding
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewModelFactory
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.logging.Log

class AdViewActivity : MgBaseActivity() {

    lateinit var adViewModel: AdViewViewModel

    // Lazy initialization for binding
    private val binding: Lazy<ActivityAddViewBinding> = lazy {
        // Inflated on first access, which is setContentView in onCreate. It is not attached to
        // parentView here.
        ActivityAddViewBinding.inflate(layoutInflater, parentView, false)
    }

    // Lazy initialization for the handler
    private val handler: Lazy<Handler> = lazy {
        // Created on first access. onDestroy clears anything queued on it.
        Handler(Looper.getMainLooper())
    }

    /**
     * Set to true when the static page finishes. It gates the successUrl observer and is not reset
     * by a retry.
     */
    var pageFinished = false

     /**
      * The error screen's retry action routes to onRetry.
      */
     private val errorScreenCallback : ErrorScreenHandler.ErrorScreenCallBack  = ErrorScreenHandler.ErrorScreenCallBack {
         onRetry()
     }

    // Restores the toolbar state and reloads the web views
    override fun onRetry() {
        // Hides the error bar (no message), then rebuilds both WebViews. This installs fresh
        // clients and reloads the static url.
        configureActionBar(false,null,R.color.white)
        setupWebViews()
    }

    override fun configureActionBar(
        isVisible: Boolean,
        errorMessage: String?,
        @ColorRes bgColorRes: Int
    ) {
        // The action bar is shown without a title and with the home icon before the base class
        // applies visibility, message and colour.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.show()

        super.configureActionBar(isVisible, errorMessage, bgColorRes)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * These three come from the intent or the saved bundle. They are written back in
     * onSaveInstanceState so recreation keeps them.
     */
    private var creativeId: String? = null
    private var source: String? = null
    private var url: String? = null

    fun setupWebViews() {
        // Initialize the static WebView
        binding.value.wvStatic.apply {
            configureWebView()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageFinished = true
                    // If the success URL arrived while the page was still loading, the observer
                    // skipped it because pageFinished was false, so it is picked up here instead.
                    val resourceUrl = adViewModel.successUrl.value
                    if (resourceUrl != null)
                        loadScrollableUrl(resourceUrl)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Log.d("AdViewActivity", error?.toString())
                    Log.d("AdViewActivity", "isForMainFrame : " + request?.isForMainFrame.toString())

                    // On a main frame error or without network, stop loading and show the network message.
                    if (request?.isForMainFrame == true || !ConnectivityUtil.isConnected()) {
                        binding.value.wvStatic.stopLoading()
                        configureActionBar(
                            true,
                            "Please check your network connection.",
                            R.color.white
                        )
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // HTTP error responses are only logged. They never show the error bar.
                    Log.d("AdViewActivity", errorResponse?.reasonPhrase)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    if(url != null){
                        // When handleUrl returns false, returning true tells the WebView not to
                        // load the URL itself. Otherwise the default decision applies. Of these
                        // callbacks only onClose acts, by closing the activity.
                        val loadResource = WebViewUrlReloadUtil.handleUrl(
                            this@AdViewActivity,
                            url,
                            callbacks = object: WebViewUrlReloadUtil.IWebViewRedirectionCallbacks {
                                override fun onOpenScreen(path: String?, url: String?, type: String?) {
                                }

                                override fun onClose() {
                                    finish()
                                }

                                override fun onRefreshUserInfo() {
                                }

                                override fun shouldOverrideUrl(url: String?): Boolean {
                                    return true
                                }

                                override fun onCallbackUrl(processedUrl: String?) {
                                }
                            },
                            navigationViewModel = navigationViewModel
                        )
                        if(!loadResource){
                            return true
                        }
                    }
                return super.shouldOverrideUrlLoading(view, url)
                }
            }

        }

        // Initialize the scrollable WebView
        binding.value.wvScrollable.apply {
            configureWebView()
            webChromeClient = object : WebChromeClient() {
                // WebChromeClient reports 0 to 100. The bar hides at 100, and loadScrollableUrl
                // shows it again for the next load.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    val progress = newProgress
                    binding.value.progressBar.progress = progress
                    if (progress == 100) {
                        binding.value.progressBar.visibility = View.INVISIBLE
                    }
                }

            }
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Log.d("AdViewActivity", error?.toString())
                    Log.d("AdViewActivity", "isForMainFrame : " + request?.isForMainFrame.toString())

                    // On a main frame error or without network, stop loading and show the network message.
                    if (request?.isForMainFrame == true || !ConnectivityUtil.isConnected()) {
                        binding.value.wvScrollable.stopLoading()
                        configureActionBar(
                            true,
                            "Please check your network connection.",
                            R.color.white
                        )
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    Log.d("AdViewActivity", errorResponse?.reasonPhrase)
                }
            }
        }

        // Matches the 0 to 100 range of onProgressChanged.
        binding.value.progressBar.max = 100
        // If any of the three values is missing, the network message is shown and nothing loads.
        // For example, an intent without "source" never loads the static page.
        if (creativeId == null || source == null || url == null)
            configureActionBar(
                true,
                "Please check your network connection.",
                R.color.white
            )
        else{

            //Loading the static web view.
            binding.value.wvStatic.loadUrl(url!!)

            // The !! casts cannot throw here, because the null check above has already passed.
            adViewModel.publishEventsEligibleForCreativeId(creativeId!!,source!!)
        }
    }

    fun loadScrollableUrl(resourceUrl: String?) {
        // A null or empty URL returns without touching the link text, progress bar or scrollable
        // view.
        if(resourceUrl.isNullOrEmpty())
            return
        // Load the URL into the scrollable WebView
        binding.value.progressBar.progress = 1
        binding.value.tvLink.text = resourceUrl
        binding.value.tvLink.visibility = View.VISIBLE
        binding.value.progressBar.visibility = View.VISIBLE
        binding.value.wvScrollable.loadUrl(resourceUrl)
    }

    /**
     * Applied to both views, so the static and scrollable pages run with identical settings.
     */
    private fun WebView.configureWebView() {
        settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setGeolocationEnabled(true)
            mediaPlaybackRequiresUserGesture = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null) // Enable hardware acceleration
    }

    @JavascriptInterface
    fun metricsEventsFromWebView(data: String?) {
        Log.d("AdViewActivity", "metricsEventsFromWebView: data: $data")
        if (data != null) {
            adViewModel.publishAdData(data)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // First access to binding, so the layout is inflated here.
        setContentView(binding.value.root)

        // Wires the base layout's error screen so its retry calls onRetry.
        ErrorScreenHandler(errorScreenCallback, baseBinding.errorScreen)


        supportActionBar?.hide()

        binding.value.toolbar.setNavigationOnClickListener { finish() }

        // The static page starts hidden.
        binding.value.wvStatic.visibility = View.INVISIBLE

        // A fresh launch reads the intent extras, and extras!! throws if the intent carries none.
        // A recreation reads the bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            creativeId = intent.extras!!.getString("creative_id")
            source = intent.extras!!.getString("source")
            url = intent.extras!!.getString("url")
        }else{
            creativeId = savedInstanceState.getString("creative_id")
            source = savedInstanceState.getString("source")
            url = savedInstanceState.getString("url")

        }
        // The view model comes from the factory and is retained across configuration changes. As a
        // lifecycle observer it follows this activity's lifecycle.
        adViewModel = ViewModelProvider(this, AdViewModelFactory.defaultInstance).get(AdViewViewModel::class.java)
        lifecycle.addObserver(adViewModel)
        // On the bus now: the creative is asked for below, and an answer before onStart would be lost.
        adViewModel.onStart(this)
        adViewModel.successUrl.observe(this) { resourceUrl ->
            if (pageFinished)
                // The URL is loaded now only if the static page has finished. Otherwise
                // onPageFinished reads successUrl.value and loads it then.
                loadScrollableUrl(resourceUrl)
        }
        adViewModel.errorMessage.observe(this) { message ->
            configureActionBar(true, message, R.color.white)
        }

         // Runs last, because it calls into the view model, which must already be created and
         // started.
         setupWebViews()
    }

    override fun onDestroy() {
        // Drops pending handler work before the activity is torn down.
        handler.value.removeCallbacksAndMessages(null)
        super.onDestroy()

        // Both WebViews are destroyed after super.onDestroy, releasing their pages.
        binding.value.wvStatic.apply {
            destroy()
        }
        binding.value.wvScrollable.apply {
            destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the static WebView is paused and resumed with the activity.
        binding.value.wvStatic.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.value.wvStatic.onResume()
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match those read in onCreate, or a recreated activity finds null and
        // shows the network message.
        outState.putString("creative_id", creativeId)
        outState.putString("source", source)
        outState.putString("url", url)
    }
}
