/*
 * Dialog that lists visitor pre-approval choices. In onCreateView each option card and the close
 * icon get a listener object built from this fragment. onCreate sets the dialog style and reads
 * the optional source argument. onActivityCreated fetches the activity-scoped NavigationViewModel,
 * which the listeners can reach through the public navigationViewModel field, as they can source.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseDialogFragment

import app.dashboard.listeners.AllowFutureEntryClickListener
import app.dashboard.listeners.VisitorPreapproveCabClickListener
import app.dashboard.listeners.VisitorPreapproveDeliveryClickListener
import app.dashboard.listeners.VisitorPreapproveDismissListener
import app.dashboard.listeners.VisitorPreapproveGuestClickListener

class VisitorPreapproveFragment : CommonBaseDialogFragment() {
    lateinit var navigationViewModel: NavigationViewModel
    /**
     * Stays null when no arguments are passed or the "source" key is missing.
     */
    var source: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Activity scope means any navigation posted here goes to the same NavigationViewModel the
        // host activity observes.
        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, shown with the ThemeSelriVo theme.
        setStyle(0, R.style.ThemeSelriVo)
        if (arguments != null) {
            source = arguments?.getString("source")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded. The layout inflated next becomes the dialog's view.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_preapprove_visitor, container, false)
        // If the layout lacks any of these ids, findViewById returns null and the chained
        // setOnClickListener call throws.
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutCab)
            .setOnClickListener(VisitorPreapproveCabClickListener(this))
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutDelivery)
            .setOnClickListener(VisitorPreapproveDeliveryClickListener(this))
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutGuest)
            .setOnClickListener(VisitorPreapproveGuestClickListener(this))
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutVisitingHelp)
            .setOnClickListener(AllowFutureEntryClickListener(this))
        view.findViewById<AppCompatImageView>(R.id.imageViewClose)
            .setOnClickListener(VisitorPreapproveDismissListener(this))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
