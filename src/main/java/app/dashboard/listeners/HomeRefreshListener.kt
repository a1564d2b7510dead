/*
 * Handles a swipe-to-refresh on the home screen by reloading home data and then reloading two
 * web-backed sections, depending on the user's profile. Each section is shown and reloaded only
 * when the profile has a non-empty active flat and that section's own flag equals 1. Otherwise its
 * visibility is left as it was. Views are looked up again on every refresh instead of being
 * cached.
 */
package app.dashboard.listeners

import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.LollipopFixedWebView
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.ServerAddresses

class HomeRefreshListener(private val fragment: HomeScreenFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Always runs first, whatever the profile state.
        fragment.loadHomeData(true)

        // Neighbourhood feed
        if (!TextUtils.isEmpty(AppController.getInstance().userProfile?.activeFlat) &&
            AppController.getInstance().userProfile?.isHomescreenFeedEnabled == 1
        ) {
            // The web view is made visible before loading. It is found through rootView here but
            // through requireView() for the load, so both must refer to the same view hierarchy.
            fragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).visibility =
                View.VISIBLE
            fragment.loadExtendedWebView(
                ServerAddresses.NEIGHBOURHOOD_PAGE,
                "/homescreen",
                fragment.requireView().findViewById<WebView>(R.id.wvExtendedNeighbourhood)
            )
        }

        // Communication section
        if (!TextUtils.isEmpty(AppController.getInstance().userProfile?.activeFlat) &&
            AppController.getInstance().userProfile?.isCommunicationEnabled == 1
        ) {
            // Parent and title are made visible together, and then the web view inside is loaded
            // with the forum listing path under ERP_PAGE.
            fragment.rootView.findViewById<RelativeLayout>(R.id.rlCommunicationParent).visibility =
                View.VISIBLE
            fragment.rootView.findViewById<TextView>(R.id.tvCommunicationTitle).visibility =
                View.VISIBLE
            fragment.loadExtendedWebView(
                ServerAddresses.ERP_PAGE,
                "/forum/horizontallisting",
                fragment.requireView().findViewById<LollipopFixedWebView>(R.id.communicationWebView)
            )
        }
    }
}
