/*
 * Hosts a multi-step flow for adding a home by showing one selection fragment at a time in a
 * single container. The intent extras set the first step, the back flag and the society type, and
 * onCreate copies them into the companion fields and the view model before showing the first
 * fragment. The view model's LiveData streams drive fragment transitions, the toolbar, selections
 * and errors through observer objects. Search bar events flow the other way, into the view model
 * as SearchBarChanges values. A back press first closes an open search bar, then pops the back
 * stack, and otherwise applies a per-step rule.
 */
package com.selrivo.user.modules.flats.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.addhome.observers.CityObserver
import app.addhome.observers.CountryObserver
import app.addhome.observers.ErrorMessageObserver
import app.addhome.observers.FragmentTransitionObserver
import app.addhome.observers.SocietyObserver
import app.addhome.observers.ToolbarConfigObserver
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.SearchBarHandler
import com.selrivo.user.modules.flats.ui.fragments.AddressDetailsFragment
import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.CountrySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.fragments.FlatSelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.OwnershipSelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.ResidencySizeSelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.SocietyTypeSelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges
import com.selrivo.user.modules.flats.ui.viewmodels.SearchState
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.utilities.CommonUtility

class AddYourHomeActivity : MgBaseActivity() {

    /**
     * Companion fields belong to the class rather than to one activity, so each launch and each
     * createFragment call overwrites them for every instance.
     */
    companion object{

        /**
         * Holds the step last built by createFragment or read from the intent; the back handler
         * checks it once the back stack is empty.
         */
        var currentFragment = FragmentType.COUNTRY

        var navigateBack = true

        var residentType = SocietyType.RESIDENT

        /**
         * Enum arguments are stored as strings and read back with valueOf in onCreate, so each
         * extra must hold a constant's name or onCreate throws.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            navigateBack: Boolean = true,
            fragType: FragmentType = FragmentType.COUNTRY,
            residentType: SocietyType = SocietyType.RESIDENT,
        ): Intent {
            val intent = Intent(context, AddYourHomeActivity::class.java)
            intent.putExtra("InitialFrag", fragType.toString())
            intent.putExtra("NavigateBack", navigateBack)
            intent.putExtra("ResidentType", residentType.toString())
            return intent
        }
    }


    private val factory by lazy { FlatManageViewModelFactory.instance }
    /**
     * Created on first access, which happens in onCreate; ViewModelProvider keeps the same
     * instance across configuration changes of this activity.
     */
    private val _viewModel: AddYourHomeViewModel by lazy {
        ViewModelProvider(this, factory).get(
            AddYourHomeViewModel::class.java
        )
    }

    fun getViewModel(): AddYourHomeViewModel {
        return _viewModel
    }

    var searchBarHandler: SearchBarHandler?=null
    var searchMenuItem: MenuItem? = null

    /**
     * With addToBackStack the swap can be undone by popBackStack, which the back handler uses
     * before its per-step rules; a fragment with no tag is stacked under an empty name.
     */
    fun replaceFragment(fragment: CommonBaseFragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(fragment.tag ?: "")
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    /**
     * Records the step as currentFragment as a side effect, even if the caller never shows the
     * fragment. Only the society selection, nearby societies, residency size and address details
     * steps receive the bundle, and the other steps ignore it.
     */
    fun createFragment(fragType: FragmentType, bundle: Bundle?): CommonBaseFragment {
        currentFragment = fragType
        return when (fragType) {
            FragmentType.COUNTRY -> {
                CountrySelectionFragment()
            }

            FragmentType.SOCIETY_TYPE -> {
                SocietyTypeSelectionFragment()
            }

            FragmentType.CITY -> {
                CitySelectionFragment()
            }

            FragmentType.RESULT_FRAGMENT -> {
                FlatResultFragment()
            }

            FragmentType.SOCIETY_SELECTION -> {
                SocietySelectionFragment().apply {
                    arguments = bundle
                }
            }

            FragmentType.FLAT_SELECTION -> {
                FlatSelectionFragment()
            }

            FragmentType.BUILDING_SELECTION -> {
                BuildingSelectionFragment()
            }

            FragmentType.OWNER_SHIP_SELECTION -> {
                OwnershipSelectionFragment()
            }

            FragmentType.OCCUPANCY_SELECTION -> {
                OccupancySelectionFragment()
            }

            FragmentType.NEARBY_SOCIETIES -> {
                NearbySocietySearchFragment().apply {
                    arguments = bundle
                }
            }

            FragmentType.RESIDENCY_SIZE -> {
                ResidencySizeSelectionFragment().apply {
                    arguments = bundle
                }
            }

            FragmentType.ADDRESS_DETAILS -> {
                AddressDetailsFragment().apply {
                    arguments = bundle
                }
            }

            FragmentType.DOCUMENT_UPLOAD -> {
                UploadDocumentFragment()
            }
        }
    }

    override fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_add_your_home)

        lifecycle.addObserver(getViewModel())

        // An extra overrides a companion field only when it is present; otherwise the value left
        // by an earlier launch or createFragment call stays in effect.
        if (intent.hasExtra("InitialFrag")) {
            intent.getStringExtra("InitialFrag")?.let {
                currentFragment = FragmentType.valueOf(it)
            }
        }

        if (intent.hasExtra("NavigateBack")) {
            navigateBack = intent.getBooleanExtra("NavigateBack", true)
            getViewModel().isProgressVisible.value = navigateBack
        }

        if (intent.hasExtra("ResidentType")) {
            intent.getStringExtra("ResidentType")?.let {
                residentType = SocietyType.valueOf(it)
                getViewModel().societyType.value = residentType
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would put a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, createFragment(currentFragment, null))
                .commit()
        }

        // Observers are bound to this activity's lifecycle, so they receive updates only while it
        // is started and are removed on destroy.
        getViewModel().fragmentTransition.observe(this, FragmentTransitionObserver(this))
        getViewModel().toolbarConfig.observe(this, ToolbarConfigObserver(this))
        getViewModel().countryModel.observe(this, CountryObserver(this))
        getViewModel().selectedCity.observe(this, CityObserver(this))
        getViewModel().selectedSociety.observe(this, SocietyObserver(this))
        getViewModel().errorMessage.observe(this, ErrorMessageObserver(this))

        setupSearchBar()

        // An enabled callback runs before the default back action. With an empty back stack, the
        // nearby-societies step only sets isFormValid and does not leave. Any other step hands the
        // press on.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (searchBarHandler?.searchBarVisibility() == View.VISIBLE) {
                    searchBarHandler?.closeSearch(false)
                } else {
                    if (supportFragmentManager.backStackEntryCount != 0) {
                        supportFragmentManager.popBackStack()
                    } else  when (currentFragment) {
                        FragmentType.NEARBY_SOCIETIES -> {
                            getViewModel().isFormValid.value = true
                        }

                        else -> {
                            // Disabling first stops the re-dispatched press from returning here,
                            // so it reaches the next handler or the default action; the callback
                            // stays disabled afterwards.
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }

            }

        })
    }

    /**
     * searchBarCallBack is a property set during construction, so it already holds its object here
     * even though it is declared below.
     */
    private fun setupSearchBar() {
        searchBarHandler =
            SearchBarHandler(searchBarCallBack, baseBinding.lytSearchBar, supportActionBar)
        baseBinding.lytSearchBar.searchInput.hint = ""
    }

    /**
     * Each search bar event becomes a SearchBarChanges value on the view model, so the current
     * fragment can react to searches without using the handler. Open and close events carry empty
     * text.
     */
    private val searchBarCallBack: SearchBarHandler.SearchBarCallBack =
        object : SearchBarHandler.SearchBarCallBack {
            // The field is cleared and the keyboard hidden before the close event is published, so
            // no leftover query is shown.
            override fun onClose() {
                searchBarHandler?.binding?.searchInput?.setText("")
                CommonUtility.hideKeyboard(this@AddYourHomeActivity)
                getViewModel().searchBarChanges.value =
                    SearchBarChanges("", SearchState.ON_CLOSE)
            }

            override fun onSearchOpen() {
                getViewModel().searchBarChanges.value =
                    SearchBarChanges("", SearchState.ON_SEARCH_OPEN)
            }

            override fun onSearchClick(text: String) {
                getViewModel().searchBarChanges.value =
                    SearchBarChanges(text, SearchState.ON_SEARCH_CLICK)
            }

            override fun onTextChange(text: String) {
                getViewModel().searchBarChanges.value =
                    SearchBarChanges(text, SearchState.ON_TEXT_CHANGE)
            }

        }

    /**
     * The search icon starts hidden and is shown only when a toolbar config already exists with
     * showSearchIcon set; while the config is null the icon stays hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_custom_search, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem?.isVisible = false
        getViewModel().toolbarConfig.value?.let {
            searchMenuItem?.isVisible  = it.showSearchIcon
        }

        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow hides the search icon and goes through the dispatcher, so it follows
            // the same back rules as the system back key.
            android.R.id.home -> {
                searchMenuItem?.isVisible = false
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_search -> {
                // This activity's callback is set again before the bar opens, so search events
                // reach the view model.
                searchBarHandler?.callBack = searchBarCallBack
                searchBarHandler?.openSearch(true)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }



}
