/*
 * Shows search results in a list and turns a tap on a result into navigation and search metrics.
 * The fragment reads the active flat and error text from an activity-scoped GlobalSearchViewModel,
 * loads results through its own SearchResultViewModel, and passes each stream to a separate
 * observer object built with this fragment. The adapter reports taps back through the
 * ISearchResultCallback methods, which write into LiveData on the activity-scoped view models.
 * mSearchText must be assigned before a result tap or updateSearchText runs.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.AvailServiceModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.databinding.FragmentSearchResultBinding
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.entity.request.SearchMetricsModel
import com.selrivo.user.modules.search.entity.request.SearchMetricsModelForGlobalSearch
import com.selrivo.user.modules.search.views.ui.adapters.SearchResultItemAdapter
import com.selrivo.user.modules.search.views.ui.adapters.SearchResultsAdapter
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.SearchResultViewModel
import com.selrivo.user.utilities.CommonUtility
import app.search.results.ui.SearchResultsFlatObserver
import app.search.results.ui.SearchLoadFailedObserver
import app.search.results.ui.SearchResultsObserver
import app.search.results.ui.SearchTextObserver
import dagger.hilt.android.AndroidEntryPoint
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

@AndroidEntryPoint
class SearchResultsFragment :
    Hilt_SearchResultsFragment(),
    SearchResultItemAdapter.ISearchResultCallback {
    /**
     * When null, a result tap skips the flat checks, sets navigation to null and sends metrics
     * with null flat and society ids.
     */
    var selectedFlat: Flat? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and both
     * onResultClick and updateSearchText read it.
     */
    lateinit var mSearchText: String

    /**
     * This view model is scoped to the activity, so other fragments of that activity share the
     * same instance. The first access must happen while the fragment is attached, because
     * requireActivity throws otherwise.
     */
    val parentViewModel: GlobalSearchViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(GlobalSearchViewModel::class.java)
        }
    }

    private val navigationViewModel: NavigationViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(NavigationViewModel::class.java)
        }
    }

    /**
     * This view model is scoped to this fragment, unlike the two activity-scoped view models.
     */
    val searchResultViewModel: SearchResultViewModel by lazy {
        ViewModelProvider(this).get(SearchResultViewModel::class.java)
    }

    lateinit var binding: FragmentSearchResultBinding
    var searchResults: ArrayList<SearchResult> = ArrayList()
    /**
     * The adapter is built on first access in onViewCreated, around the searchResults list, with
     * this fragment as the tap callback.
     */
    private val searchResultAdapter by lazy {
        SearchResultsAdapter(searchResults, this)
    }

    companion object {}

    /**
     * Publishing the category to the parent view model is the only effect here, so any reaction
     * comes from observers of searchResult.
     */
    override fun onCategoryClick(searchResult: SearchResult) {
        parentViewModel.searchResult.value = searchResult
    }

    override fun onResultClick(item: Results, resultType: String?) {
        // The keyword is saved before the flat check, so it is kept even when the tap ends in an
        // early return.
        parentViewModel.saveRecentSearchKeyword(mSearchText)
        var isPopularSearch = false
        // A flat without an id is sent to the availability or approval-pending screen instead
        selectedFlat?.let {
            // A flatId of "-1" with a tempFlatId of "-1" goes to the availability screen, and a
            // flatId of "-1" with any other tempFlatId goes to approval pending. Either way, no
            // widget navigation, filters or metrics are sent.
            if ("-1" == it.flatId) {
                if (it.tempFlatId == "-1")
                    navigationViewModel?.navigationLiveData?.value =
                        AvailServiceModel("PopularSearchFragment", requireActivity())
                else
                    navigationViewModel?.navigationLiveData?.value =
                        ApprovalPendingModel("PopularSearchFragment", requireActivity())
                isPopularSearch = true
            }
        }
        if (isPopularSearch) {
            return
        }
        // Navigation is built only when a flat is selected and the item has a click action,
        // otherwise the value is set to null. The Widgets entry is assembled from the item's click
        // action and payload, with "Search" as its source.
        navigationViewModel?.navigationLiveData?.value =
            if (selectedFlat != null && item.clickAction != null)
                FeatureNavigation.getWidgetNavigationModel(
                    Widgets("", "", "", null, "", item.clickAction, null, "Search", item.payload),
                    requireActivity(),
                    selectedFlat!!,
                    "PopularSearchFragment"
                )
            else null
        // The event is recorded as a one-entry map under the key "actions".
        parentViewModel.filters.value = CommonUtility.buildKeyValueMap("actions", "Result click")

        // userid is null when no profile is loaded, and this model carries only the click action's
        // call_to_action.
        parentViewModel.searchMetrics.value = SearchMetricsModel(
            selectedFlat?.flatId,
            AppController.getInstance().userProfile?.userid,
            selectedFlat?.societyid,
            mSearchText,
            resultType,
            item.title,
            item.clickAction?.call_to_action

        )

        // Unlike searchMetrics, this model carries the whole click action plus the payload and
        // icon.
        parentViewModel.globalSearchMetrics.value = SearchMetricsModelForGlobalSearch(
            selectedFlat?.flatId,
            AppController.getInstance().userProfile?.userid,
            selectedFlat?.societyid,
            mSearchText,
            resultType,
            item.title,
            item.clickAction,
            item.payload,
            item.icon
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_search_result, container, false)
        // binding is lateinit and is read in onViewCreated, so this call must come first.
        binding = FragmentSearchResultBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchResultRV.run {
            adapter = searchResultAdapter
            // The decorator instance is not stored. It is created only for the bounce effect it
            // adds to the list.
            VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this))
        }

        // The observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        searchResultViewModel.results.observe(viewLifecycleOwner, searchResultsObserver)
        searchResultViewModel.loadFailed.observe(viewLifecycleOwner, SearchLoadFailedObserver(this))

        parentViewModel.apply {
            activeFlat.observe(viewLifecycleOwner, flatObserver)
            errorMessage.observe(viewLifecycleOwner, SearchTextObserver(this@SearchResultsFragment))
        }
        // This is called after activeFlat is observed, so the fetched flat reaches flatObserver.
        parentViewModel.fetchActiveFlatData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSearchText() {
        searchResultAdapter.searchText = mSearchText
        // Every row is rebound so the new search text applies to all visible items, which is why
        // the lint warning is suppressed.
        searchResultAdapter.notifyDataSetChanged()
    }

    /**
     * These fields are set when the fragment is constructed, so they already exist when
     * onViewCreated registers them even though they are declared below it.
     */
    private val flatObserver = SearchResultsFlatObserver(this)
    private val searchResultsObserver = SearchResultsObserver(this)
}
