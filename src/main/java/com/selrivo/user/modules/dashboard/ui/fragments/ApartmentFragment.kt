/*
 * Shows the community tab as a list of community categories, fed by view-model LiveData, with a
 * sponsored banner added to the "Pay" category at most once. onCreateView builds the binding, the
 * error screen handler and the adapter over the categories list. onViewCreated registers observer
 * objects, each built with this fragment, on LiveData from two view models. loadAllData queues a
 * background task for the current flat and asks the ad SDK for banner data, which the listener
 * parses and inserts. onResume refreshes the flat unless the activity intent marks a move to
 * community, and onPause and onResume switch the visibility tracker off and on.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.pojo.CommonFreeSizeBannerAdModel
import com.selrivo.adsdk.utils.AdType
import com.selrivo.adsdk.utils.SelrivoAdDataListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.databinding.FragmentCommunityBinding
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.entity.CommunityCategory
import com.selrivo.user.modules.apartment.ui.CommunityAdapter
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.logging.Log
import app.apartment.task.CommunityTabItemsTask
import app.apartment.task.FlatRefreshTask
import app.dashboard.listeners.ApartmentActiveFlatObserver
import app.dashboard.listeners.ApartmentCommunityDataObserver
import app.dashboard.listeners.ApartmentCommunityHighlightObserver
import app.dashboard.listeners.ApartmentErrorObserver
import app.dashboard.listeners.ApartmentErrorRetryCallback
import app.dashboard.listeners.ApartmentMoveToObserver
import app.dashboard.listeners.ApartmentNoticeEffectObserver
import app.dashboard.listeners.ApartmentUserInfoObserver
import app.dashboard.listeners.CommunityClickCallback
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class ApartmentFragment : CommonBaseFragment() {

    /**
     * Only a successful load does anything; load start and load errors are ignored, so a failed ad
     * request leaves the list unchanged.
     */
    private val adDataListener = object : SelrivoAdDataListener {
        override fun onAdDataLoadStart() {}

        override fun onAdDataLoadSuccess(
            campaignId: String,
            adType: AdType,
            adDataInJsonString: String
        ) {
            // Parses the JSON payload with Gson and keeps it in freeSizeBannerAd; the let below
            // skips embedding when the parse yields null.
            freeSizeBannerAd = Gson().fromJson(adDataInJsonString, CommonFreeSizeBannerAdModel::class.java)
            freeSizeBannerAd?.let { ad ->
                embedAdIntoTiles(ad)
                // The whole list is redrawn because the new tile can land in any category row.
                communityAdapter.notifyDataSetChanged()
            }
        }

        override fun onAdDataLoadError(exception: Exception) {}
    }

    fun embedAdIntoTiles(ad: CommonFreeSizeBannerAdModel) {
        // The flag is set before the search, so a call made before a "Pay" category exists still
        // uses up the single embed, and later calls do nothing.
        if(!adEmbedded) {
            adEmbedded = true
            categories.find {
                // The title must match "Pay" exactly, case included; the ad tile is appended after
                // that category's existing items.
                it.categoryTitle == "Pay"
            }?.apply {
                Log.d("ApartmentFragment", "embedDataIntoTiles: Adding")
                (this.communityItems as MutableList<Community>).add(Community(ad))
            }
        }
    }

    lateinit var communityAdapter: CommunityAdapter
    lateinit var binding: FragmentCommunityBinding
    var adEmbedded = false
    var freeSizeBannerAd : CommonFreeSizeBannerAdModel? = null
    var flat: Flat? = null
    private val viewsById = mutableMapOf<Int, View>()
    var errorScreenHandler: ErrorScreenHandler? = null
    /**
     * This is the list given to the adapter in onCreateView; observers and the methods below
     * change its items in place and then notify the adapter.
     */
    var categories: MutableList<CommunityCategory> = ArrayList()
    var layoutManager: LinearLayoutManager? = null

    /**
     * Scoped to this fragment and built through the factory, while the home and navigation models
     * below are scoped to the activity and shared with its other fragments. Because the lazy
     * blocks call requireActivity, the first access must happen while the fragment is attached.
     */
    val apartmentViewModel: ApartmentViewModel by lazy{
        val factory = ApartmentViewModelFactory.defaultInstance
        ViewModelProvider(this, factory)[ApartmentViewModel::class.java]
    }

    val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity())[NavigationViewModel::class.java]
    }

    fun getHomeViewModelInstance(): HomeViewModel {
        return homeViewModel
    }

    fun getApartmentViewModelInstance(): ApartmentViewModel {
        return apartmentViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_community, container, false)
        val viewBinding: FragmentCommunityBinding = FragmentCommunityBinding.bind(view)
        this.binding = viewBinding
        // Retry actions from the error layout go to errorScreenCallBack.
        this.errorScreenHandler = ErrorScreenHandler(
            errorScreenCallBack,
            binding.lErrorScreen
        )
        communityAdapter = CommunityAdapter(requireActivity(), categories, communityCallback)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.listCommunity.layoutManager = layoutManager
        binding.listCommunity.adapter = communityAdapter
        // Vertical over-scroll bounce on the community list
        VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(binding.listCommunity))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsById.clear()
    }

    override fun onPause() {
        super.onPause()
        // Runs only when a category adapter with a current holder exists; it stops tracking and
        // resets each community's viewCount to 0, so counting starts again after resume.
        communityAdapter.categoryAdapter?.takeIf { it?.currentHolder != null }?.apply {
            visibilityTracker.isTracking = false
            this.communities.forEach {
                it.viewCount = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty category list shows the error screen, and a non-empty one passes false to hide
        // it.
        showErrorState(categories.isEmpty(), null)
        val intent = requireActivity().intent
        // A null or missing "moved_to" extra makes equals return false, so the refresh goes ahead;
        // a match returns early, which also leaves tracking off.
        if ("selrivo_move_to_community".equals(
                intent?.getStringExtra("moved_to"), ignoreCase = true)) return
        val viewModel = apartmentViewModel
        // Queues a flat refresh on the view model's executor instead of running it on the main
        // thread.
        viewModel.businessExecutor.execute(FlatRefreshTask(viewModel))
        communityAdapter.categoryAdapter?.takeIf { it?.currentHolder != null }?.visibilityTracker?.isTracking = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ApartmentFragment", "onViewCreated:")
        // Both view models also receive this fragment's lifecycle events.
        lifecycle.addObserver(getApartmentViewModelInstance())
        lifecycle.addObserver(getHomeViewModelInstance())
        // The observers are fields that outlive the view, so each is removed before it is added
        // again with the new viewLifecycleOwner. LiveData refuses the same observer under a
        // different owner, which can happen when the view is recreated.
        this.getApartmentViewModelInstance().communityCategoriesLiveData.removeObserver(
            categoriesObserver
        )
        this.getApartmentViewModelInstance().communityCategoriesLiveData.observe(viewLifecycleOwner, categoriesObserver)

        this.getApartmentViewModelInstance().failureMessageLiveData.removeObserver(messageObserver)
        this.getApartmentViewModelInstance().failureMessageLiveData.observe(viewLifecycleOwner, messageObserver)
        getApartmentViewModelInstance().flatLiveData.removeObserver(flatObserver)
        getApartmentViewModelInstance().flatLiveData.observe(viewLifecycleOwner, flatObserver)
        getHomeViewModelInstance().userInfo.removeObserver(userInfoObserver)
        getHomeViewModelInstance().userInfo.observe(viewLifecycleOwner, userInfoObserver)
        getHomeViewModelInstance().community.observe(viewLifecycleOwner, communityObserver)
        getHomeViewModelInstance().titleText.removeObserver(labelObserver)
        getHomeViewModelInstance().titleText.observe(viewLifecycleOwner, labelObserver)
        getHomeViewModelInstance().countValue.removeObserver(countObserver)
        getHomeViewModelInstance().countValue.observe(viewLifecycleOwner, countObserver)
    }

    /**
     * These callbacks and observers are created with the fragment instance and are registered in
     * onCreateView and onViewCreated.
     */
    private val communityCallback: CommunityAdapter.CommunityCallback = CommunityClickCallback(this)

    private val errorScreenCallBack: ErrorScreenHandler.ErrorScreenCallBack = ApartmentErrorRetryCallback(this)


    private val categoriesObserver = ApartmentCommunityDataObserver(this)

    private val messageObserver = ApartmentErrorObserver(this)

    private val flatObserver = ApartmentActiveFlatObserver(this)

    private val countObserver = ApartmentNoticeEffectObserver(this)

    private val labelObserver = ApartmentMoveToObserver(this)

    private val userInfoObserver = ApartmentUserInfoObserver(this)

    private val communityObserver = ApartmentCommunityHighlightObserver(this)

    fun highlightCommunityType(click: SelriVoConstant.CommunityType?) {
        // Highlight only the cards of the clicked type
        for (category in 0 until categories.size) {
            categories[category].communityItems.forEach {
                // Matching items become true and all others false, so one call also clears any
                // earlier highlight. For example, with noticeboard passed, only noticeboard cards
                // stay lit, and passing null clears every card whose type is non-null.
                it.isHiLightCard = click == it.communityType
            }
        }

        communityAdapter.notifyDataSetChanged()
    }

    fun showErrorState(showError: Boolean, title: String?) {
        errorScreenHandler?.showError(showError, title)
    }

    fun updateNoticeCount(count: Long) {
        Log.d("ApartmentFragment", "updateNoticeCount: " + count)
        // break leaves only the inner loop, so the first noticeboard item in each category gets
        // the count, and the adapter is notified once for each match.
        for (category in categories) {
            for (community in category.communityItems) {
                if (SelriVoConstant.CommunityType.noticeboard == community.communityType) {
                    community.notificationCount = count
                    communityAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    fun loadAllData() {
        val viewModel = apartmentViewModel
        Log.d("ApartmentViewModel", "getCommunityDataV2()")
        // flat may still be null here, in which case a null flatId is passed to the task.
        viewModel.businessExecutor.execute(CommunityTabItemsTask(flat?.flatId))
        // The ad request runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed, and the listener then fills in the "Pay" category.
        lifecycleScope.launch {
            SelrivoAdSdk.getAdLoader(requireActivity())
                .getSelriVoAdData(
                    "COMMUNITY_SCREEN",
                    "PAY_SECTION",
                    "COMMUNITY_SCREEN",
                    "COMMUNITY_SCREEN",
                    adDataListener
                )
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
