/*
 * Reacts to each Flat emitted to the home screen and decides how much of HomeScreenFragment to
 * refresh. It compares the emitted flat with the one the fragment already holds in its flat field.
 * Every path past the null, profile and enable_kairo checks stores the emitted flat there, so the
 * next emission is compared against it. A changed flat calls loadHomeData(false) and sets up the
 * feed and communication web views from flags on AppController's user profile. An unchanged flat
 * reloads home data and fetches visitors instead.
 */
package app.dashboard.listeners

import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.LollipopFixedWebView
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.modules.dashboard.ui.fragments.WebViewSettingsClient
import com.selrivo.user.modules.dashboard.ui.fragments.CommunicationWebViewClient
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

class ActiveFlatObserver(private val homeScreenFragment: HomeScreenFragment) : Observer<Flat> {
    override fun onChanged(flat: Flat?) {
        Log.debug(homeScreenFragment.TAG, "activeFlatObserver")
        // A null flat or a missing user profile ends the call with no change at all.
        if (flat != null) {
            if (AppController.getInstance().userProfile != null) {
                Log.debug(homeScreenFragment.TAG, "isInitialLoading ${homeScreenFragment.isInitialLoading}")
                Log.debug(homeScreenFragment.TAG, "activeFlat ${homeScreenFragment.flat}")
                // Only when enable_kairo is not 1 does anything happen; with 1 the emission is
                // dropped and the fragment's flat stays as it was.
                if (flat.enable_kairo != 1) {
                    // While isInitialLoading is set and a flat is already held, the flag is
                    // cleared whatever the ids are. A matching id just swaps in the new object
                    // without a reload. Example: held id 12 and emitted id 12 means store and
                    // return; emitted id 15 falls through to the change check below and reloads.
                    if(homeScreenFragment.isInitialLoading && homeScreenFragment.flat != null) {
                        homeScreenFragment.isInitialLoading = false
                        val flatId = flat.flatId
                        if(homeScreenFragment.flat?.flatId == flatId){
                            homeScreenFragment.flat = flat
                            return
                        }
                    }
                    // Counted as a change when the id differs, the held id is the literal -1, or
                    // occupants or occupantt differ, all compared case-sensitively. String?.equals
                    // treats two nulls as equal, so a null held flat against a non-null emitted id
                    // counts as changed. Example: held 12 with occupants 3 and emitted 12 with
                    // occupants 4 takes this branch.
                    if (!homeScreenFragment.flat?.flatId.equals(flat.flatId, ignoreCase = false)
                        || homeScreenFragment.flat?.flatId == "-1"
                        || !homeScreenFragment.flat?.occupants.equals(flat.occupants, ignoreCase = false)
                        || !homeScreenFragment.flat?.occupantt.equals(flat.occupantt, ignoreCase = false)) {
                        // The flat is stored before loadHomeData(false) is called, so anything
                        // that call reads from the fragment's flat is already the new one.
                        homeScreenFragment.flat = flat
                        homeScreenFragment.loadHomeData(false)
                        // The feed view is used only with a non-empty activeFlat and
                        // isHomescreenFeedEnabled equal to 1. It then replaces the footer image
                        // and the carousel, which the else branch shows again.
                        if (!TextUtils.isEmpty(AppController.getInstance().userProfile?.activeFlat)
                            && AppController.getInstance().userProfile != null && AppController.getInstance().userProfile.isHomescreenFeedEnabled == 1
                        ) {
                            // All of these settings are applied before the client is set and the
                            // page is loaded, so the first load already runs with JavaScript, DOM
                            // storage and the wide viewport turned on.
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).visibility = View.VISIBLE
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings
                                    .javaScriptCanOpenWindowsAutomatically = true
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.javaScriptEnabled = true
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.domStorageEnabled = true
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.loadsImagesAutomatically = true
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.setLoadWithOverviewMode(true)
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.setUseWideViewPort(true)
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).isScrollbarFadingEnabled = true
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.builtInZoomControls = false
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.displayZoomControls = false
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.pluginState = WebSettings.PluginState.ON
                            // Exposes the fragment to pages in this view under the JavaScript name
                            // android; it is added before the load starts, so the loaded page can
                            // reach it.
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).addJavascriptInterface(homeScreenFragment, "android")
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings
                                    .javaScriptCanOpenWindowsAutomatically = true
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).settings.cacheMode = WebSettings.LOAD_DEFAULT
                            CookieManager.getInstance().setAcceptThirdPartyCookies(homeScreenFragment.rootView.findViewById(R.id.wvExtendedNeighbourhood), true)
                            // Set before the load below, so the client handles that load from its
                            // start.
                            homeScreenFragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).webViewClient = WebViewSettingsClient(homeScreenFragment)
                            val neighbourhoodPage = ServerAddresses.neighbourhoodUrl
                            // The base address and the /homescreen path are passed separately. The
                            // view is found through requireView(), which throws if the fragment
                            // has no view at this point.
                            homeScreenFragment.loadExtendedWebView(neighbourhoodPage, "/homescreen", homeScreenFragment.requireView().findViewById(R.id.wvExtendedNeighbourhood))
                            homeScreenFragment.rootView.findViewById<AppCompatImageView>(R.id.footer).visibility = View.GONE
                            homeScreenFragment.showCarousel(false)
                        } else {
                            // Without the feed, the footer and carousel are shown again, undoing
                            // what the feed branch hid for an earlier flat.
                            homeScreenFragment.rootView.findViewById<AppCompatImageView>(R.id.footer).visibility = View.VISIBLE
                            homeScreenFragment.showCarousel(true)
                        }
                        // Checked separately from the feed flag. With isCommunicationEnabled not
                        // equal to 1 there is no else branch, so the communication section keeps
                        // whatever visibility it already had.
                        if (!TextUtils.isEmpty(AppController.getInstance().userProfile?.activeFlat)
                            && AppController.getInstance().userProfile != null && AppController.getInstance().userProfile.isCommunicationEnabled == 1
                        ) {
                            homeScreenFragment.rootView.findViewById<RelativeLayout>(R.id.rlCommunicationParent).visibility = View.VISIBLE
                            homeScreenFragment.rootView.findViewById<TextView>(R.id.tvCommunicationTitle).visibility = View.VISIBLE
                            // The same settings and the same JavaScript name as the feed view, all
                            // applied before CommunicationWebViewClient is set and the
                            // /forum/horizontallisting path is loaded.
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings
                                    .javaScriptCanOpenWindowsAutomatically = true
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.javaScriptEnabled = true
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.domStorageEnabled = true
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.loadsImagesAutomatically = true
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.setLoadWithOverviewMode(true)
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.setUseWideViewPort(true)
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).isScrollbarFadingEnabled = true
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.builtInZoomControls = false
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.displayZoomControls = false
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.pluginState = WebSettings.PluginState.ON
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).addJavascriptInterface(homeScreenFragment, "android")
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings
                                    .javaScriptCanOpenWindowsAutomatically = true
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).settings.cacheMode = WebSettings.LOAD_DEFAULT
                            CookieManager.getInstance().setAcceptThirdPartyCookies(homeScreenFragment.rootView.findViewById(R.id.communicationWebView), true)
                            homeScreenFragment.rootView.findViewById<LollipopFixedWebView>(R.id.communicationWebView).webViewClient = CommunicationWebViewClient(homeScreenFragment)
                            val erpPage = "https://me-erp.example"
                            homeScreenFragment.loadExtendedWebView(erpPage, "/forum/horizontallisting", homeScreenFragment.requireView().findViewById(R.id.communicationWebView))
                        }
                    } else {
                        // No change found: the flat is still stored and home data reloaded, but
                        // the web views are left as they were and visitor data is fetched.
                        homeScreenFragment.flat = flat
                        homeScreenFragment.loadHomeData(false)
                        // fetchVisitorsData runs only when both the stored flat and the profile's
                        // userid are non-null. It gets the society id, user id and flat id plus
                        // fixed literal arguments.
                        homeScreenFragment.flat?.let { fl ->
                            AppController.getInstance().userProfile?.userid?.let { userid ->
                                homeScreenFragment.getHomeScreenViewModel().fetchVisitorsData(
                                    fl.societyid,
                                    userid, fl
                                        .flatId, "N", "4.2.0", false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
