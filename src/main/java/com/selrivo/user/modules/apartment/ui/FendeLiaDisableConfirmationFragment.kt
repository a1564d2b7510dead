/*
 * A confirmation screen for disabling a feature on one flat. newInstance puts the flat into the
 * arguments and sets the callback straight on the instance, and onCreate reads the flat back.
 * onActivityCreated links the view model's success and failure LiveData to observer classes, and
 * onViewCreated attaches the cancel and disable click listeners, each of which receives this
 * fragment. The callback lives only in a field and is not in the arguments, so a fragment the
 * system recreates has it as null.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.apartment.listeners.FendeLiaDisableClickListener
import app.apartment.listeners.FendeLiaDisableStatusObserver
import app.apartment.listeners.P2PDisableCancelClickListener
import app.apartment.listeners.P2PDisableMessageObserver
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.apartment.ui.viewmodel.ResDirCatalogViewModel
import com.selrivo.user.modules.flats.entity.Flat

class FendeLiaDisableConfirmationFragment : CommonBaseFragment() {

    lateinit var viewModel: ResDirCatalogViewModel
    lateinit var flat: Flat
    /**
     * Null unless it was set through newInstance or assigned directly.
     */
    var callback: IP2PCallDisableConfirmationFragmentCallback? = null

    companion object {

        @JvmStatic
        fun newInstance(mFlat: Flat, callback: IP2PCallDisableConfirmationFragmentCallback): FendeLiaDisableConfirmationFragment {
            val frag = FendeLiaDisableConfirmationFragment()
            frag.callback = callback
            val args = Bundle()
            // This key must match the one onCreate reads, from both the saved state and the
            // arguments.
            args.putParcelable("KEY_ACTIVE_FLAT", mFlat)
            frag.arguments = args
            return frag
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelFactory = ApartmentViewModelFactory.defaultInstance
        // Passing this as the owner scopes the view model to this fragment, so it survives
        // configuration changes but not removal of the fragment.
        viewModel =  ViewModelProvider(this, viewModelFactory).get(
                ResDirCatalogViewModel::class.java
        )
        lifecycle.addObserver(viewModel)
        // onActivityCreated runs after onViewCreated, so viewLifecycleOwner exists here, and both
        // observers are removed when the view is destroyed.
        viewModel.optInSuccessMessage.observe(viewLifecycleOwner, FendeLiaDisableStatusObserver(this))
        viewModel.optInFailureMessage.observe(viewLifecycleOwner, P2PDisableMessageObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments when it holds the flat. With neither source, flat
        // stays uninitialized and any later read throws.
        if (savedInstanceState?.containsKey("KEY_ACTIVE_FLAT") == true) {
            flat = savedInstanceState.getParcelable("KEY_ACTIVE_FLAT")!!
        } else if (arguments != null) {
            // If arguments exist but hold no flat, the !! throws a NullPointerException.
            flat = arguments!!.getParcelable("KEY_ACTIVE_FLAT")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fendelia_disable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView throws if the view is missing, and it always exists once onViewCreated has
        // been reached.
        val cancelCTA: AppCompatTextView = requireView().findViewById(R.id.cancelCTA)
        cancelCTA.setOnClickListener(P2PDisableCancelClickListener(this@FendeLiaDisableConfirmationFragment))
        val disableCTA : AppCompatTextView = requireView().findViewById(R.id.disableCTA)
        disableCTA.setOnClickListener(FendeLiaDisableClickListener(this@FendeLiaDisableConfirmationFragment))

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface IP2PCallDisableConfirmationFragmentCallback {
        fun onCancel()
    }
}
