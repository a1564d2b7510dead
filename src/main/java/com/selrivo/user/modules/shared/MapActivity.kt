/*
 * Lets the user choose a place, either from a map centred on an optional LatLng in the intent or
 * from a text search of places. onCreate wires the search bar, the place list and the Places
 * client, then requests the map. When the map is ready, onMapReady passes the starting point to
 * MapViewModel. Typed text goes through handleSearchText to the view model, whose places LiveData
 * refills the list this activity shares with PlacesAdapter. Choosing a place swaps back to the map
 * and asks the view model to resolve that place's id; searchActive records which layout is showing
 * and decides what Back does.
 */
package com.selrivo.user.modules.shared

import android.location.Geocoder
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.SearchBarHandler
import com.selrivo.user.modules.shared.entity.PlaceData
import com.selrivo.user.modules.shared.viewmodels.MapViewModel
import com.selrivo.user.modules.shared.viewmodels.SharedViewModelFactory

class MapActivity : MgBaseActivity(), OnMapReadyCallback {

    /**
     * True only while the search layout is showing; the search menu action sets it and a cancel
     * from the bar clears it.
     */
    private var searchActive: Boolean = false

    /**
     * Assigned only in onMapReady, so reading it before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap

    private lateinit var searchMenuItem: MenuItem
    /**
     * Null when the intent has no LATLNG extra.
     */
    private val latLng: LatLng? by lazy { intent.getParcelableExtra<LatLng>("LATLNG") }
    private val analyticsEvent: String by lazy { intent.getStringExtra("ANALYTICSEVENT").orEmpty() }
    private val analyticsCategory: String by lazy { intent.getStringExtra("ANALYTICSCATEGORY").orEmpty() }
    /**
     * PlacesAdapter is given this same list object, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private val places = ArrayList<PlaceData>()
    private val viewModelFactory = SharedViewModelFactory.getInstance()
    private lateinit var placesAdapter: PlacesAdapter
    private lateinit var placesClient: PlacesClient
    private lateinit var geocoder: Geocoder
    private lateinit var searchBarHandler: SearchBarHandler

    private val viewModel: MapViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
                .get(MapViewModel::class.java)
    }
    private val viewCache = mutableMapOf<Int, View>()

    private val placeAdapterCallBack = object : PlacesAdapter.AdapterCallback {
        override fun onPlaceSelected(placeData: PlaceData) {
            // A chosen place brings the map layout back in place of the search layout; the !!
            // throws if either layout is missing from the content view.
            findViewCached<RelativeLayout>(R.id.searchviewLayout)!!.visibility = View.GONE
            findViewCached<RelativeLayout>(R.id.mapviewLayout)!!.visibility = View.VISIBLE

            // get the latlng from places id
            viewModel.updateMapFromPlaceId(placeData.id, placesClient)
        }
    }

    private val searchBarCallBack = object : SearchBarHandler.SearchBarCallBack {
        override fun onSearchCleared() {
            places.clear()
            placesAdapter.notifyDataSetChanged()
        }

        // Submitting and typing both go through handleSearchText, so both obey its length
        // threshold.
        override fun onSearchSubmitted(text: String) {
            handleSearchText(text)
        }

        override fun onSearchTextChanged(text: String) {
            handleSearchText(text)
        }

        override fun onSearchCancelled() {
            findViewCached<RelativeLayout>(R.id.searchviewLayout)!!
                    .visibility = View.GONE
            findViewCached<RelativeLayout>(R.id.mapviewLayout)!!
                    .visibility = View.VISIBLE
            searchActive = false
        }
    }


    override fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.activity_maps)
        // The search bar over the toolbar, the list of places it finds, the geocoder and the Places
        // client behind them; then the map is asked for.
        searchBarHandler = SearchBarHandler(searchBarCallBack, baseBinding.lytSearchBar, supportActionBar)
        placesAdapter = PlacesAdapter(this, places, placeAdapterCallBack)
        findViewCached<RecyclerView>(R.id.placesList)!!.adapter = placesAdapter
        geocoder = Geocoder(this)
        placesClient = Places.createClient(this)
        // Each emission replaces the whole list rather than appending to it.
        viewModel.places.observe(this) { found ->
            places.clear()
            places.addAll(found)
            placesAdapter.notifyDataSetChanged()
        }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

    }


    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap
        // A view-model lookup only happens when the intent carried a starting LatLng.
        if (latLng != null) {
            viewModel.updateMapFromLatLng(geocoder, latLng!!)
        } else {
            mMap.setLocationSource(null)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_custom_search, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {

                // The bar reports to this screen, asking for a vendor; the logo row above the results hides.
                searchBarHandler.callBack = searchBarCallBack
                searchBarHandler.binding.searchInput.hint = getString(R.string.search_mobile_vendors)
                findViewCached<View>(R.id.searchview_logo_layout)?.visibility = View.GONE
                searchBarHandler.openSearch(true)
                findViewCached<RelativeLayout>(R.id.searchviewLayout)!!
                        .visibility = View.VISIBLE
                findViewCached<RelativeLayout>(R.id.mapviewLayout)!!
                        .visibility = View.GONE
                // Search is marked open so that Back closes the bar instead of finishing;
                // returning true tells the framework the menu event was handled.
                searchActive = true
                true }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (searchActive) {
            searchBarHandler.closeSearch()
        } else {
            finish()
        }
    }

    private fun handleSearchText(searchText: String) {
        when {
            // Three or more characters query Places along with the optional starting latLng; for
            // example, "caf" searches, while "ca" or an empty string only empties the list.
            searchText.length > 2 -> {
                viewModel.searchPlaces(searchText, latLng, placesClient)
            }

            else -> {
                places.clear()
                placesAdapter.notifyDataSetChanged()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(id: Int): T? {
        // A cached view is used when present; on a miss, findViewById runs and only a non-null
        // view is stored, so an absent id is searched again on each call.
        val view = viewCache[id] ?: findViewById<T>(id)
        if (view != null) {
            viewCache[id] = view
        }
        return view as T
    }

    companion object
}
