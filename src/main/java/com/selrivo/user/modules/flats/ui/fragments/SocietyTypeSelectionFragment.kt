/*
 * Lets the user pick a property type from SelriVoConstant.propertyTypes and reports the choice
 * through the activity-scoped AddYourHomeViewModel. onCreateView builds a SimpleTextAdapter over
 * the type labels. When a row is chosen, the callback posts a metric event, sets societyType and
 * then requests a transition to the city step. viewModel is only assigned in onActivityCreated
 * while an activity is attached, so a selection before that would hit an uninitialized property.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.flats.ui.adapters.SimpleTextAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.utilities.CommonUtility

class SocietyTypeSelectionFragment : CommonBaseFragment() {

    private val factory by lazy { FlatManageViewModelFactory.instance }

    /**
     * Reading this before onActivityCreated has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AddYourHomeViewModel

    private var adapter: SimpleTextAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Activity scope means SocietySelectionFragment later sees the same societyType value
            // set here.
            viewModel= ViewModelProvider(it, factory).get(AddYourHomeViewModel::class.java)
        }
    }

    private val societyTypeCallback = object : SimpleTextAdapter.Listener {
        override fun onItemSelected(position: Int) {
            // Matches the label at the chosen position against R.string.flat_villa. That label
            // gives RESIDENT, and any other label, whatever its text, gives BUSINESS.
            when(SelriVoConstant.propertyTypes[position]) {
                getString(R.string.flat_villa) -> {
                    postCustomMetricEvent(
                        "sign up",
                        CommonUtility.buildOccupancyMap("add flat/villa", null,null, "add flat page",null)
                    )
                    // The type is set before the transition, so observers of societyType already
                    // have the new value when the city step is requested.
                    viewModel.societyType.value = SocietyType.RESIDENT
                    viewModel.fragmentTransition.value = FragmentTransition(
                        FragmentType.CITY
                    )
                }
                else -> {
                    postCustomMetricEvent(
                        "sign up",
                        CommonUtility.buildOccupancyMap("add workplace",null, null, "add flat page",null)
                    )
                    viewModel.societyType.value = SocietyType.BUSINESS
                    viewModel.fragmentTransition.value = FragmentTransition(
                        FragmentType.CITY
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.society_type_selection_fragment, container, false)
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context, R.anim.layout_enter_anim_from_bottom
        )
        // The adapter's positions follow the order of propertyTypes, and the callback relies on
        // that to look up the label by the same index.
        adapter = SimpleTextAdapter("SocietyType",societyTypeCallback, SelriVoConstant.propertyTypes.toList())
        view.findViewById<RecyclerView>(R.id.recyclerViewSocietyType)?.let {
            it.layoutAnimation = animation
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
