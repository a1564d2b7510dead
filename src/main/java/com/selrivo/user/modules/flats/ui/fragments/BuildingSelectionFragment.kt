/*
 * Lists the buildings of the society whose id comes in the fragment arguments. The fragment's
 * lifecycle callbacks run in order: onCreate reads the id, onCreateView sets up the RecyclerView
 * and adapter, onActivityCreated gets the view models and registers observers, and onStart shows a
 * progress bar and submits the load task. Two view models take part: a list view model scoped to
 * this fragment and an add-home view model scoped to the activity. The observers and the adapter
 * callback are all built with this fragment.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.ui.adapters.BuildingAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.BuildingListViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig

import flats.ui.listeners.BuildingCallback
import flats.ui.listeners.BuildingCodeObserver
import flats.ui.listeners.BuildingListObserver
import flats.ui.listeners.BuildingProgressObserver
import flats.ui.listeners.BuildingSecondCodeObserver
import flats.ui.listeners.BuildingSocietyTypeObserver

import app.background.tasks2.BuildingListTask

class BuildingSelectionFragment : CommonBaseFragment() {
    private lateinit var viewModel: BuildingListViewModel
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    /**
     * A new adapter is created in each onCreateView and given the buildings list and
     * adapterCallback.
     */
    var adapter: BuildingAdapter? = null
    private var societyId: String? = null
    lateinit var mView: View
    /**
     * Resolved on first use in onActivityCreated, and both view models are obtained from this same
     * factory.
     */
    private val factory by lazy { FlatManageViewModelFactory.instance }
    /**
     * Kept as a fragment field, so its contents outlive a recreated view.
     */
    val buildings = ArrayList<BuildingPojo>()
    /**
     * Built once when the fragment is constructed and then reused by every adapter instance.
     */
    private val adapterCallback = BuildingCallback(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Added as a lifecycle observer so the view model receives this fragment's lifecycle
        // events.
        viewModel = ViewModelProvider(this, factory).get(BuildingListViewModel::class.java)
        lifecycle.addObserver(viewModel)
        activity?.let {
            // The activity is the owner here, so other fragments of the same activity get this
            // same instance.
            addYourHomeViewModel = ViewModelProvider(it, factory).get(AddYourHomeViewModel::class.java)
        }
        if (::addYourHomeViewModel.isInitialized) {
            // Hides both the search icon and the search view while the building list is shown.
            addYourHomeViewModel.toolbarConfig.value = ToolbarConfig(showSearchIcon = false, showSearchView = false)
        }
        // Each observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and registered again on the next onActivityCreated.
        addYourHomeViewModel.societyType.observe(viewLifecycleOwner, BuildingSocietyTypeObserver(this))
        viewModel.buildingList.observe(viewLifecycleOwner, BuildingListObserver(this))
        viewModel.failureMessage.observe(viewLifecycleOwner, BuildingProgressObserver(this))
        viewModel.documentUploadStatus.observe(viewLifecycleOwner, BuildingSecondCodeObserver(this))
        viewModel.moveInOutStatus.observe(viewLifecycleOwner, BuildingCodeObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // When this id is missing, onStart submits no load task.
            societyId = getString("SocietyId", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.building_list_fragment, container, false)
        // The layout animation plays the bottom entry animation on the rows when they are first
        // laid out.
        val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_enter_anim_from_bottom)
        adapter = BuildingAdapter(buildings, context, adapterCallback)
        view.findViewById<RecyclerView?>(R.id.recycleViewBuildings)?.apply {
            layoutAnimation = controller
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The qualified name is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@BuildingSelectionFragment.adapter
        }
        mView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        // The progress bar is shown on every start, before the task is submitted.
        with(mView.findViewById<ProgressBar>(R.id.pBarBuild)) { show() }
        // This runs on every onStart, so each return to the started state submits a fresh load on
        // the view model's executor.
        societyId?.let { viewModel.businessExecutor.execute(BuildingListTask(viewModel, it)) }
    }

    companion object
}
