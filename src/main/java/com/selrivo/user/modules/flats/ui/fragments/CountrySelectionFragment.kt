/*
 * Shows a vertical list of countries to pick from and passes the choice to a view model shared
 * with the host activity. When the view is created it flags loading, queues a background data load
 * task, sets the toolbar title and hint, and attaches observers for search text, loading state,
 * the filtered list and errors. The choice, search text and toolbar settings go through the
 * activity-scoped view model. Loading state, list data and errors come from the fragment-scoped
 * one.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.tasks2.FlatDataLoadTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.FragmentCountrySelectionBinding
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.ui.adapters.CountryCityAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.CountryViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import flats.ui.listeners.ErrorMessageObserver
import flats.ui.listeners.CountryListObserver
import flats.ui.listeners.CountrySearchObserver
import flats.ui.listeners.CountrySelectionObserver

class CountrySelectionFragment : CommonBaseFragment() {

    /**
     * One shared factory instance builds both view models used here.
     */
    private val factory by lazy {
        FlatManageViewModelFactory.instance
    }
    /**
     * Scoped to this fragment and built lazily on first use in onViewCreated, once the fragment is
     * attached.
     */
    val viewModel: CountryViewModel  by lazy {
        ViewModelProvider(this, factory)[CountryViewModel::class.java]
    }
    /**
     * Scoped to the activity, so the chosen country and toolbar settings reach the host; it is
     * assigned in onViewCreated before updateToolbar or any selection reads it.
     */
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    lateinit var binding: FragmentCountrySelectionBinding
    /**
     * Built lazily when onCreateView first attaches it; the callback uses postValue, so observers
     * get the country on the main thread even if the callback runs elsewhere.
     */
    val countryAdapter by lazy {
        CountryCityAdapter(object:CountryCityAdapter.AdapterCallback {
            override fun onCountrySelected(item: CountryCityModel) {
                addYourHomeViewModel.countryModel.postValue(item.toCountryModel())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCountrySelectionBinding.inflate(inflater, container, false)
        // Rows slide in from the bottom the first time the list lays out.
        binding.countryList.setLayoutAnimation(
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_enter_anim_from_bottom
            )
        )
        binding.countryList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = countryAdapter
        }
        return binding.root
    }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses the application context for strings so they resolve even without a fragment context;
     * openSearchView tells the toolbar whether to expand its search field.
     */
    fun updateToolbar(openSearchView: Boolean) {
        addYourHomeViewModel.toolbarConfig.postValue(
            ToolbarConfig(
                title = AppController.getAppContext().getString(R.string.select_country),
                openSearchView = openSearchView,
                searchViewHint = AppController.getAppContext().getString(R.string.enter_country_name)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        activity?.let {
            // Passing the activity as owner returns the same instance that other fragments of this
            // activity receive.
            addYourHomeViewModel = ViewModelProvider(it, factory).get(
                AddYourHomeViewModel::class.java
            )
        }
        // Loading is set true before the task is queued, so the loading observer sees the busy
        // state first; the task runs on the view model's executor.
        viewModel.run {
            countryLoading.postValue(true)
            businessExecutor.execute(FlatDataLoadTask.instance)
        }
        updateToolbar(false)
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not get duplicates.
        addYourHomeViewModel.searchBarChanges.observe(viewLifecycleOwner, CountrySearchObserver(this))
        viewModel.countryLoading.observe(viewLifecycleOwner, CountrySelectionObserver(this))
        viewModel.filteredCountries.observe(viewLifecycleOwner, CountryListObserver(this))
        viewModel.countryErrorModel.observe(viewLifecycleOwner, ErrorMessageObserver.instance)
    }
}
