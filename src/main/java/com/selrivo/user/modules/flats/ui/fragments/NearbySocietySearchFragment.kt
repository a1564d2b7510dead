/*
 * Lists nearby societies for the user to pick, with empty-state views, a city CTA and an add-home
 * CTA, and hands most reactions to separate listener and observer classes. onCreate reads
 * location, city, coordinates and an optional parcelable from the arguments. onCreateView inflates
 * the layout and attaches the adapter, and onViewCreated wires the CTAs. onActivityCreated then
 * gets a fragment-scoped NearbySocietyViewModel and an activity-scoped AddYourHomeViewModel and
 * registers observers. Picks, navigation and toolbar changes are all posted to
 * AddYourHomeViewModel's LiveData rather than handled here.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.entity.NearbySocietiesPojo
import com.selrivo.user.modules.flats.entity.NonSelrivoUser
import com.selrivo.user.modules.flats.ui.adapters.NearbySocietySearchAdapter
import com.selrivo.user.modules.flats.ui.listeners.FormValidityObserver
import flats.ui.listeners.NearbySearchBarObserver
import flats.ui.listeners.NearbySocietiesObserver
import flats.ui.listeners.NearbySocietyAddHomeClickListener
import flats.ui.listeners.NearbySocietyAddListener
import flats.ui.listeners.NearbySocietyBundleListener
import flats.ui.listeners.NearbySocietyCityClick
import flats.ui.listeners.NearbySocietySearchObserver
import flats.ui.listeners.NearbySocietyTypeObserver
import flats.ui.listeners.RequestCallbackClickListener
import flats.ui.listeners.SocietySignUpObserver
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.NearbySocietyViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.utilities.CommonUtility

/**
 * Using for nearby society search
 */

class NearbySocietySearchFragment : CommonBaseFragment() {

    lateinit var mView: View
    lateinit var viewModel: NearbySocietyViewModel
    lateinit var nearbySocietyAdapter: NearbySocietySearchAdapter
    /**
     * Handed to the adapter in onCreateView; getNearByCityName also searches it by cityId.
     */
    var societies = ArrayList<NearbySocietiesPojo>()
    lateinit var addYourHomeViewModel: AddYourHomeViewModel

    /**
     * Filled in onCreate from the fragment arguments; location and city are later copied into the
     * outgoing bundle by openAddressDetails.
     */
    lateinit var latitude: String
    lateinit var longitude: String
    private lateinit var location: String
    lateinit var city: String
    /**
     * Optional parcelable from the "nonMGUser" argument; null when absent, and then
     * openAddressDetails leaves it out of the bundle.
     */
    private var nonSelrivoUser: NonSelrivoUser? = null

    /**
     * Adapter callback: a pick sets city and society state on the shared view model, and each
     * search outcome decides which empty-state views show.
     */
    private val adapterCallback = object : NearbySocietySearchAdapter.AdapterCallback {
        override fun onSocietySelected(society: NearbySocietiesPojo?) {
            society?.let {
                postCustomMetricEvent("Add Home", CommonUtility.buildAddressFlatMap(null, null, null, "Map Location", null))

                // cityId and cityName must both be non-null; either !! throws a
                // NullPointerException otherwise, after the "Add Home" metric has already been
                // posted.
                val cityListPojo = CityListPojo(society.cityId!!, society.cityName!!)
                val properties = CommonUtility.buildOccupancyMap("city", null, null, "add flat page", null)
                postCustomMetricEvent("sign up", properties)
                saveActionForAnalytics("mg_add_city", "flat_settings", "mg_AddFlatPage")
                // postValue delivers the city to observers asynchronously on the main thread.
                addYourHomeViewModel.selectedCity.postValue(cityListPojo)
                // Clearing this fragment's observers first keeps one SocietySignUpObserver per
                // pick; without it, each selection would add another observer to the same
                // LiveData.
                addYourHomeViewModel.selectedSociety.removeObservers(viewLifecycleOwner)
                addYourHomeViewModel.selectedSociety.observe(viewLifecycleOwner, SocietySignUpObserver(this@NearbySocietySearchFragment, it))
            }
        }


        override fun onSearchResult(hasResults: Boolean, searchText: String?) {
            // Three outcomes: results present with both the progress bar and the city picker not
            // visible shows the no-society group; results present with the picker visible changes
            // nothing; no results, or the progress bar visible, hides every no-result view and
            // clears both texts.
            if (hasResults && (mView.findViewById<ConstraintLayout>(R.id.progressBar).visibility == View.VISIBLE).not()) {
                if (mView.findViewById<ConstraintLayout>(R.id.selectCityCL).visibility != View.VISIBLE) {
                    mView.findViewById<Group>(R.id.no_society_view_layout).show()
                }
            } else {
                mView.findViewById<Group>(R.id.no_society_view_layout).hide()
                mView.findViewById<RelativeLayout>(R.id.layout_no_result_city).hide()
                mView.findViewById<Button>(R.id.requestCityCallbackButton).hide()
                mView.findViewById<AppCompatTextView>(R.id.empty_state_city_text).text = ""
                mView.findViewById<AppCompatTextView>(R.id.text_no_result_city_found).text = ""
            }
        }
    }

    /**
     * Runs after the view exists, so viewLifecycleOwner is valid for the observers registered
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val flatManageViewModelFactory = FlatManageViewModelFactory.instance

        viewModel = ViewModelProvider(this, flatManageViewModelFactory).get(NearbySocietyViewModel::class.java)
        // Scoped to this fragment, and added as a lifecycle observer so it receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        activity?.let {
            // Activity-scoped, so other fragments of the same activity share its LiveData; it
            // stays uninitialized if activity is null, and the observe calls below need it.
            addYourHomeViewModel = ViewModelProvider(it, flatManageViewModelFactory).get(AddYourHomeViewModel::class.java)
        }

        // Defaults: no skip button, no search icon, fixed title.
        updateToolbar(this)

        // Each observer is built with this fragment and receives updates only while the view
        // lifecycle is at least started.
        addYourHomeViewModel.searchBarChanges.observe(viewLifecycleOwner, NearbySearchBarObserver(this@NearbySocietySearchFragment))
        viewModel.nearBySocieties.observe(viewLifecycleOwner, NearbySocietiesObserver(this))
        viewModel.nearBySocietiesErrorMessage.observe(viewLifecycleOwner, NearbySocietySearchObserver(this))
        addYourHomeViewModel.societyType.observe(viewLifecycleOwner, NearbySocietyTypeObserver(this@NearbySocietySearchFragment))
        addYourHomeViewModel.isFormValid.observe(viewLifecycleOwner, FormValidityObserver())

    }


    lateinit var selectedSocietyName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString() on a missing argument gives the text "null", never an empty string.
        // The same holds for latitude and longitude. A missing city becomes an empty string.
        location = arguments?.getString("location").toString()
        city = arguments?.getString("city") ?: ""
        latitude = arguments?.getString("latitude").toString()
        longitude = arguments?.getString("longitude").toString()
        nonSelrivoUser = arguments?.getParcelable("nonMGUser")
    }

    var searchQuery: String = ""
    var selectedCityId: String = ""

    /** The name of the selected nearby city, from the listed societies; else the city argument. */
    fun getNearByCityName(): String =
        societies.firstOrNull { it.cityId == selectedCityId }?.cityName ?: city
    var societyType: SocietyType = SocietyType.RESIDENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("SocietySearchFragment", "onCreateView")

        mView = inflater.inflate(R.layout.fragment_society_search, container, false)
        // The adapter works on the societies list and reports picks and search outcomes through
        // adapterCallback.
        nearbySocietyAdapter = NearbySocietySearchAdapter(context, societies, adapterCallback)

        mView.findViewById<RecyclerView>(R.id.soceityList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = nearbySocietyAdapter
        }

        // Click handling lives in listener classes, each built with this fragment.
        mView.findViewById<RelativeLayout>(R.id.societySearchLayout).setOnClickListener(
            NearbySocietyAddListener(this)
        )

        mView.findViewById<Button>(R.id.requestCityCallbackButton).setOnClickListener(
            RequestCallbackClickListener(this)
        )

        mView.findViewById<AppCompatTextView>(R.id.fill_address_cta).setOnClickListener(
            NearbySocietyAddHomeClickListener(this)
        )

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ConstraintLayout>(R.id.cityCTA).setOnClickListener(
            NearbySocietyCityClick(this)
        )

        view.findViewById<ConstraintLayout>(R.id.addHomeCTA).setOnClickListener(
            NearbySocietyBundleListener(this)
        )

        // Only an empty city hides the CTA. A missing city argument arrives as an empty string
        // and is hidden.
        if (city.isEmpty()) {
            view.findViewById<ConstraintLayout>(R.id.cityCTA).hide()
        } else {
            view.findViewById<ConstraintLayout>(R.id.cityCTA).show()
            view.findViewById<AppCompatTextView>(R.id.cityName).text = city
        }
    }

    /**
     * Adds location, city and, when present, nonSelrivoUser to the caller's own bundle, so that
     * bundle is changed, then posts a FragmentTransition to ADDRESS_DETAILS and reposts the
     * default toolbar. Example: with no city argument, city is an empty string and is still put
     * under "city".
     */
    fun openAddressDetails(bundle: Bundle) {
        bundle.putString("location", location)
        bundle.putString("city", city)
        nonSelrivoUser?.let { bundle.putParcelable("nonMGUser", it) }
        addYourHomeViewModel.fragmentTransition.postValue(
            FragmentTransition(
                FragmentType.ADDRESS_DETAILS,
                true,
                params = bundle
            )
        )
        updateToolbar(this)
    }

    companion object{
        /**
         * Posts a toolbar config only once addYourHomeViewModel is set, so a call before
         * onActivityCreated is skipped. The title is always search_your_society_name; example:
         * updateToolbar(f, searchBar = true) shows the search icon and no skip button.
         */
        fun updateToolbar(fragment: NearbySocietySearchFragment, initialSignup: Boolean = false,
                          searchBar: Boolean = false) = with(fragment) {
            if (::addYourHomeViewModel.isInitialized) {
                addYourHomeViewModel.toolbarConfig.postValue(
                    ToolbarConfig(
                        showSkipButton = initialSignup,
                        showSearchIcon = searchBar,
                        title = AppController.getAppContext()
                            .getString(R.string.search_your_society_name)
                    )
                )
            }
        }
    }

}
