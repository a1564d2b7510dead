/*
 * Shows a move-out dialog whose header names the place being left, and whose buttons pass clicks
 * to separate listener classes that each receive this fragment. onCreate reads four string values
 * from the fragment arguments and falls back to saved state only when there are no arguments.
 * onSaveInstanceState writes them back under the same keys. Two view models are reached lazily: a
 * MyFlatSettingViewModel scoped to the activity, and a MoveOutPopupViewModel scoped to this
 * fragment. The fragment's view state and effects feed two observer objects once the activity is
 * created. Both factories come from shared instances assigned in init, before either lazy view
 * model can be built.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.welvovel.listeners2.MoveOutDeleteClickListener
import app.welvovel.listeners2.MoveOutPopupCloseClickListener
import app.welvovel.listeners2.MoveOutPopupEffectObserver
import app.welvovel.listeners2.MoveOutPopupLoadingObserver
import app.welvovel.listeners2.MoveOutPopupSubmitClickListener
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupViewState
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.MoveOutPopupViewModel
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity

/**
 * Bundle keys used both for creation arguments and for saved state; ARG_PARAM1 to ARG_PARAM4 hold
 * movingOutFrom, flatId, societyId and userId in that order.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

private const val ARG_PARAM3 = "param3"

private const val ARG_PARAM4 = "param4"

class MoveOutPopupFragment: CommonBaseDialogFragment() {
   /**
    * Put into the header text in onCreateView, where a null value is printed as the text "null" by
    * the string template.
    */
   var movingOutFrom: String? = null
   var flatId: String? = null
    var societyId: String? = null
    /**
     * FlatDeleteDialogListener reads this value as the argument of FlatDeleteTask.
     */
    var userId: String? = null

    /**
     * Assigned in init, so it is set before settingViewModel's lazy block can first run.
     */
    lateinit var flatManageViewModelFactory: FlatManageViewModelFactory
    // Shares the activity's view model inside SettingDetailActivity, otherwise builds it with the flat manager factory
    val settingViewModel: MyFlatSettingViewModel by lazy {
        if (activity != null && activity is SettingDetailActivity) {
            ViewModelProvider(requireActivity()).get(MyFlatSettingViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity(),flatManageViewModelFactory).get(MyFlatSettingViewModel::class.java)
        }
    }
    val viewModelFactory: MIMOViewModelFactory
    /**
     * Built on first access with this fragment as owner, so it is not shared with the activity,
     * unlike settingViewModel.
     */
    val viewModel: MoveOutPopupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MoveOutPopupViewModel::class.java]
    }
    /**
     * Each observer holds this fragment and is created once per fragment instance, so the same
     * objects are re-registered whenever the view is recreated.
     */
    val viewStateObserver: Observer<MoveOutPopupViewState> = MoveOutPopupLoadingObserver(this)
    val viewEffectObserver: Observer<ViewEffect> = MoveOutPopupEffectObserver(this)

    /**
     * Runs after the property initializers above; the lazy view models read these factories only
     * later, on first access.
     */
    init {
        flatManageViewModelFactory = FlatManageViewModelFactory.instance
        viewModelFactory = MIMOViewModelFactory.instance
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is added as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel);
        // LiveData rejects one observer object bound to two different owners, so any registration
        // left from an earlier view is removed before observing with the current
        // viewLifecycleOwner.
        viewModel.viewState.removeObserver(viewStateObserver)
        viewModel.viewState.observe(viewLifecycleOwner,viewStateObserver)
        viewModel.viewEffect.removeObserver(viewEffectObserver)
        viewModel.viewEffect.observe(viewLifecycleOwner,viewEffectObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeSelriVo)
        // Arguments win whenever they exist, even if saved state holds a value; for example,
        // arguments without param1 give null and saved state is not read. A missing key in saved
        // state also gives null.
        movingOutFrom =
            if (getArguments() != null) requireArguments().getString(ARG_PARAM1) else if (savedInstanceState != null && savedInstanceState.containsKey(
                    ARG_PARAM1
                )
            ) savedInstanceState.getString(ARG_PARAM1) else null
        flatId =
            if (getArguments() != null) requireArguments().getString(ARG_PARAM2) else if (savedInstanceState != null && savedInstanceState.containsKey(
                    ARG_PARAM2
                )
            ) savedInstanceState.getString(ARG_PARAM2) else null
        societyId =
            if (getArguments() != null) requireArguments().getString(ARG_PARAM3) else if (savedInstanceState != null && savedInstanceState.containsKey(
                    ARG_PARAM3
                )
            ) savedInstanceState.getString(ARG_PARAM3) else null
        userId =
            if (getArguments() != null) requireArguments().getString(ARG_PARAM4) else if (savedInstanceState != null && savedInstanceState.containsKey(
                    ARG_PARAM4
                )
            ) savedInstanceState.getString(ARG_PARAM4) else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the window changes
        // are skipped.
        dialog?.let {
            AppHelpers.setWindowBackgroundColor(0, it.window!!)
            // Resizes the window when the keyboard opens and keeps the keyboard hidden when the
            // dialog first appears.
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.window!!.setStatusBarColor(Color.BLACK)
        }
        val view = inflater.inflate(R.layout.fragment_move_out_popup, container, false)
        val buttonMoveOut = view.findViewById<AppCompatButton>(R.id.buttonMoveOut)
        view.findViewById<TextView>(R.id.textViewMoveOut)
            .setText("Moving out from $movingOutFrom")
        val delBtn = view.findViewById<AppCompatButton>(R.id.buttonDelete)
        // Each listener gets this fragment and reads its fields only when clicked, so it sees the
        // values that onCreate set.
        delBtn.setOnClickListener(MoveOutDeleteClickListener(this))
        buttonMoveOut.setOnClickListener(MoveOutPopupSubmitClickListener(this))
        val closeButton = view.findViewById<AppCompatImageView>(R.id.closeDialog)
        closeButton.setOnClickListener(MoveOutPopupCloseClickListener(this))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys match those read in onCreate, so an instance recreated without arguments gets
        // these four values back.
        outState.putString(ARG_PARAM1, movingOutFrom)
        outState.putString(ARG_PARAM2, flatId)
        outState.putString(ARG_PARAM3, societyId)
        outState.putString(ARG_PARAM4, userId)
    }

    companion object
}
