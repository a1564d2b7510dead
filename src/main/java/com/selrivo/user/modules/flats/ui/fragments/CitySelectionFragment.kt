/*
 * Lets the user pick a city when adding a home: a three-column grid fed by CountryCityAdapter
 * lists the cities, and a tap either records the city or opens a sub-city screen.
 * CitySearchViewModel is scoped to this fragment and supplies the list, grid and error LiveData,
 * each handed to a listener object that receives this fragment. AddYourHomeViewModel is scoped to
 * the activity, so the chosen city, society type, search text and toolbar setup are shared with
 * the host screen. onActivityCreated relies on onCreateView having already built the binding and
 * adapter.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.CitySearchFragmentBinding
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.ui.adapters.CountryCityAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.CitySearchViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.utilities.CommonUtility
import flats.ui.listeners.CitySearchObserver
import flats.ui.listeners.CityGridErrorObserver
import flats.ui.listeners.CitySelectionListObserver
import flats.ui.listeners.CitySelectionLoadingObserver
import flats.ui.listeners.CitySelectionMixedObserver
import flats.ui.listeners.CityFillAddressClickListener
import flats.ui.listeners.CitySocietyTypeObserver

class CitySelectionFragment : CommonBaseFragment() {
    lateinit var viewModel: CitySearchViewModel
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    lateinit var binding: CitySearchFragmentBinding
    /**
     * Lazy, so the shared factory is read only when onActivityCreated first builds a
     * ViewModelProvider; both view models come from this same factory.
     */
    private val factoryLazy = lazy {
        FlatManageViewModelFactory.instance
    }
    /**
     * Tap handler given to the adapter: every tap first posts an "Add Home" metric, then gridType
     * and subCities decide the outcome.
     */
    private val adapterCallback = object : CountryCityAdapter.AdapterCallback {
        override fun onCountrySelected(item: CountryCityModel) {
            val occMap =
                CommonUtility.buildAddressFlatMap(
                    null,
                    null,
                    "City Selection",
                    null,
                    null
                )
            postCustomMetricEvent("Add Home", occMap)
            // Example: an item with gridType 0 is selected directly even if it has sub-cities, and
            // a nonzero gridType with null or empty subCities also falls back to direct selection.
            if (item.gridType == 0) {
                selectCity(CityListPojo(item.id, item.name.orEmpty()))
            } else {
                val subCity = item.subCities
                if(subCity.isNullOrEmpty()){
                    selectCity(CityListPojo(item.id, item.name.orEmpty()))
                } else {
                    val subCityFragment = SubCityFragment()
                    val bundle = Bundle()
                    // The whole tapped item goes in under "subcityList", so the sub-city screen
                    // gets the parent id, name and subCities in one Parcelable.
                    bundle.putParcelable("subcityList", item)
                    subCityFragment.arguments = bundle
                    // If the fragment is detached and activity is null, the tap does nothing
                    // beyond the metric event.
                    activity?.let {
                        val supportFragmentManager = it.supportFragmentManager
                        val existingFragment = supportFragmentManager.findFragmentByTag("SubCityFragment")
                        // Add the sub-city screen only when it is not already on screen
                        if (existingFragment == null || !existingFragment.isVisible && !existingFragment.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .add(subCityFragment, "SubCityFragment")
                                .commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first access in onCreateView and held by the fragment, so a recreated view reuses
     * the same adapter and callback.
     */
    val cityAdapterLazy = lazy {
        CountryCityAdapter(adapterCallback)
    }

    /**
     * Logs two analytics events, then writes the city to the activity-scoped view model, which is
     * how the choice leaves this screen.
     */
    private fun selectCity(cityPojo: CityListPojo) {
        val occMap =  CommonUtility.buildOccupancyMap(
            "city", null,
            null, "add flat page", null)
        postCustomMetricEvent("sign up", occMap)
        saveActionForAnalytics(
            "mg_add_city", "flat_settings",
            "mg_AddFlatPage"
        )
        addYourHomeViewModel.selectedCity.value = cityPojo
    }

    /**
     * showBack becomes showSearchIcon; the call is skipped silently before the shared view model
     * exists.
     */
    fun updateToolbar(showBack: Boolean) {
        if (::addYourHomeViewModel.isInitialized) {
            addYourHomeViewModel.toolbarConfig.value = ToolbarConfig(
                title = AppController.getContext().getString(R.string.select_city),
                showSearchIcon = showBack,
                searchViewHint = AppController.getContext().getString(R.string.enter_city_name)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment and registered as a lifecycle observer, so it receives this
        // fragment's lifecycle events.
        viewModel =
            ViewModelProvider(this, factoryLazy.value).get(CitySearchViewModel::class.java)
        lifecycle.addObserver(viewModel)
        activity?.let {
            // Activity scope gives the same instance that other screens of this activity use.
            addYourHomeViewModel = ViewModelProvider(
                it,
                factoryLazy.value
            ).get(AddYourHomeViewModel::class.java)
        }
        if (::addYourHomeViewModel.isInitialized) {
            addYourHomeViewModel.societyType.observe(viewLifecycleOwner,
                CitySocietyTypeObserver(this)
            )
        }
        // The toolbar starts with the search icon hidden.
        updateToolbar(false)
        addYourHomeViewModel.searchBarChanges.observe(viewLifecycleOwner, CitySearchObserver(this))
        viewModel.cityList.observe(
            viewLifecycleOwner,
            CitySelectionListObserver(this)
        )

        viewModel.cityListErrorMessage.observe(
            viewLifecycleOwner,
            CitySelectionLoadingObserver(this)
        )

        viewModel.cityGridResult.observe(
            viewLifecycleOwner,
            CitySelectionMixedObserver(this)
        )

        viewModel.cityGridErrorMessage.observe(
            viewLifecycleOwner,
            CityGridErrorObserver(this)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CitySearchFragmentBinding.inflate(inflater, container, false)

        // The loaded layout animation plays on the grid's first layout pass.
        val dividerItemDecoration = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_enter_anim_from_bottom
        )
        binding.recyclerViewCity.apply {
            layoutAnimation = dividerItemDecoration
            // Three columns; the span of 3 in MixedCitySpanSizeLookup equals this full row width.
            layoutManager = GridLayoutManager(this.context, 3)
            adapter = cityAdapterLazy.value
        }
        binding.lSearchEmptyState.fillAddressCta.setOnClickListener(
            CityFillAddressClickListener(
                this
            )
        )
        return binding.root
    }

    /**
     * Defaults to "RESIDENT" and is public and mutable, so other code can change it.
     */
    var userRole = "RESIDENT"

    /**
     * Requires onCreateView to have run first, since reading the lateinit binding before then
     * throws.
     */
    fun hideEmptyState() {
        binding.lSearchEmptyState.root.hide()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
