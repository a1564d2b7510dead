/*
 * Shows a searchable list of societies for one city and hands the picked society back to the
 * activity-scoped AddYourHomeViewModel. onCreate reads the city id and name from the arguments.
 * onCreateView inflates the layout, builds the adapter over the societies list and stores the root
 * view in mView. onActivityCreated then connects the fragment-scoped SocietySearchViewModel and
 * the shared model to observers. A change of society type calls fetchSocieties, which runs a
 * SocietyListTask on the search model's executor, and the results come back through
 * societyListLiveData.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.adapters.SocietyAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.SocietySearchViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

import flats.ui.listeners.SocietyAddHomeClickListener
import flats.ui.listeners.SocietyCityObserver
import flats.ui.listeners.SocietyPendingCityObserver
import flats.ui.listeners.SocietyListObserver
import flats.ui.listeners.SocietySearchObserver
import flats.ui.listeners.SocietySelectionNextClickListener
import flats.ui.listeners.SocietySelectionProgressObserver
import app.background.tasks2.SocietyListTask

class SocietySelectionFragment : CommonBaseFragment() {

    /**
     * Starts as "RESIDENT", so a RESIDENT value from the shared model does not fetch; only an
     * actual change of type does.
     */
    var societyType: String = "RESIDENT"
    
    /**
     * Switches between the list and the empty-state group as the adapter's results change; it
     * reads mView, so it depends on onCreateView having run first.
     */
    private val adapterCallback = object : SocietyAdapter.AdapterCallback {
            override fun onResultsChanged(hasResults: Boolean) {
                if (hasResults) {
                    mView.findViewById<RecyclerView>(R.id.recyclerViewSociety).show()
                    mView.findViewById<Group>(R.id.no_society_view_layout).hide()
                } else {
                    mView.findViewById<RecyclerView>(R.id.recyclerViewSociety).hide()
                    mView.findViewById<Group>(R.id.no_society_view_layout).show()
                }
            }

            override fun onSocietySelected(society: SocietyPojo) {
                // Two metric events are posted before leaving this screen, one for the sign-up
                // flow and one for the add-home flow.
                postCustomMetricEvent(
                    "sign up",
                    CommonUtility.buildOccupancyMap("society", null,null, "add flat page",null)
                )
                postCustomMetricEvent("Add Home", CommonUtility.buildAddressFlatMap(null, null, null, "city Selection", null))
                // The form underneath is restored first, then the society is written to the
                // activity-scoped model: the activity's SocietyObserver then replaces that form
                // instead of adding a second one beside it. setValue must run on the main thread.
                popBackStackImmediate()
                addYourHomeViewModel.selectedSociety.value = society
            }
        }

    companion object {
        private const val ARG_CITY_ID = "CityId"
        private const val ARG_CITY = "city"
    }

    /**
     * One lazily fetched factory instance builds both the fragment-scoped and the activity-scoped
     * view models.
     */
    private val factory by lazy { FlatManageViewModelFactory.instance }

    lateinit var mView: View
    lateinit var viewModel: SocietySearchViewModel
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    var societyAdapter: SocietyAdapter? = null
    var query = ""
    var cityId: String? = null
    /**
     * This same list instance is passed to SocietyAdapter in onCreateView.
     */
    var societies = ArrayList<SocietyPojo>()
    var isDataLoaded = false
    var cityName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or a missing key, cityId and cityName stay null and fetchSocieties
        // passes a null city to the task.
        arguments?.let {
            cityId = it.getString(ARG_CITY_ID, null)
            cityName = it.getString(ARG_CITY, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the search model lives and dies with it; the model is also
        // registered as a lifecycle observer of the fragment.
        viewModel = ViewModelProvider(this,factory).get(SocietySearchViewModel::class.java)
        viewModel.let {
            lifecycle.addObserver(it)
        }
        activity?.let {
            // Scoped to the activity, so this instance is shared with the host and sibling
            // fragments such as SocietyTypeSelectionFragment.
            addYourHomeViewModel= ViewModelProvider(it, factory).get(AddYourHomeViewModel::class.java)
        }
        // The shared view model is only set while the fragment has an activity.
        if (::addYourHomeViewModel.isInitialized) {
            // Asks the host to open its search view with the society hint; the typed text comes
            // back through searchBarChanges.
            addYourHomeViewModel.toolbarConfig.value = ToolbarConfig(
                openSearchView = true,
                searchViewHint = AppController.getAppContext().getString(R.string.search_your_society_name)
            )
        }
        if (::addYourHomeViewModel.isInitialized) {
            // Observers use viewLifecycleOwner, which exists here because onCreateView has already
            // run, and they stop when the view is destroyed.
            addYourHomeViewModel.searchBarChanges.observe(viewLifecycleOwner, SocietySearchObserver(this))
        }

        if (::addYourHomeViewModel.isInitialized) {
            // Maps RESIDENT to "RESIDENT" and every other type to "BUSINESS". Example: when the
            // type moves from RESIDENT to BUSINESS, the field is updated and one fetch runs; a
            // repeated BUSINESS value does nothing.
            addYourHomeViewModel.societyType.observe(viewLifecycleOwner, Observer<SocietyType> { type ->
                val newSocietyType = when (type) {
                    SocietyType.RESIDENT -> "RESIDENT"
                    else -> "BUSINESS"
                }
                if (societyType != newSocietyType) {
                    societyType = newSocietyType
                    fetchSocieties()
                }
            })
            addYourHomeViewModel.selectedCity.observe(viewLifecycleOwner, SocietyCityObserver(this))
            
            addYourHomeViewModel.pendingCity.observe(viewLifecycleOwner, SocietyPendingCityObserver(this))
        }
        // Results and error messages from the search model reach observers that hold this
        // fragment.
        viewModel.societyListLiveData.observe(viewLifecycleOwner, SocietyListObserver(this))
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, SocietySelectionProgressObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.society_search_fragment, container, false)
        
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context, R.anim.layout_enter_anim_from_bottom
        )
        
        // The adapter gets the shared societies list and the callback that toggles the empty state
        // and returns the selection.
        societyAdapter = SocietyAdapter(
            societies,
            context,adapterCallback,
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewSociety)
        recyclerView?.let {
            it.layoutAnimation = animation
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = societyAdapter

        }
        // The listeners receive this fragment, so they can act on its state and models.
        view.findViewById<AppCompatTextView>(R.id.fill_address_cta).setOnClickListener(SocietyAddHomeClickListener(this))
        view.findViewById<ConstraintLayout>(R.id.addHomeCTA).setOnClickListener(SocietySelectionNextClickListener(this))
        mView = view
        return view
    }

    /**
     * Shows the progress view and starts an asynchronous load on businessExecutor. Its result
     * arrives later through societyListLiveData, not as a return value, and mView must already be
     * set.
     */
    fun fetchSocieties() {
        mView.findViewById<ConstraintLayout>(R.id.progressBar).show()
        Log.log(viewModel.logTag, "cityId $cityId societyType $societyType")
        viewModel.businessExecutor.execute(SocietyListTask(cityId, societyType))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
