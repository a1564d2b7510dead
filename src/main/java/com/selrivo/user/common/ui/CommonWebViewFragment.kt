/*
 * Hosts a WebView that loads a URL assembled from the fragment arguments and the active flat, and
 * turns page events into native navigation, ad metrics and file picks. Page loading starts only
 * when activeFlat emits: that observer installs the web and chrome clients, then calls loadUrl. A
 * file request from the chrome client is stored in filePathCallback, and the dialog then starts
 * the camera, gallery or file launcher. sendFileChooserResult or cancelFileChooser answer the
 * request and clear it, so each request is answered at most once. Pause and resume set
 * window.mg_in_view and call mg_on_view_toggle in the page, and any home effect event reloads the
 * page.
 */
package com.selrivo.user.common.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.enum_.FeatureEnums
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.CommonWebviewFragmentBinding
import com.selrivo.user.databinding.LayoutWebviewNoConnectionBinding
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewModelFactory
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.entity.HomeEffect
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

class CommonWebViewFragment : CommonBaseFragment() {


    /**
     * Request code sent with the camera permission request in showImageSourceDialog.
     */
    val permissionRequestCode = 223

    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
    )

    val TAG = "CommonWebViewFragment"
    /**
     * Taken from the main binding in onCreateView; showNoConnectionView toggles it against the
     * WebView.
     */
    private lateinit var noConnectionBinding: LayoutWebviewNoConnectionBinding

    /**
     * Last value from activeFlat, or null until the first emission. loadUrl uses it to build the
     * URL, and navigation models and URL handling receive it.
     */
    var flat: Flat? = null

    private val adViewModelFactory by lazy { AdViewModelFactory.defaultInstance }

    /**
     * The argument values are read once, on first access, so arguments must already be set, as
     * newInstance does; with no arguments they are null.
     */
    val url by lazy { arguments?.getString(ARG_URL) }
    private val postData by lazy { arguments?.getString(ARG_POST_DATA) }
    private val authorizationKey by lazy { arguments?.getString(AUTHORIZATION_KEY) }
    private val authorizationValue by lazy { arguments?.getString(AUTHORIZATION_VALUE) }
    /**
     * Falls back to false when there are no arguments.
     */
    private val isBaseUrl by lazy { arguments?.getBoolean(IS_BASE_URL) ?: false }
    private val pageOrigin by lazy { arguments?.getString(PAGE_ORIGIN) }


    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; the
     * fragment must be attached on first access.
     */
    internal val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    }

    val commonBaseViewModel: CommonBaseViewModel by lazy {
        val viewModelStoreOwner = requireActivity()
        ViewModelProvider(viewModelStoreOwner)[CommonBaseViewModel::class.java]
    }
    val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    /**
     * Scoped to this fragment and built with the ad factory; onViewCreated adds it as an observer
     * of the fragment lifecycle.
     */
    private val adViewViewModel: AdViewViewModel by lazy {
        val viewModelStoreOwner = this
        ViewModelProvider(viewModelStoreOwner, adViewModelFactory).get(AdViewViewModel::class.java)
    }

    private val tabChangeObserver: Observer<Int> = Observer {
        Log.d(TAG, "tabChangeAction $it")
    }
    /**
     * Reloads on every effect event, whatever its content.
     */
    private val homeEffectObserver: Observer<ContentWrapper<HomeEffect>> = Observer {
        binding.webView.reload()
    }
    /**
     * Each emission replaces both clients and loads the URL again, so switching flats reloads the
     * page with the new flat.
     */
    private val flatObserver: Observer<Flat?> = Observer {
        flat = it
        binding.webView.webViewClient = CommonWebViewFragmentWebViewClient(this)
        binding.webView.webChromeClient = CommonWebViewFragmentChromeClient(this)
        loadUrl()
    }

    /**
     * Pending WebView file chooser callback, set by the chrome client and set back to null once
     * answered.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Output location for the camera capture, set by createCameraImageUri.
     */
    var cameraImageUri: Uri? = null
    /**
     * Used to build the intent for the generic file choice in showImageSourceDialog.
     */
    var fileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * Set by the web view client after it posts the delayed toggle. Nothing in these files resets
     * it, so the toggle is posted at most once per fragment instance.
     */
    var reloadScheduled: Boolean = false
    /**
     * Main-thread handler created in onCreateView; onDestroyView removes reloadRunnable from it.
     */
    var handler: Handler? = null
    var reloadRunnable: Runnable? = null

    /**
     * The launchers are registered while the fragment is constructed, because the Activity Result
     * API requires registration before the fragment is created. With EXTRA_OUTPUT the camera
     * returns no URI, so the URI prepared beforehand is sent instead.
     */
    var cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && cameraImageUri != null) {
                sendFileChooserResult(arrayOf(cameraImageUri!!))
            } else {
                cancelFileChooser()
            }
        }
    var galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // ACTION_PICK returns the chosen item's URI as the result intent's data.
                val uri = result.data?.data
                if (uri != null) {
                    sendFileChooserResult(arrayOf(uri))
                } else {
                    cancelFileChooser()
                }
            } else {
                cancelFileChooser()
            }
        }
    var fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) {
                cancelFileChooser()
            } else {
                // parseResult turns the result intent into a URI array; its null result is passed
                // on unchanged.
                sendFileChooserResult(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data!!))
            }
        }

    lateinit var binding: CommonWebviewFragmentBinding

    /**
     * Inflates and sets up the view layout for the WebView fragment.
     *
     * @param inflater           the layout inflater
     * @param container          the container view
     * @param savedInstanceState the saved instance state
     * @return the inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before the web view client can post to it in onPageFinished.
        handler = Handler(Looper.getMainLooper())
        binding = CommonWebviewFragmentBinding.inflate(inflater, container, false)
        noConnectionBinding = binding.noConnection
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The pending toggle is removed from the handler here, so it cannot run against this view
        // after teardown.
        binding.webView.destroy()
        if (handler != null && reloadRunnable != null) {
            handler!!.removeCallbacks(reloadRunnable!!)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The page is told it left view before WebView.onPause. onResume does the reverse: it
        // resumes the WebView first and then notifies the page.
        binding.webView.evaluateJavascript("window.mg_in_view = false", null)
        binding.webView.evaluateJavascript("mg_on_view_toggle(false)", null)
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.evaluateJavascript("window.mg_in_view = true", null)
        binding.webView.evaluateJavascript("mg_on_view_toggle(true)", null)
    }

    /**
     * Registers the observers and sets up the no-connection view after the view is created.
     *
     * @param view               the view
     * @param savedInstanceState the saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The old registration is removed first because LiveData rejects one observer object under
        // two owners, and viewLifecycleOwner is a new object each time the view is recreated. If
        // activeFlat already holds a value, it is delivered at once and the page starts loading.
        commonBaseViewModel.activeFlat.removeObserver(flatObserver)
        commonBaseViewModel.activeFlat.observe(viewLifecycleOwner, flatObserver)
        // Each URI set from the shared model goes to the pending callback, and is ignored when
        // none is pending.
        commonBaseViewModel.selectedUris.observe(viewLifecycleOwner) { sendFileChooserResult(it) }

        commonBaseViewModel.refreshData()

        // Connectivity is checked once up front. Retry hides the message and loads again.
        showNoConnectionView(!ConnectivityUtil.isConnected())
        noConnectionBinding.retryButton.setOnClickListener {
            showNoConnectionView(false)
            loadUrl()
        }


        Log.d(TAG, "tabChangeAction removeObserver ")
        homeViewModel.badgeCount.removeObserver(tabChangeObserver)
        homeViewModel.badgeCount.observe(viewLifecycleOwner, tabChangeObserver)

        homeViewModel.effectEvent.removeObserver(homeEffectObserver)
        homeViewModel.effectEvent.observe(viewLifecycleOwner, homeEffectObserver)

        // Observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(adViewViewModel)
    }

    /**
     * JavaScript interface to handle metrics events from the web view.
     *
     * @param data the data received from the JavaScript
     */
    @JavascriptInterface
    fun metricsEventsFromWebView(data: String?) {
        // Null data is dropped; any other string goes to the ad view model unchanged.
        data?.let {
            adViewViewModel.publishAdData(data)
        }
    }

    /**
     * JavaScript interface to handle navigation events from the web view.
     *
     * @param data the data received from the JavaScript
     */
    @JavascriptInterface
    fun navigationEventsFromWebView(data: String?) {
        data?.let {

            // Gson throws JsonSyntaxException on malformed JSON, and that exception is raised on
            // the JavaScript bridge thread.
            val widgets = Gson().fromJson(data, Widgets::class.java)

            val action = widgets.action
            // With no place in the payload, the fragment TAG is used as the place.
            val place = widgets.place ?: TAG

            // A missing action_type gives UnknownModel, FEATURE takes the branches below, and any
            // other type becomes the feature key. ACTIONTYPES.valueOf throws
            // IllegalArgumentException for a name the enum lacks.
            val nextFragment = if (action?.action_type == null) {
                UnknownModel(TAG, requireActivity())
            } else if (ACTIONTYPES.valueOf(action.action_type) == ACTIONTYPES.FEATURE) {

                // BRAND_PAGE passes place "NATIVE" and a creatives URL; call_to_action "abc" gives
                // cmpMobileUrl + "creatives/abc". A call_to_action equal to or containing
                // REMINDER_SCREEN is parsed as a deep link, and its deeplinkPath becomes the key.
                // Any other call_to_action is itself the key.
                val featureName =
                    if (FEATURES.BRAND_PAGE.name == action.action_id) {
                        FeatureNavigation.getFeatureNavigationModel(
                            action.action_id,
                            "NATIVE",
                            flat,
                            requireActivity(),
                            widgets.payload,
                            null,
                            ServerAddresses.cmpMobileUrl + "creatives/" + action.call_to_action
                            , action.call_to_action
                        )
                    } else if (FeatureEnums.REMINDER_SCREEN.name == action.call_to_action || action.call_to_action?.contains(FeatureEnums.REMINDER_SCREEN.name) == true) {
                        val uri = Uri.parse(action.call_to_action)
                        val handleDeepLink = KotlinUtils.getDeeplinkModel(uri)
                        FeatureNavigation.getFeatureNavigationModel(
                            handleDeepLink.deeplinkPath,
                            place,
                            flat,
                            requireActivity(),
                            payload = widgets.payload
                        )
                    } else {
                        FeatureNavigation.getFeatureNavigationModel(
                            action.call_to_action,
                            place,
                            flat,
                            requireActivity(),
                            widgets.payload
                        )
                    }

                featureName
            } else {
                FeatureNavigation.getFeatureNavigationModel(
                    action.action_type,
                    place, flat, requireActivity(),
                    widgets.payload, callToAction = action.call_to_action
                )
            }
            // Called on the JavaScript bridge thread, so the value is posted
            navigationViewModel.navigationLiveData.postValue(nextFragment)
        }
    }


    /**
     * Creates a URI for capturing a photo using the camera.
     *
     * @return the created URI, or null if creation fails
     */
    fun createCameraImageUri(): Uri? {
        // Cleared first, so a failed file creation leaves it null and the camera result handler
        // then cancels the chooser.
        cameraImageUri = null
        val imageFile = CameraUtils.createMediaFile(null, true) ?: return null

        // getUriForFile needs a provider declared with this authority whose paths cover the file;
        // it throws IllegalArgumentException otherwise.
        cameraImageUri = FileProvider.getUriForFile(
            requireContext(),
            "com.selrivo.user.bah.provider",
            imageFile
        )
        return cameraImageUri
    }

    /**
     * Hands the chosen files to the pending file chooser callback.
     */
    fun sendFileChooserResult(uris: Array<Uri>?) {
        // Clearing the callback after answering makes later calls no-ops until the chrome client
        // stores a new one.
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(uris)
            filePathCallback = null
        }
    }

    /**
     * Answers the pending file chooser callback with no files.
     */
    fun cancelFileChooser() {
        if (filePathCallback != null) {
            // An empty array tells the page that no file was chosen.
            filePathCallback!!.onReceiveValue(emptyArray())
            filePathCallback = null
        }
    }

    /**
     * Loads the URL from the arguments, as POST, with an authorization header or plainly.
     */
    fun loadUrl() {
        // With isBaseUrl, the URL is rebuilt from url, the flat and the user profile. A page
        // origin is added with "&", so a URL ending in "?a=1" with origin "home" becomes
        // "...?a=1&page_origin=home".
        var webUrl = url
        if (isBaseUrl) {
            webUrl = CommonUtility.buildAuthenticatedUrl(url, flat, AppController.getInstance().userProfile)
        }
        val origin = pageOrigin
        if (origin != null) {
            webUrl = webUrl + "&page_origin=" + origin
        }
        Log.d(TAG, " URL -> $webUrl")
        // POST data takes priority over the header, the header is sent only when both key and
        // value are present, and a null URL loads nothing.
        if (postData != null) {
            if (webUrl != null) {
                binding.webView.postUrl(webUrl, postData!!.toByteArray())
            }
        } else if (authorizationKey != null && authorizationValue != null) {
            val headers = HashMap<String, String>()
            headers[authorizationKey!!] = authorizationValue!!
            if (webUrl != null) {
                binding.webView.loadUrl(webUrl, headers)
            }
        } else if (webUrl != null) {
            binding.webView.loadUrl(webUrl)
        }
    }

    /**
     * Shows either the no-connection view or the web view.
     */
    fun showNoConnectionView(show: Boolean) {
        // Exactly one of the WebView and the no-connection view is shown at a time.
        if (show) {
            noConnectionBinding.noConnection.show()
            binding.webView.hide()
        } else {
            binding.webView.show()
            noConnectionBinding.noConnection.hide()
        }
    }

    /**
     * Shows the dialog for choosing where the file comes from.
     */
    fun showImageSourceDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        // Dismissing the dialog by back press or an outside tap answers the request with no files.
        builder.setOnCancelListener { cancelFileChooser() }
        builder.setTitle(R.string.title_fragment_capture_image)
        // Item 0 captures with the camera, item 1 picks from the gallery, and any other item uses
        // the page's own file chooser intent.
        builder.setItems(R.array.source_image) { _, which ->
            when (which) {
                0 -> {
                    // Without camera permission, permission is requested and the current request
                    // is cancelled at once, so the page is never left waiting; the user has to
                    // pick again after granting.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraImageUri())
                        cameraLauncher.launch(intent)
                    } else {
                        requestPermissions(cameraPermissions, permissionRequestCode)
                        cancelFileChooser()
                    }
                }
                1 -> galleryLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
                else -> {
                    // Null when no chooser params were stored.
                    val intent = fileChooserParams?.createIntent()
                    if (intent != null) {
                        fileLauncher.launch(intent)
                    } else {
                        cancelFileChooser()
                    }
                }
            }
        }
        builder.create().show()
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and the lazy argument reads.
         */
        private const val ARG_URL = "url"
        private const val ARG_POST_DATA = "postData"
        private const val AUTHORIZATION_KEY = "authorizationKey"
        private const val AUTHORIZATION_VALUE = "authorizationValue"
        private const val IS_BASE_URL = "isBaseUrl"
        private const val PAGE_ORIGIN = "pageOrigin"

        /**
         * Factory method to create a new instance of CommonWebViewFragment.
         *
         * @param url              the URL to load in the WebView
         * @param postData         optional POST data for the request
         * @param authorizationKey optional authorization key for the request
         * @param authorizationValue optional authorization value for the request
         * @param isBaseUrl        whether the URL gets the base parameters appended
         * @param pageOrigin       optional origin appended to the URL
         * @return a new instance of CommonWebViewFragment
         */
        fun newInstance(
            url: String,
            postData: String? = null,
            authorizationKey: String? = null,
            authorizationValue: String? = null,
            isBaseUrl: Boolean = false,
            pageOrigin: String? = null
        ): CommonWebViewFragment {
            // Null values are stored as they are, so the matching lazy reads return null.
            val args = Bundle().apply {
                putString(ARG_URL, url)
                putString(ARG_POST_DATA, postData)
                putString(AUTHORIZATION_KEY, authorizationKey)
                putString(AUTHORIZATION_VALUE, authorizationValue)
                putBoolean(IS_BASE_URL, isBaseUrl)
                putString(PAGE_ORIGIN, pageOrigin)
            }
            return CommonWebViewFragment().apply {
                arguments = args
            }
        }
    }
}
