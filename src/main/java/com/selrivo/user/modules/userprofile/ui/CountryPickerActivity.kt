/*
 * Shows a searchable list of countries and returns the chosen dialing code to the caller. onCreate
 * builds the search bar handler, then loads the library country list into the recycler view, using
 * the search input as its filter field. Tapping a country sets RESULT_OK with a COUNTRY_CODE extra
 * and closes the screen; a phoneCode of 44 gives "+44". The menu's search action opens the search
 * bar, and the home button goes back.
 */
package com.selrivo.user.modules.userprofile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import com.hbb20.countrypicker.models.CPCountry
import com.hbb20.countrypicker.recyclerview.loadCountries
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.SearchBarHandler
import com.selrivo.user.databinding.LayoutCounrycodePickerActivityBinding

class CountryPickerActivity : MgBaseActivity() {
    lateinit var searchBarHandler: SearchBarHandler
    /**
     * Typed text reaches the list through filterQueryEditText, not these callbacks, so only
     * clearing needs handling here.
     */
    private val searchBarCallBack = object : SearchBarHandler.SearchBarCallBack {
        override fun onQueryChanged(query: String?) {}

        override fun onQuerySubmitted(query: String?) {}

        override fun onSearchOpened() {}

        override fun onSearchCleared() {
            baseBinding.lytSearchBar.searchInput.setText("")
        }

    }

    /**
     * Inflated on first use in onCreate against parentView without being attached to it.
     */
    private val _binding by lazy { LayoutCounrycodePickerActivityBinding.inflate(layoutInflater, parentView, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_binding.root)
        title = getString(R.string.select_country)
        // Must exist before any menu tap, because onOptionsItemSelected reads this lateinit field.
        searchBarHandler = SearchBarHandler(
            searchBarCallBack, baseBinding.lytSearchBar, supportActionBar
        )
        baseBinding.lytSearchBar.searchInput.hint = "Search for Country code"
        // Uses the same "+" prefix as the returned extra, so the row label matches the result.
        val highlightedTextGenerator = { cpCountry: CPCountry -> "+" + cpCountry.phoneCode }
        _binding.countryCodeRV.addItemDecoration(
            DividerItemDecoration(
                _binding.countryCodeRV.context, DividerItemDecoration.VERTICAL
            )
        )
        // The trailing lambda runs when a row is picked.
        _binding.countryCodeRV.loadCountries(
            customMasterCountries = "",
            customExcludedCountries = "",
            cpFlagProvider = null,
            highlightedTextGenerator = highlightedTextGenerator,
            filterQueryEditText = baseBinding.lytSearchBar.searchInput
        ) { country ->
            setResult(RESULT_OK, Intent().putExtra("COUNTRY_CODE", "+" + country.phoneCode))
            finish()
        }
    }

    fun handleArguments() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_custom_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // Routes the up arrow through the back dispatcher so that any registered back
                // callbacks still apply.
                onBackPressedDispatcher.onBackPressed()
                return true
            }

            R.id.action_search -> {
                searchBarHandler.openSearchBar(true)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Only a caller that launched this intent for a result receives the picked code under
         * COUNTRY_CODE.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CountryPickerActivity::class.java)
        }
    }
}
