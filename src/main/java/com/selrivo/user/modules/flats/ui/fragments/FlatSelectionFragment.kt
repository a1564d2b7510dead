/*
 * Lists flats for a society or building and lets the user pick one. onCreate reads the society and
 * building ids from the arguments. onCreateView builds the list and an adapter over the mutable
 * flatList. onActivityCreated creates the view models and attaches observers for the list, errors,
 * society, building and search text. When a flat is clicked, the fragment queues a background task
 * that links the flat to the current user, logs analytics, posts the flat to the activity-scoped
 * view model and pops itself off the back stack.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.tasks2.FlatUserTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.modules.flats.ui.adapters.FlatAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatListViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.CommonUtility
import flats.ui.listeners.FlatSearchChangesObserver
import flats.ui.listeners.FlatSelectionBuildingObserver
import flats.ui.listeners.FlatSelectionErrorObserver
import flats.ui.listeners.FlatSelectionListObserver
import flats.ui.listeners.FlatSelectionSocietyObserver

class FlatSelectionFragment : CommonBaseFragment() {
    private val factory by lazy {
        FlatManageViewModelFactory.instance
    }
    lateinit var viewModel: FlatListViewModel
    /**
     * Read once when the fragment is constructed, and null when no profile is loaded at that time.
     */
    val userProfile: UserProfile? = AppController.getInstance().userProfile
    /**
     * The adapter holds this same list, so changes made to it appear on screen only after the
     * adapter is notified.
     */
    var flatList = ArrayList<FlatListPojo>()
    var adapter: FlatAdapter? = null
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    lateinit var mView: View
    var buildingId: String? = null
    var societyId: String? = null
    var loaded = false
    val adapterCallback = object : FlatAdapter.AdapterCallback {
        // Selection toggles are ignored, and only a click picks a flat.
        override fun onFlatSelectionChanged(flatListPojo: FlatListPojo, selected: Boolean) {}
        override fun onFlatClicked(flatListPojo: FlatListPojo) {
            // The task gets the flat id and the user id and runs on the shared view model's
            // executor, off the main thread.
            addYourHomeViewModel.businessExecutor.execute(
                FlatUserTask(
                    flatListPojo.flatId,
                    userProfile!!.userid
                )
            )
            postCustomMetricEvent(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "flat",
                    null,
                    null,
                    "add flat page",
                    null
                )
            )
            saveActionForAnalytics("mg_add_flat", "flat_settings", "mg_AddFlatPage")
            // The flat is posted before the pop, so it is already queued for observers of the
            // shared view model when this screen leaves.
            addYourHomeViewModel.flatList.postValue( flatListPojo)
            popBackStackImmediate()
        }

        // Called by the adapter after a search; with showNoResult true and name Oak, the message
        // reads: No flat with name "Oak" found in this society, with "Oak" in bold.
        override fun onSearchResult(showNoResult: Boolean, name: String) {
            if (showNoResult) {
                mView.findViewById<View>(R.id.layout_no_result).show()
                val ssn = SpannableStringBuilder("No flat with name ")
                val isn = SpannableStringBuilder(
                    "\"$name\""
                )
                // The bold span runs from 0 to the end of the quoted name, so the quotes are bold
                // too.
                isn.setSpan(StyleSpan(Typeface.BOLD), 0, isn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssn.append(isn)
                ssn.append(" found in this society")
                (mView.findViewById<View>(R.id.text_no_result_found) as AppCompatTextView).text =
                    ssn
                (mView.findViewById<View>(R.id.empty_state_text) as AppCompatTextView).text =
                    getString(R.string.please_make_sure)
            } else {
                // Both texts are cleared so an old message does not show the next time the layout
                // appears.
                mView.findViewById<View>(R.id.layout_no_result).hide()
                (mView.findViewById<View>(R.id.empty_state_text) as AppCompatTextView).text = ""
                (mView.findViewById<View>(R.id.text_no_result_found) as AppCompatTextView).text =
                    ""
            }
        }
    }

    /**
     * Observers are attached here, after the view exists, so viewLifecycleOwner is available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[FlatListViewModel::class.java]
        lifecycle.addObserver(viewModel)
        activity?.let {
            addYourHomeViewModel = ViewModelProvider(it, factory).get(
              AddYourHomeViewModel::class.java
            )
        }
        // The activity-scoped model stays unset if no activity is attached, so each use checks it
        // first to avoid an uninitialized-property exception.
        if (::addYourHomeViewModel.isInitialized) {
            // No title is passed, so ToolbarConfig's default title applies, and the search field
            // opens with a flat-search hint.
            addYourHomeViewModel.toolbarConfig.postValue(
               ToolbarConfig(
                    openSearchView = true,
                    searchViewHint = AppController.getAppContext()
                        .getString(R.string.enter_flat_to_search)
                )
            )
        }
        viewModel.flats.observe(viewLifecycleOwner, FlatSelectionListObserver(this))
        viewModel.flatListErrorMessage.observe(viewLifecycleOwner, FlatSelectionErrorObserver(this))

        if (::addYourHomeViewModel.isInitialized) {
            // Changes to the chosen society or building in the shared model are passed on to this
            // fragment.
            addYourHomeViewModel.selectedSociety.observe(viewLifecycleOwner, FlatSelectionSocietyObserver(this))
            addYourHomeViewModel.selectedBuilding.observe(viewLifecycleOwner, FlatSelectionBuildingObserver(this))
        }
        if (::addYourHomeViewModel.isInitialized) {
            addYourHomeViewModel.searchBarChanges.observe(viewLifecycleOwner, FlatSearchChangesObserver(this))
        }


    }

    /**
     * Either id stays null when its argument is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            societyId = it.getString("SocietyId", null)
            buildingId = it.getString("BuildingId", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in mView, which showProgress and the search callback read, so calling
        // them before this runs throws.
        val view = inflater.inflate(R.layout.flat_list_fragment, container, false)
        val controller = AnimationUtils.loadLayoutAnimation(
            context, R.anim.layout_enter_anim_from_bottom
        )
        adapter = FlatAdapter(
            flatList,
            context, adapterCallback
        )
        val rv = view.findViewById<RecyclerView>(R.id.recycleViewFlats)
        // The null check lets a layout without the list inflate without a crash.
        if (rv != null) {
            rv.layoutAnimation = controller

            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            rv.adapter = adapter
        }
        mView = view
        return view
    }

    fun showProgress(show: Boolean) {
        if (show) mView.findViewById<View>(R.id.progressBar).show() else mView.findViewById<View>(
            R.id.progressBar
        ).hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
