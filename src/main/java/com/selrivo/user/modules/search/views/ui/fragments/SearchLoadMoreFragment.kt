/*
 * Shows one search category's results as a scrolling list and fetches later pages as the user
 * nears the end. The fragment keeps the paging state (result list, offset, loading, end and
 * blocked flags) in public fields that SearchLoadMoreScrollListener reads and writes, and
 * requestSearchResults sends the current offset to the fragment-scoped SearchViewMoreViewModel.
 * The activity-scoped GlobalSearchViewModel supplies the active flat, search result and error
 * message through observers that are each given this fragment. A row click either opens an
 * onboarding screen when the flat id is "-1", or builds a widget navigation model and then
 * publishes click metrics.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.results.ui.LoadMoreFlatObserver
import app.search.results.ui.LoadMoreLoadingObserver
import app.search.results.ui.LoadMorePagedResultObserver
import app.search.results.ui.LoadMoreSearchResultObserver
import app.search.results.ui.LoadMoreSearchTextObserver
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.AvailServiceModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.databinding.FragmentLoadMoreSearchResultBinding
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.entity.request.SearchMetricsModel
import com.selrivo.user.modules.search.entity.request.SearchMetricsModelForGlobalSearch
import com.selrivo.user.modules.search.views.ui.adapters.SearchLoadMoreAdapter
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.SearchViewMoreViewModel
import com.selrivo.user.utilities.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class SearchLoadMoreFragment :
    Hilt_SearchLoadMoreFragment(),
    SearchLoadMoreAdapter.ISearchResultCallback {

    /**
     * Owned by this fragment, unlike the two view models below, whose instances are shared with
     * other fragments of the same activity.
     */
    val searchViewMoreViewModel: SearchViewMoreViewModel by lazy {
        ViewModelProvider(this).get(SearchViewMoreViewModel::class.java)
    }
    val globalSearchViewModel: GlobalSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GlobalSearchViewModel::class.java)
    }
    val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    }

    /**
     * Set true only in requestSearchResults here; the scroll listener sends no request while it is
     * true.
     */
    var isLoading = false
    /**
     * Once true, the scroll listener stops all paging.
     */
    var isEndReached = false
    /**
     * Assigned in onCreateView; the scroll listener and updateNoResultState read it, so neither
     * may run before the view exists.
     */
    lateinit var binding: FragmentLoadMoreSearchResultBinding
    companion object

    /**
     * Index of the first row to fetch; the scroll listener sets it to the list size, e.g. 20
     * loaded rows give offset 20.
     */
    var resultOffset = 0
    /** Total results the category has, as the last page reported. */
    var timestamp = 0L

    /**
     * The adapter is built on this list, and its size drives the offset and the end checks in the
     * scroll listener.
     */
    val searchResults = ArrayList<Results>()
    val searchLoadMoreAdapter: SearchLoadMoreAdapter by lazy {
        SearchLoadMoreAdapter(searchResults, this)
    }

    var flat: Flat? = null
    /**
     * Supplies the categoryID that every request needs and the count that caps paging.
     */
    var selectedResult: SearchResult? = null
    var searchText = ""
    var noResultShown = false

    val flatObserver = LoadMoreFlatObserver(this)
    val searchResultsObserver = LoadMorePagedResultObserver(this)

    /**
     * While true, the scroll listener still updates resultOffset but sends no request.
     */
    var loadMoreBlocked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentLoadMoreSearchResultBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.moreSearchResultRV.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchLoadMoreAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL,
                ),
            )

            // The listener holds this fragment and reads its paging fields on every scroll event.
            addOnScrollListener(
                SearchLoadMoreScrollListener(this@SearchLoadMoreFragment),
            )
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // none of them runs after the binding's view is gone.
        searchViewMoreViewModel.results.observe(
            viewLifecycleOwner,
            searchResultsObserver,
        )

        searchViewMoreViewModel.loadFailed.observe(
            viewLifecycleOwner,
            LoadMoreLoadingObserver(this),
        )

        globalSearchViewModel.searchResult.observe(viewLifecycleOwner, LoadMoreSearchResultObserver(this))
        globalSearchViewModel.activeFlat.observe(
            viewLifecycleOwner,
            flatObserver,
        )

        globalSearchViewModel.errorMessage.observe(
            viewLifecycleOwner,
            LoadMoreSearchTextObserver(this),
        )
        // Called after the observers are registered; requestSearchResults and onResultClick both
        // depend on the flat.
        globalSearchViewModel.fetchActiveFlatData()
    }

    fun requestSearchResults() {
        // If any of these is null, no request is made and isLoading is left unchanged; the !!
        // below rely on this check.
        if (flat != null && AppController.getInstance().userProfile != null && AppController.getInstance().userProfile!!.userid != null && selectedResult?.categoryID != null) {
            isLoading = true
            searchViewMoreViewModel.getSearchResults(
                flat?.enable_kairo.toString(),
                flat!!.flatId,
                AppController.getInstance().userProfile!!.userid!!,
                flat!!.societyid,
                searchText,
                resultOffset.toLong(),
                selectedResult!!.categoryID!!,
            )
        }
    }

    fun updateSearchText() {
        searchLoadMoreAdapter.searchText = searchText
        // Rebinds every row so all visible rows pick up the new text.
        searchLoadMoreAdapter.notifyDataSetChanged()
    }

    override fun onResultClick(item: Results) {
        // Saved before any branch, so the keyword is kept even when the click only opens an
        // onboarding screen.
        globalSearchViewModel.saveRecentSearchKeyword(searchText)
        var isShown = false
        // A flat id of "-1" sends the user to service onboarding when tempFlatId is also "-1", and
        // to the approval-pending screen otherwise.
        if (flat?.flatId == "-1") {
            if (flat!!.tempFlatId == "-1") {
                navigationViewModel.navigationLiveData.value = AvailServiceModel(
                    source = "PopularSearchFragment",
                    context = requireActivity(),
                )
            } else {
                navigationViewModel.navigationLiveData.value = ApprovalPendingModel(
                    source = "PopularSearchFragment",
                    context = requireActivity(),
                )
            }

            isShown = true
        }
        // Returning here skips both widget navigation and the metrics below.
        if (isShown) {
            return
        }
        // Navigation is only possible when both the flat and the click action are known
        navigationViewModel.navigationLiveData.value = flat?.let { currentFlat ->
            item.clickAction?.let { clickAction ->
                FeatureNavigation.getWidgetNavigationModel(
                    Widgets(
                        "",
                        "",
                        "",
                        null,
                        "",
                        clickAction,
                        null,
                        "Search",
                        item.payload,
                    ),
                    requireActivity(),
                    currentFlat,
                    "PopularSearchFragment",
                )
            }
        }

        // Reached even when the flat or the click action is null, in which case the navigation
        // value above was set to null and metrics are still recorded.
        globalSearchViewModel.filters.value = CommonUtility.buildKeyValueMap("actions", "Result click")
        // This model carries only the call_to_action, while the global-search model below gets the
        // whole clickAction together with payload and icon.
        globalSearchViewModel.searchMetrics.value = SearchMetricsModel(
            flat?.flatId,
            AppController.getInstance().userProfile?.userid,
            flat?.societyid,
            searchText,
            selectedResult?.categoryName,
            item.title,
            item.clickAction?.call_to_action,
        )

        globalSearchViewModel.globalSearchMetrics.value = SearchMetricsModelForGlobalSearch(
            flat?.flatId,
            AppController.getInstance().userProfile?.userid,
            flat?.societyid,
            searchText,
            selectedResult?.categoryName,
            item.title,
            item.clickAction,
            item.payload,
            item.icon,
        )
    }

    /**
     * Ignored once noResultShown is true. That flag is set before every later-page request, so an
     * empty later page cannot hide rows already shown.
     */
    fun updateNoResultState(isVisible: Boolean) {
        if (noResultShown) return
        // true shows the empty state and hides both the list and the category header; false
        // reverses all three.
        if (isVisible) {
            binding.noResultState.show()
            binding.moreSearchResultRV.hide()
            binding.searchCategory.hide()
        } else {
            binding.noResultState.hide()
            binding.moreSearchResultRV.show()
            binding.searchCategory.show()
        }
    }
}
