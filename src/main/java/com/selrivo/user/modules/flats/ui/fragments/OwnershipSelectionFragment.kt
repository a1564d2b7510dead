/*
 * Shows the occupancy types as an animated list and turns a tap into an OwnerShip value posted to
 * the activity-scoped AddYourHomeViewModel. onCreateView builds the adapter, onActivityCreated
 * fetches the view model, and the adapter's callback logs a "sign up" metric and calls
 * setOwnershipType. A tap made while the view model is still null posts the metric but no
 * ownership.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.flats.ui.adapters.SimpleTextAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.OwnerShip
import com.selrivo.user.utilities.CommonUtility

/**
 * Lists SelriVoConstant.occupancyTypes and maps the tapped entry to an ownership code: owner "O",
 * renting with family "T", renting with other flatmates "M".
 */
class OwnershipSelectionFragment : CommonBaseFragment() {

    /**
     * Resolved on first access, which happens in onActivityCreated.
     */
    private val factory by lazy {
        FlatManageViewModelFactory.instance
    }

    /**
     * Null until onActivityCreated, and stays null if activity is null; setOwnershipType then
     * drops the value without posting.
     */
    private var addYourHomeViewModel: AddYourHomeViewModel? = null
    private var occupancyAdapter: SimpleTextAdapter? = null
    private val occupancyCallback = object : SimpleTextAdapter.Listener {
        override fun onItemSelected(position: Int) {
            // position indexes SelriVoConstant.occupancyTypes, the same list the adapter was built
            // from in onCreateView.
            val occupancyTypeName = SelriVoConstant.occupancyTypes[position]
            // Matching is by text against string resources; an entry equal to none of the three
            // posts neither a metric nor an ownership.
            if (occupancyTypeName == getString(R.string.flat_owner)) {
                setOwnershipType(
                    this@OwnershipSelectionFragment,
                    "O",
                    SelriVoConstant.occupancyTypes[position]
                )
                postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("resident type", null, "owner", "add flat page", null))
            } else if (occupancyTypeName == getString(R.string.renting_with_family)) {
                postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("resident type", null, "tenant", "add flat page", null))
                setOwnershipType(
                    this@OwnershipSelectionFragment,
                    "T",
                    SelriVoConstant.occupancyTypes[position]
                )
            } else if (occupancyTypeName == getString(R.string.renting_with_other_flatmates)) {
                postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("resident type", null, "multitenant", "add flat page", null))
                setOwnershipType(
                    this@OwnershipSelectionFragment,
                    "M",
                    SelriVoConstant.occupancyTypes[position]
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            addYourHomeViewModel = ViewModelProvider(it, factory).get(AddYourHomeViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.ownership_selection_fragment, container, false)
        val occupancyTypeRecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerViewOccupancyType)
        // The animation plays as the list's items are first laid out.
        val occupancyTypeLayoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_enter_anim_from_bottom
        )
        // toMutableList hands the adapter its own copy, so changes inside the adapter don't touch
        // the constant list.
        occupancyAdapter = SimpleTextAdapter("OccupancyType", occupancyCallback, SelriVoConstant.occupancyTypes.toMutableList())
        // Skipped when the layout has no such view, leaving the adapter unattached.
        occupancyTypeRecyclerView?.run {
            layoutAnimation = occupancyTypeLayoutAnimation
            layoutManager = LinearLayoutManager(context)
            adapter = occupancyAdapter
        }
        return rootView
    }

    companion object {
        /**
         * Maps the code to an OwnerShip carrying the display text and posts it to the shared view
         * model. Example: (fragment, "M", text) posts OwnerShip.MultiTenant(text); any code other
         * than O, T or M posts null.
         */
        fun setOwnershipType(
            ownershipSelectionFragment: OwnershipSelectionFragment,
            ownershipCode: String,
            ownershipText: String
        ) {
            val ownerShip = when (ownershipCode) {
                "O" -> OwnerShip.Owner(ownershipText)
                "T" -> OwnerShip.Tenant(ownershipText)
                "M" -> OwnerShip.MultiTenant(ownershipText)
                else -> null
            }
            ownershipSelectionFragment.addYourHomeViewModel?.ownerShip?.postValue(ownerShip)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
