/*
 * Reads the application and flat ids from its arguments or saved state and builds the reason form,
 * sending each edit of the reason to a fragment-scoped DeleteRequestViewModel. View state and
 * one-off effects from that view model come back through two observer objects registered against
 * the view lifecycle. The delete and close taps go to listener objects that are handed the
 * fragment itself. Two view models shared with the host activity are created lazily on first use.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import app.welvovel.listeners2.DeleteRequestClickListener
import app.welvovel.listeners2.DeleteRequestDismissClickListener
import app.welvovel.listeners2.DeleteRequestEffectObserver
import app.welvovel.listeners2.DeleteRequestStateObserver

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestViewState
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.DeleteRequestViewModel

/**
 * Dialog that collects a reason and deletes an application. It dismisses itself once the delete
 * succeeds.
 */
class DeleteRequestFragment : CommonBaseDialogFragment() {
    /**
     * Filled in onCreate from the arguments or, when there are none, from the saved state, and
     * written back in onSaveInstanceState.
     */
    var applicationId: String? = null
    var flatId: String? = null

    var factoryFlatManager = FlatManageViewModelFactory.instance
    /**
     * Scoped to the host activity, so the instance is shared with it; the lazy yields null if it
     * is first read while the fragment is not attached.
     */
    val flatSettingsViewModel: Lazy<MyFlatSettingViewModel?> = lazy {
        activity?.let {
            ViewModelProvider(
                requireActivity(), factoryFlatManager
            ).get(MyFlatSettingViewModel::class.java)
        }
    }
    /**
     * Uses mimoViewModelFactory, which is declared further down but is assigned during
     * construction, before any lazy body can run.
     */
    val moveOutViewModel: Lazy<MoveOutApplicationViewModel?> = lazy {
        activity?.let {
            ViewModelProvider(
                requireActivity(), mimoViewModelFactory
            ).get(MoveOutApplicationViewModel::class.java)
        }
    }
    private val mimoViewModelFactory = MIMOViewModelFactory.instance

    val viewModel: DeleteRequestViewModel by lazy {
        ViewModelProvider(this, mimoViewModelFactory).get(DeleteRequestViewModel::class.java)
    }

    /**
     * Both observers are fields created once per fragment, so onActivityCreated can remove and
     * re-add the same instances.
     */
    private val viewStateObserver = DeleteRequestStateObserver(this)

    private val effectObserver = DeleteRequestEffectObserver(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(viewModel)
        // Removing first keeps the same observer from being attached twice when the view is
        // recreated on one fragment instance; the new registration is tied to the current view
        // lifecycle.
        viewModel.viewState.removeObserver(viewStateObserver)
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)

        viewModel.viewEffect.removeObserver(effectObserver)
        viewModel.viewEffect.observe(viewLifecycleOwner, effectObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo)
        // Arguments take priority whenever present. Saved state is read only when the fragment has
        // no arguments, and a missing key leaves the id null.
        applicationId = if (arguments != null) {
            arguments!!.getString(ARG_PARAM1)
        } else savedInstanceState?.takeIf { it.containsKey(ARG_PARAM1) }
            ?.getString(ARG_PARAM1)
        flatId = if (arguments != null) {
            arguments!!.getString(ARG_PARAM2)
        } else savedInstanceState?.takeIf { it.containsKey(ARG_PARAM2) }
            ?.getString(ARG_PARAM2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Clears the window background so the layout's own shapes show, resizes for the keyboard
        // while keeping it hidden at first, and sets a black status bar.
        dialog?.let {
            it.window!!.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                it.setStatusBarColor(Color.BLACK)
            }
        }

        val rootView = inflater.inflate(R.layout.fragment_delete_request, container, false)

        rootView.findViewById<AppCompatButton>(R.id.buttonDelete).setOnClickListener(DeleteRequestClickListener(this))

        // Every edit sends the full text to the view model and toggles the delete button. It is
        // enabled with a reddish gradient while the text has at least one character, and disabled
        // and grey when the text is empty.
        rootView.findViewById<AppCompatEditText>(R.id.editTextReason).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleAction(DeleteRequestAction.SetReason(s.toString()))
                if (s != null && s.isNotEmpty()) {
                    rootView.findViewById<AppCompatButton>(R.id.buttonDelete).setBackgroundResource(R.drawable.left_to_right_reddish_gradient)
                    rootView.findViewById<AppCompatButton>(R.id.buttonDelete).isEnabled = true
                } else {
                    rootView.findViewById<AppCompatButton>(R.id.buttonDelete).setBackgroundResource(R.drawable.left_to_right_grey)
                    rootView.findViewById<AppCompatButton>(R.id.buttonDelete).isEnabled = false
                }
            }

        })

        // The watcher fires only on edits, so the grey, disabled state for the initially empty
        // field is set here.
        rootView.findViewById<AppCompatButton>(R.id.buttonDelete).setBackgroundResource(R.drawable.left_to_right_grey)
        rootView.findViewById<AppCompatButton>(R.id.buttonDelete).isEnabled = false

        rootView.findViewById<AppCompatImageView>(R.id.closeDialog).setOnClickListener(DeleteRequestDismissClickListener(this))
        return rootView
    }

    /**
     * Saves the ids so onCreate can restore them when the fragment is rebuilt without arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_PARAM1, applicationId)
        outState.putString(ARG_PARAM2, flatId)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * flatId is the first parameter but is stored under ARG_PARAM2, and applicationId goes
         * under ARG_PARAM1, matching the keys that onCreate reads.
         */
        @JvmStatic
        fun newInstance(flatId: String, applicationId: String) =
            DeleteRequestFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, applicationId)
                    putString(ARG_PARAM2, flatId)
                }
            }
    }
}
