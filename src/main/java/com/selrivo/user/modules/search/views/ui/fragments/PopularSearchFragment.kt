/*
 * Shows popular search widgets in a RecyclerView and turns a tap into a navigation request plus
 * two metrics filter updates. onViewCreated attaches the adapter and divider, then registers
 * observers for the fragment-scoped popular widget LiveData and the activity-scoped active flat
 * LiveData, and only then asks for the active flat. The adapter reads the widgets list, so new
 * data must be copied into that same list before notifying. Clicks depend on selectedFlat, and
 * navigation is sent through an activity-scoped NavigationViewModel that other screens on the same
 * activity also see.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.search.results.ui.PopularSearchFlatObserver
import app.search.results.ui.PopularSearchResultsObserver
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.AvailServiceModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.databinding.FragmentPopularSearchBinding
import com.selrivo.user.modules.admin.ui.ViewDivider
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.views.ui.adapters.PopularSearchAdapter
import com.selrivo.user.modules.search.views.ui.adapters.PopularSearchAdapter.IPopularSearchCallback
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.PopularSearchViewModel
import com.selrivo.user.utilities.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

/**
 * This fragment shows the list of popular search widgets
 */
@AndroidEntryPoint
class PopularSearchFragment : Hilt_PopularSearchFragment(), IPopularSearchCallback {
    lateinit var binding: FragmentPopularSearchBinding
    /**
     * Stays null until an active flat is stored; with null, onPopularSearchClick skips the flat
     * checks and sets the navigation LiveData to null.
     */
    var selectedFlat: Flat? = null
    /**
     * Scoped to this fragment, so each fragment instance gets its own popular widget state.
     */
    val popularSearchViewModel: PopularSearchViewModel by lazy {
        return@lazy ViewModelProvider(this)[PopularSearchViewModel::class.java]
    }
    /**
     * Scoped to the activity, so the active flat and filters are shared with the other search
     * fragments in it.
     */
    val globalSearchViewModel: GlobalSearchViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity())[GlobalSearchViewModel::class.java]
    }
    private val navigationViewModel: NavigationViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity())[NavigationViewModel::class.java]
    }

    var widgets = ArrayList<Widgets>()
    /**
     * Built on first access in onViewCreated and keeps a reference to widgets; reassigning widgets
     * afterwards would leave the adapter on the old list.
     */
    val adapter: PopularSearchAdapter by lazy {
        return@lazy PopularSearchAdapter(
            context,
            widgets,
            this
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPopularSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appContext = AppController.getAppContext()
        // If the drawable resolves to null, divider stays null and no decoration is added.
        val divider = ContextCompat.getDrawable(appContext,R.drawable.view_divider_popular_search)?.let {
            val divider = ViewDivider(it)
            divider
        }
        val recyclerView = binding.popularSearchRV
        recyclerView.adapter = adapter
        // An index of -1 appends the decoration after any already on the list.
        divider?.let { recyclerView.addItemDecoration(it, -1) }
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and added fresh if it is recreated.
        popularSearchViewModel.popularWidgets.observe(viewLifecycleOwner, PopularSearchResultsObserver(this))
        globalSearchViewModel.activeFlat.observe(viewLifecycleOwner, PopularSearchFlatObserver(this))
        // Loads the active flat into selectedFlat through the flat observer registered just above,
        // which then asks for the popular searches.
        globalSearchViewModel.fetchActiveFlatData()
    }

    private val flatObserver = Observer<Flat> { flat ->
        selectedFlat = flat
    }

    private val widgetsObserver = Observer<ArrayList<Widgets>> { arrayList ->
        updateDynamicPopularWidgetsList(arrayList)
    }

    /**
     * Refills the list the adapter holds instead of replacing it; for example 5 old widgets and 3
     * new ones leave exactly those 3, followed by a full redraw.
     */
    private fun updateDynamicPopularWidgetsList(arrayList: ArrayList<Widgets>) {
        widgets.clear()
        widgets.addAll(arrayList)
        adapter.notifyDataSetChanged()
    }

    /**
     * The case is chosen from the flat ids: flatId "-1" with tempFlatId "-1" leads to
     * AvailServiceModel, while flatId "-1" with tempFlatId "12" leads to ApprovalPendingModel.
     */
    override fun onPopularSearchClick(widget: Widgets) {
        var navigated = false
        selectedFlat?.let { flat ->
            //users without an approved flat are sent to avail service or approval pending instead
            if ("-1" == flat.flatId) {
                if (flat.tempFlatId == "-1") {
                    navigationViewModel.navigationLiveData.value =
                        AvailServiceModel("PopularSearchFragment", requireActivity())
                } else {
                    navigationViewModel.navigationLiveData.value =
                        ApprovalPendingModel("PopularSearchFragment", requireActivity())
                }
                navigated = true
            }
        }

        // Reached when the flat has a real flatId (or selectedFlat is null); the widget decides
        // the destination through FeatureNavigation.
        if (!navigated) {
            navigationViewModel.navigationLiveData.value =
                selectedFlat?.let { flat ->
                    FeatureNavigation.getWidgetNavigationModel(widget,
                        requireActivity(),
                        flat,
                        "PopularSearchFragment")
                }
        }

        //publish metrics event for on click event
        globalSearchViewModel.filters.value =
            CommonUtility.buildKeyValueMap("actions","Popular search")

        //publish metrics event for popuplar search type and name
        globalSearchViewModel.filters.value = CommonUtility.buildKeyValueMap("Popular Search", widget.title?:"Popular search")
    }

    companion object {
        const val defaultPosition = 0
    }
}
