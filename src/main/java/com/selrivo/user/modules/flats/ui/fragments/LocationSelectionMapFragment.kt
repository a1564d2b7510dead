/*
 * Lets the user pick a point on a Google map or from place search suggestions, and records it for
 * the add-home flow. onViewCreated requests the map asynchronously. onActivityCreated builds the
 * MapViewModel, Geocoder and PlacesClient and subscribes to both view models. When onMapReady or a
 * LATLNG argument supplies a point, the view model reverse-geocodes it. Every address the view
 * model emits goes through applyMapAddress, which updates the label, selectedLatLng and the
 * nonSelrivoUser fields, while search bar events from the activity-scoped AddYourHomeViewModel
 * swap between the suggestion list and the map.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.Address
import com.selrivo.user.modules.flats.entity.NonSelrivoUser
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.SearchState
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.modules.shared.entity.MapAddressData
import com.selrivo.user.modules.shared.entity.PlaceData
import com.selrivo.user.modules.shared.PlacesAdapter
import com.selrivo.user.modules.shared.viewmodels.MapViewModel
import com.selrivo.user.modules.shared.viewmodels.SharedViewModelFactory

class LocationSelectionMapFragment (): CommonBaseFragment(), OnMapReadyCallback {

    companion object {
        const val DEFAULT_FLAGS = 0

        fun updateToolbarConfig(fragment: LocationSelectionMapFragment, showSearch : Boolean = false) {
            // Returns silently until onActivityCreated has assigned the activity-scoped view
            // model, so calling it early is harmless. postValue lets it run off the main thread.
            // The search icon is always shown, and the search view only when showSearch is true.
            if (!fragment::addYourHomeViewModel.isInitialized) return
            fragment.addYourHomeViewModel.toolbarConfig.postValue(
                ToolbarConfig(
                    title = AppController.getAppContext()
                        .getString(R.string.select_your_location),
                    showSearchIcon = true,
                    searchViewHint = AppController.getAppContext()
                        .getString(R.string.search_nearby_places),
                    showSearchView = showSearch,
                )
            )
        }
    }

    lateinit var viewModel: MapViewModel
    lateinit var addYourHomeViewModel: AddYourHomeViewModel

    lateinit var mView: View

    /**
     * This holds the last point known to the screen. It is set from the LATLNG argument and
     * overwritten by every address that applyMapAddress receives.
     */
    var selectedLatLng: LatLng? = null
    lateinit var mMap: GoogleMap

    /** The map once onMapReady has run; null before. */
    val googleMap: GoogleMap?
        get() = if (::mMap.isInitialized) mMap else null
    lateinit var geocoder: Geocoder
    lateinit var placesClient: PlacesClient
    var mapFragment: SupportMapFragment? = null

    val viewCache = mutableMapOf<Int, View>()

    /**
     * applyMapAddress fills these in place; the same address object is reassigned to
     * nonSelrivoUser on every update.
     */
    var nonSelrivoUser= NonSelrivoUser()
    var address= Address()

    var places = arrayListOf<PlaceData>()

    /** Lists the search suggestions; a tap moves the map to the chosen place. */
    val placesAdapter: PlacesAdapter by lazy { PlacesAdapter(requireContext(), places, PlaceAdapterCallBack(this)) }

    private val factory: FlatManageViewModelFactory by lazy { FlatManageViewModelFactory.instance }
    /**
     * Read once, on first access in onActivityCreated; it is null when there are no arguments or
     * no LATLNG entry.
     */
    private val argLatLng: LatLng? by lazy { arguments?.getParcelable("LATLNG") }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        activity?.let {
            // Without fine or coarse location permission the method returns here, so neither the
            // my-location layer nor the geocoding of selectedLatLng below runs.
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            googleMap.isMyLocationEnabled = true

            // Get the parent view of the "my location" button
            val myLocationButton = mapFragment?.view?.findViewById<View>(Integer.parseInt("1"))?.parent as View

            // Moves that child's alignment from the top of its RelativeLayout parent to the
            // bottom, with 30-pixel right and bottom margins.
            val params =
                myLocationButton.findViewById<View>(Integer.parseInt("2")).layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            params.setMargins(0, 0, 30, 30)
        }

        // A known point is reverse-geocoded through the view model; otherwise the map keeps its
        // default location source.
        selectedLatLng?.let {
            viewModel.updateMapFromLatLng(geocoder, it)
        } ?: run {
            googleMap.setLocationSource(null)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_location_selection_map, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This view model is scoped to this fragment and follows its lifecycle.
        // addYourHomeViewModel below is scoped to the activity and shared with it.
        viewModel = ViewModelProvider(this, SharedViewModelFactory.getInstance()).get(MapViewModel::class.java)
        geocoder = Geocoder(requireContext())
        placesClient = Places.createClient(requireContext())
        lifecycle.addObserver(viewModel)

        // Get a reference to the activity-scoped AddYourHomeViewModel
        activity?.let {
            addYourHomeViewModel = ViewModelProvider(it, factory).get(AddYourHomeViewModel::class.java)
        }

        viewModel.mapAddress.observe(viewLifecycleOwner, mapAddressObserver)

        viewModel.selectedAddress.observe(viewLifecycleOwner, selectedAddressObserver)

        viewModel.places.observe(viewLifecycleOwner, placeListObserver)

        // Shows the toolbar with the search view hidden, since showSearch defaults to false.
        updateToolbarConfig(this)

        // ON_SEARCH_OPEN shows the suggestions layout and hides the map. ON_CLOSE reverses that
        // and restores the toolbar. Click, text-change and null events leave the layout as it is.
        addYourHomeViewModel.searchBarChanges.observe(viewLifecycleOwner, Observer { changes ->
            when (changes?.searchState) {
                SearchState.ON_SEARCH_OPEN -> {
                    mView.findViewById<RelativeLayout>(R.id.searchviewLayout).visibility = View.VISIBLE
                    mView.findViewById<ConstraintLayout>(R.id.mapviewLayout).visibility = View.GONE
                }
                SearchState.ON_SEARCH_CLICK, SearchState.ON_TEXT_CHANGE -> Unit
                SearchState.ON_CLOSE -> {
                    mView.findViewById<RelativeLayout>(R.id.searchviewLayout).visibility = View.GONE
                    mView.findViewById<ConstraintLayout>(R.id.mapviewLayout).visibility = View.VISIBLE
                    updateToolbarConfig(this)
                }
                null -> Unit
            }
        })

        // Use the LatLng passed in the arguments, if any, to update the map
        selectedLatLng = argLatLng

        // If the map becomes ready after this point is set, onMapReady makes the same call, so the
        // point can be geocoded twice.
        selectedLatLng?.let {
            viewModel.updateMapFromLatLng(geocoder, it)
        }
    }

    private val mapAddressObserver = Observer<MapAddressData> { applyMapAddress(it) }
    /**
     * The map position and a chosen address both go through applyMapAddress, so whichever value
     * arrives last wins.
     */
    private val selectedAddressObserver = Observer<MapAddressData> { applyMapAddress(it) }
    /**
     * Refills the existing list in place rather than replacing it, because placesAdapter was built
     * with this same list instance.
     */
    private val placeListObserver = Observer<ArrayList<PlaceData>> {
        places.clear()
        places.addAll(it)
    }

    fun applyMapAddress(data: MapAddressData){
        // An empty address leaves the label text unchanged, yet descriptive_address below is still
        // set to the empty string.
        if (data.address.isNotEmpty()) {
            mView.findViewById<TextView>(R.id.selectedPlace).text = data.address
        }

        //Update the selectedLatLng
        selectedLatLng = data.latlng

        val city = data.city

        // Update the address in the nonSelrivoUser
        address.descriptive_address = data.address
        // The source is fixed to G_PLACES for both observed streams.
        address.address_source = "G_PLACES"
        nonSelrivoUser.address = address
        // Coordinates are stored as strings; if latlng is null, both become the text "null".
        nonSelrivoUser.latitude = selectedLatLng?.latitude.toString()
        nonSelrivoUser.longitude = selectedLatLng?.longitude.toString()
    }
}
