/*
 * Displays a web page in a WebView and lets the user send a request through a button, with
 * progress shown through showProgress. flatId comes from the launching intent's PARAM1 extra, or
 * from saved state after recreation, and is written back when state is saved. onCreate connects
 * RightToForgetViewModel's two LiveData results and the button to listeners, some of which receive
 * the activity itself. onResume sets up the WebView and loads the page only while webPageLoaded is
 * false. requestPending, which is cleared when eraseOtpResult emits, keeps the back button from
 * closing the screen.
 */
package com.selrivo.user.modules.userprofile.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.userprofile.ui.viewmodel.RightToForgetViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import app.profile.ui.listeners.RightToForgetOtpObserver
import app.profile.ui.listeners.RightToForgetRequestClickListener

class RightToForgetActivity : MgBaseActivity() {
    /**
     * The view is looked up lazily so that the lookup runs only after setContentLayout in onCreate
     * has set the layout. An earlier access would not find the view.
     */
    private val webView: WebView by lazy { findViewById(R.id.webView) }

    /**
     * Clearing webPageLoaded makes the next onResume set up the WebView and load the page again,
     * until onPageFinished or onReceivedError sets the flag once more.
     */
    fun loadPrivacyPage() {
        webPageLoaded = false
        webView.loadUrl("https://static.apphost.example/rap/info/privacy/privacy.html")
    }
    lateinit var flatId: String
    /**
     * Set to true by onPageFinished and also by onReceivedError, so a failed load likewise stops
     * later onResume calls from loading again.
     */
    private var webPageLoaded: Boolean = false
    /**
     * Public so that listeners built with this activity can read or set it. While it is true,
     * pressing back does not finish the activity.
     */
    var requestPending: Boolean = false

    lateinit var viewModel: RightToForgetViewModel

    companion object {
        const val PARAM1 = "param1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_right_to_forget)
        // Saved state takes precedence over the intent extras. A missing value in either source
        // gives an empty string.
        if (savedInstanceState != null) {
            flatId = savedInstanceState.getString(PARAM1, "")
        } else {
            flatId = intent.extras?.getString(PARAM1, "") ?: ""
        }
        viewModel =
            ViewModelProvider(this, UserProfileViewModelFactory.instance).get(RightToForgetViewModel::class.java)
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        requestPending = false
        viewModel.eraseSubmitResult.observe(this, RightToForgetOtpObserver(this))
        // Any emission, whatever its value, clears the pending flag and hides progress, so back
        // can close the screen again.
        viewModel.eraseOtpResult.observe(this) {
            requestPending = false
            showProgress(false, null)
        }
        findViewById<Button>(R.id.forgetRequestButton).setOnClickListener(RightToForgetRequestClickListener(this))

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PARAM1, flatId)
    }

    override fun onResume() {
        super.onResume()
        // Because the flag starts false, the first resume of each new instance always loads the
        // page. After that, coming back from the background does not reload it.
        if (!webPageLoaded) {
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    webPageLoaded = true
                    showProgress(false, null)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showProgress(true, null)
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    webPageLoaded = true
                    // Unlike the success path, this keeps progress visible with the message shown.
                    // Since the flag is now true, later resumes do not retry the load.
                    showProgress(true, "Please check your network connection or try after sometime.")

                }
            }
            webView.apply {
                settings.apply {
                    loadsImagesAutomatically = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
            }
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webView.isScrollbarFadingEnabled = true

            webView.settings.builtInZoomControls = false
            webView.settings.displayZoomControls = false
            // Downloads are handed over to an external app
            webView.setDownloadListener { url, _, _, _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)


            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.loadUrl("https://static.apphost.example/rap/info/privacy/privacy.html")
        }
    }

    override fun onBackPressed() {
        // Back first steps through the WebView history. Once no history is left, it finishes the
        // activity only when no request is pending; otherwise the press does nothing.
        if (webView.canGoBack()) {
            webView.goBack()
        } else if (!requestPending) {
            finish()
        }
    }
}
