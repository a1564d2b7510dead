/*
 * Builds the dashboard's ViewPager2 pages: the home page, the apartment page, and web view pages
 * whose URLs come from the server tab list or fall back to fixed pages. The constructor picks URLs
 * out of the tab list by tabId and shares two of them through AppController. getItemCount,
 * getItemId and containsItem decide which pages exist and under which stable ids.
 * FragmentStateAdapter uses those ids to keep or drop fragments when the Kairo switch or the
 * hidden-homes setting changes, while createFragment builds the page for each position.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import app.startup.CustomMetricEvent
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.common.ui.flutter.HomeFlutterFragment
import com.selrivo.user.utilities.logging.Log

/**
 * Home screen tab adapter for ViewPager2 which creates the fragments for the home, apartment and web page tabs
 */
public class HomeTabAdapter: androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Only the value 1 turns on the Flutter home page; null or any other value selects
     * HomeScreenFragment.
     */
    private val enableKairo: kotlin.Int?

    private val tabDetailsList: List<com.selrivo.user.modules.flats.entity.DashboardTabs>


    private var homesUrl: String? = null

    private var buySellUrl: String? = null

    private var servicesUrl: String? = null

    public constructor(
        fragment: androidx.fragment.app.FragmentActivity,
        enableKairo: kotlin.Int?,
        tabDetailsList: List<com.selrivo.user.modules.flats.entity.DashboardTabs>,
    ) : super(fragment) {
        this.enableKairo = enableKairo
        this.tabDetailsList = tabDetailsList
        // Tab ids 4, 5 and 6 supply the homes, buy-and-sell and services URLs; if the list repeats
        // an id, the last entry wins.
        tabDetailsList.forEach {
            Log.Companion.d("HomeActivity", "updateData: " + it)
            if (it.tabId == 4) {
                homesUrl = it.url
                AppController.getInstance().pendingRedirect = homesUrl
            }
            if (it.tabId == 5) {
                buySellUrl = it.url
                AppController.getInstance().pendingMessage = buySellUrl
            }
            if (it.tabId == 6) {
                servicesUrl = it.url
            }
        }

    }

    public override fun getItemCount(): Int {
        // With the homes tab hidden there are four pages: home, apartment, classifieds and local
        // store. Otherwise the homes web page sits at position 2 and pushes the other two along by
        // one.
        return  if (com.selrivo.user.utilities.KotlinUtils.Companion.isHomesTabHidden()) 4 else 5
    }

    /**
     * The home page gets 10 or 20 depending on the Kairo switch, so flipping the switch yields a
     * new id and a freshly created fragment. Other positions take the tabId of the first tab whose
     * tabNo matches, else the position itself; e.g. position 3 with a tab {tabNo 3, tabId 5} gives
     * id 5.
     */
    public override fun getItemId(position: Int): Long {
        if (position == 0) {
            return  if (enableKairo == 1) 10 else 20
        }else{
            var id = position
            if (tabDetailsList.isNotEmpty()) {
                val result = tabDetailsList.filter { it.tabNo == position}
                if (result.isNotEmpty()) {
                    id = result[0].getTabId()
                }
            }
            return id.toLong()
        }
    }

    public override fun containsItem(itemId: Long): Boolean {
        // Accepts the ids getItemId produces. The home id counts only for the current Kairo
        // setting, 4 only while homes are shown, and 3, 5 and 6 always. Any other id counts only
        // if the default range check (0 to itemCount-1) accepts it.
        when (itemId) {
            20.toLong() -> {
                if (enableKairo == 1) {
                    return false
                }
            }
            10.toLong() -> {
                if (enableKairo != 1) {
                    return false
                }
            }
            4.toLong() -> {
                if (com.selrivo.user.utilities.KotlinUtils.Companion.isHomesTabHidden()) {
                    return false
                }
            }
            else -> {
                if ((itemId != 3.toLong() && itemId != 5.toLong() && itemId != 6.toLong())) {
                    return super.containsItem(itemId)
                }
            }
        }
        return true
    }

    public override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        Log.Companion.d("HomeTabAdapter", "createFragment: " + position)
        var topFragment: androidx.fragment.app.Fragment
        // Position 0 and any unexpected position both build the home page and post a
        // homescreen_launch metric each time.
        when (position) {
            0 -> {
                topFragment = if (1 == enableKairo) {
                    HomeFlutterFragment.Companion.newInstance();
                } else {
                    HomeScreenFragment()
                }
                AppController.getInstance().eventbus.post(CustomMetricEvent(
                    "homescreen_launch",
                    HashMap<String, Any>()))
            }

            1 ->
                topFragment = com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment()

            2 -> {
                // Pages shift by one when the homes tab is hidden, so positions 2 and 3 pick their
                // page according to that setting.
                topFragment = if (com.selrivo.user.utilities.KotlinUtils.Companion.isHomesTabHidden())
                    createClassifiedsFragment()
                else
                    CommonWebViewFragment.newInstance(
                        homesUrl?.let { it } ?: com.selrivo.user.utilities.ServerAddresses.HOMES_PAGE,
                        isBaseUrl = true, pageOrigin = "tab")
            }
            3 ->
                topFragment = if (com.selrivo.user.utilities.KotlinUtils.Companion.isHomesTabHidden()) createLocalStoreFragment() else createClassifiedsFragment()
            4 ->
                topFragment = createLocalStoreFragment()
            else -> {
                topFragment = if (1 == enableKairo) {
                    HomeFlutterFragment.Companion.newInstance();
                } else {
                    HomeScreenFragment()
                }
                AppController.getInstance().eventbus.post(CustomMetricEvent(
                    "homescreen_launch",
                    HashMap<String, Any>()))
            }

        }
        return topFragment


    }

    private fun createClassifiedsFragment(): com.selrivo.user.common.ui.CommonWebViewFragment {
        return CommonWebViewFragment.newInstance(
            if (buySellUrl != null) buySellUrl!! else com.selrivo.user.utilities.ServerAddresses.BUY_AND_SELL_PAGE,
            isBaseUrl = true, pageOrigin = "tab")
    }

    private fun createLocalStoreFragment(): com.selrivo.user.common.ui.CommonWebViewFragment {
        // The country code is appended as a query parameter, joined with & if the URL already has
        // a query; e.g. page?a=1 with code IN becomes page?a=1&countryCode=IN. A null or empty
        // code leaves the URL unchanged.
        var locUrl: String = if (servicesUrl != null) servicesUrl!! else com.selrivo.user.utilities.ServerAddresses.STORES_PAGE
        val countryCode: String? = AppController.getInstance().userProfile?.countryInfoModel?.countryCode
        if (!countryCode.isNullOrEmpty()) {
            locUrl = if (locUrl.contains("?")) locUrl + "&countryCode=" + countryCode else locUrl + "?countryCode=" + countryCode
        }
        return CommonWebViewFragment.newInstance(locUrl, isBaseUrl = true, pageOrigin = "tab")
    }

    public companion object {}
}
