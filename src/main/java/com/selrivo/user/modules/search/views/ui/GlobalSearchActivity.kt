/*
 * Hosts the search screen, swapping one fragment in a container according to a three-value State
 * while watching the search field. Each edit flows through afterTextChanged, which shows or hides
 * the clear button, moves between InitialState and ShowResultState and pushes the trimmed text
 * into the view model's errorMessage. setViewState is the one place that records the state and
 * replaces the fragment, and onBackPressed keeps that recorded state in step. View model LiveData
 * is handed to separate observer classes, registered in onCreate after the binding and first
 * fragment exist.
 */
package com.selrivo.user.modules.search.views.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.search.listeners.GlobalSearchAnalyticsObserver
import app.search.listeners.GlobalSearchClearClickListener
import app.search.listeners.GlobalSearchEditorActionListener
import app.search.listeners.GlobalSearchLoadingObserver
import app.search.listeners.GlobalSearchMetricsObserver
import app.search.listeners.GlobalSearchMetricsV2Observer
import app.search.listeners.GlobalSearchMoreResultsObserver
import app.search.listeners.GlobalSearchTextObserver
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.ActivityGlobalSearchBinding
import com.selrivo.user.modules.search.views.ui.fragments.InitialStateFragment
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GlobalSearchActivity : Hilt_GlobalSearchActivity() {

    lateinit var binding: ActivityGlobalSearchBinding
    /**
     * Tracks which fragment setViewState last installed; the text watcher reads it to avoid
     * replacing a fragment that is already shown.
     */
    private var state: State = InitialState
    /**
     * Created on the first getViewModel call and scoped to this activity through
     * ViewModelProvider, so every observer registered in onCreate shares one instance.
     */
    private val viewModel: Lazy<GlobalSearchViewModel> = lazy {
        ViewModelProvider(this).get(GlobalSearchViewModel::class.java)
    }

    val textObserver: Observer<Any> = GlobalSearchTextObserver(this)

    fun getViewModel(): GlobalSearchViewModel = viewModel.value

    sealed class State
    object InitialState : State()
    object ShowResultState : State()
    object MoreResultState : State()

    /**
     * With toBackStack the replacement is recorded under the fragment's tag, or an empty name when
     * the tag is null, so back undoes it; otherwise the old fragment is replaced without a back
     * stack entry.
     */
    fun replaceFragment(commonBaseFragment: CommonBaseFragment, toBackStack: Boolean){
        if (toBackStack){
            val tag = commonBaseFragment.tag ?: ""
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    commonBaseFragment,
                    null
                ).addToBackStack(tag)
                .commit()
        } else{
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    commonBaseFragment,
                    null
                )
                .commit()
        }
    }

    /**
     * Records the new state before replacing, and each call builds a fresh fragment; toBackStack
     * defaults to false, so the text watcher's switches add no back stack entries.
     */
    fun setViewState(it: State,toBackStack: Boolean = false) {
        state = it
        Log.log("CommonBaseActivity", "setViewState -> ${it::class.java.name}")
        if (it == InitialState) {
            // Going back to the initial state drops the whole back stack
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            replaceFragment(InitialStateFragment(), toBackStack)
        } else if (it == ShowResultState) {
            replaceFragment(SearchResultsFragment(), toBackStack)
        } else if (it == MoreResultState) {
            replaceFragment(SearchLoadMoreFragment(), toBackStack)
        }
    }

    override fun onBackPressed() {
        // Only MoreResultState is stepped back, to ShowResultState, before the default back
        // handling runs; other states stay unchanged.
        if (state == MoreResultState) {
            state = ShowResultState
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.searchToolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.searchView.requestFocus()
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Zero start and zero before mean text was inserted at the very beginning with
                // nothing replaced, such as the first character typed into an empty field, which
                // records the search metric.
                if (start == 0 && before == 0) {
                    savePropertyForMetrics(
                        "Search", CommonUtility.buildKeyValueMap(
                            "actions", "type"
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Blank or whitespace-only text hides the clear button and returns to InitialState
                // only when not already there, avoiding a redundant fragment replace.
                if (text.trim().isEmpty()) {
                    binding.searchClose.hide()
                    if (state != InitialState) {
                        setViewState(InitialState)
                    }

                } else {
                    // Results are shown only from three characters on
                    if (text.trim().length >= 3) {
                        binding.searchClose.show()
                        if (state == InitialState) {
                            setViewState(ShowResultState)
                        }
                        // Both branches push the trimmed text; "  ab " trims to "ab", length two,
                        // and skips the state switch, while "abc" first moves InitialState to
                        // ShowResultState.
                        getViewModel().errorMessage.value = text.trim()
                    } else {
                        binding.searchClose.show()
                        getViewModel().errorMessage.value = text.trim()
                    }
                }
            }

        })
        binding.searchView.setOnEditorActionListener(GlobalSearchEditorActionListener(this))

        binding.searchClose.setOnClickListener(GlobalSearchClearClickListener(this))

        // Needs the inflated binding for the container id, and runs before any observer is
        // attached.
        setViewState(InitialState)
        getViewModel().keyword.observe(this, textObserver)
        getViewModel().searchResult.observe(this, GlobalSearchMoreResultsObserver(this))
        getViewModel().loading.observe(this, GlobalSearchLoadingObserver(this))
        getViewModel().filters.observe(
            this,
            GlobalSearchAnalyticsObserver(this)
        )
        getViewModel().searchMetrics.observe(
            this,
            GlobalSearchMetricsObserver(this)
        )
        getViewModel().globalSearchMetrics.observe(
            this,
            GlobalSearchMetricsV2Observer(this)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed so the same state adjustment applies.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupViews() {
        CommonUtility.resetAndOpenForgotPassword()
    }

    companion object {

    }
}
