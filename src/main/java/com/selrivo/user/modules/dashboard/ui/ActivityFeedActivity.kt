/*
 * Hosts the activity feed screen: it inflates the layout, adds the feed fragment once on a fresh
 * start, and registers view-model observers and the pre-approve button listener. Results from
 * other screens arrive in onActivityResult, where request code 1213 with RESULT_OK refreshes the
 * feed and 1212 with RESULT_OK passes the returned invitations plus selectedFlat to guest-share
 * navigation. The feed-change callbacks all go through refreshFeedFragment, which posts a refresh
 * tagged "ActivityFeedFragment" to navigationCallbackViewModel only when given true. selectedFlat
 * is public mutable state, and the 1212 path skips sharing while it is null.
 */
package com.selrivo.user.modules.dashboard.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.ActivityFeedBinding
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import dashboard.ui.listeners.ActivityFeedFlatObserver
import dashboard.ui.listeners.ActivityFeedPreApproveClickListener
import dashboard.ui.listeners.ActivityFeedRefreshObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityFeedActivity : Hilt_ActivityFeedActivity() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFeedBinding

    /**
     * Read only by the 1212 result path; while it is null no guest share is started.
     */
    var selectedFlat: Flat? = null

    /**
     * Created on first use in onCreate; ViewModelProvider keeps returning the same instance for
     * this activity across configuration changes.
     */
    private val commonBaseViewModel by lazy {
        ViewModelProvider(
            this,
            UserProfileViewModelFactory.getInstance()
        ).get(CommonBaseViewModel::class.java)
    }

    /**
     * Posts a refresh for the feed fragment when [shouldRefresh] is true
     */
    fun refreshFeedFragment(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            AppHelpers.postRefreshModel("ActivityFeedFragment", navigationCallbackViewModel)
        }
    }

    @Suppress("UnnecessaryLet")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            "ActivityFeedActivity",
            "onActivityResult: $requestCode resultCode: $resultCode"
        )

        // Any other result code for 1213, such as RESULT_CANCELED, leaves the feed as it is.
        if (requestCode == 1213 && resultCode == Activity.RESULT_OK) {
            refreshFeedFragment(true)
        }

        if (requestCode == 1212 && resultCode == Activity.RESULT_OK) {
            // Missing extras, a missing or empty list, or a null selectedFlat each skip
            // navigation; the takeIf check is what the later selectedFlat!! relies on.
            data?.extras?.let {
                val networkArrayList = it.getParcelableArrayList<Invitation>("NetworkArrayList")
                networkArrayList?.takeIf { list -> list.isNotEmpty() && selectedFlat != null }?.let { list ->
                    FeatureNavigation.performFeatureNavigationWithDefaults(
                        GuestShareModel(
                            "ActivityFeedActivity",
                            this,
                            list,
                            selectedFlat!!
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, ActivityFeedFragment())
                .commit()
        }

        /**
         * Fetch the active flat
         */
        commonBaseViewModel.activeFlat.observe(this, ActivityFeedFlatObserver(this))
        commonBaseViewModel.refreshData()
        // A card's slide show (ActivityFeedBasicFragment.showSlideShows) opens as ImageSwipeFragment.
        commonBaseViewModel.fragmentList.observe(this, app.ui.callbacks.CommonBaseActivityImageSwipeObserver(this))

        /**
         * Observe the fragment refresh calls
         */
        navigationCallbackViewModel.refreshDataLiveData.observe(this, ActivityFeedRefreshObserver(this))

        /**
         * Add click listener
         */
        binding.fabPreApprove.setOnClickListener(ActivityFeedPreApproveClickListener(this))
    }

    /**
     * The three change callbacks share one rule: refresh the feed only when the reported change
     * succeeded.
     */
    fun onFeedListChanged(successful: Boolean) {
        refreshFeedFragment(successful)
    }

    fun onFeedCountChanged(successful: Boolean) {
        refreshFeedFragment(successful)
    }

    fun onFeedStatusChanged(successful: Boolean) {
        refreshFeedFragment(successful)
    }

    fun onFeedCleared() {
    }

    companion object
}
