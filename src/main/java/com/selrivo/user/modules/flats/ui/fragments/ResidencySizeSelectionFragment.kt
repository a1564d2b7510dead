/*
 * Shows a list of residency size options, turns the tapped row into a ResidencySize on the user
 * taken from the fragment arguments, and hands that user to a NonSelrivoUserTask on the view
 * model's executor. onCreateView builds the list, and onActivityCreated then gets the
 * activity-scoped AddYourHomeViewModel, registers the fragment-scoped view model on the fragment
 * lifecycle, attaches observer objects built with this fragment to its LiveData streams, and sets
 * the toolbar title with a skip button. addYourHomeViewModel is usable only after
 * onActivityCreated has run.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import flats.ui.listeners.ResidencySizeObserver
import app.background.tasks2.NonSelrivoUserTask
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant.societySizes
import com.selrivo.user.modules.flats.entity.NonSelrivoUser
import com.selrivo.user.modules.flats.entity.ResidencySize
import com.selrivo.user.modules.flats.ui.adapters.SimpleTextAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.ResidencySizeSelectionViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.CommonUtility
import flats.ui.listeners.ResidencySizeShowObserver
import flats.ui.listeners.ResidencySizeChangeObserver
import flats.ui.listeners.ResidencySizeMessageObserver
import flats.ui.listeners.UserInfoRefreshObserver

class ResidencySizeSelectionFragment : CommonBaseFragment() {

    companion object {

    }
    private val factory by lazy { FlatManageViewModelFactory.instance }
    /**
     * Scoped to this fragment through the shared factory, so it is created on first access and
     * kept across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(
            ResidencySizeSelectionViewModel::class.java)
    }
    /**
     * Read once from the "nonMGUser" argument. Its userid is replaced with the current profile's
     * id, which is null when there is no profile, and the whole value is null when the argument is
     * absent.
     */
    private val nonSelrivoUser by lazy {
        val tempUser = arguments?.getParcelable<NonSelrivoUser?>("nonMGUser")
        tempUser?.let {
            val userProfile = AppController.getInstance().userProfile
            it.userid = userProfile?.getUserid()
        }
        tempUser
    }
    /**
     * Assigned only in onActivityCreated when an activity is present. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    private var adapter: SimpleTextAdapter? = null

    /**
     * Each observer is built once per fragment instance, so removeObserver in onActivityCreated
     * can detach the very object that an earlier view registered.
     */
    private val userInfoObserver = UserInfoRefreshObserver(this)
    private val networkResponseObserver: Observer<NetworkResponseData> =
        ResidencySizeChangeObserver(this)
    private val isSubmittingObserver = ResidencySizeShowObserver(this)
    private val isEnabledObserver = ResidencySizeObserver(this)
    private val messageObserver = ResidencySizeMessageObserver(this)


    private val residencySizeCallback = object : SimpleTextAdapter.Listener {
        override fun onItemSelected(position: Int) {
            // Logged on every tap, before the row is mapped or submitted.
            postCustomMetricEvent("Add Home", CommonUtility.buildAddressFlatMap(null,null,"Submit Residency size",null,null))
            // Map the selected row to its residency size bounds
            var from: Int? = null
            var to = 1
            // Row order must match societySizes. Row 0 gives ResidencySize(5, 1), row 1
            // gives (50, 5), and any other row gives (null, 50).
            when(position) {
                0 -> { from = 5 }
                1 -> { from = 50; to = 5 }
                else -> to = 50
            }
            nonSelrivoUser?.residency_size = ResidencySize(from,to)
            submitResidencySize()
        }
    }

    fun getResidencySizeViewModel(): ResidencySizeSelectionViewModel {
        return viewModel
    }

    /**
     * Does nothing unless this activity is the root of its task. Otherwise it closes every
     * activity of the task via finishAffinity and starts SplashActivity in a new task with
     * showPopup set to true.
     */
    fun restartToSplash() {
        if (requireActivity().isTaskRoot) {
            val intent = Intent(AppController.getAppContext(), SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("showPopup", true)
            activity?.finishAffinity()
            startActivity(intent)
        }
    }

    fun submitResidencySize() {
        // requireView throws if this runs while the fragment has no view. The progress bar is
        // shown even when there is no user to submit.
        requireView().findViewById<ConstraintLayout>(R.id.progressBar).show()
        val user = nonSelrivoUser
        if (user != null) {
            // Submission runs through the view model's businessExecutor with the user carrying the
            // residency_size set just before.
            getResidencySizeViewModel().businessExecutor.execute(NonSelrivoUserTask(user))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            addYourHomeViewModel = ViewModelProvider(it, factory).get(
                AddYourHomeViewModel::class.java)
        }
        // Tied to the fragment lifecycle, not the view lifecycle, so the view model keeps
        // receiving events across view recreation.
        lifecycle.addObserver(getResidencySizeViewModel())
        // Removing first matters because LiveData throws IllegalArgumentException when the same
        // observer object is added again with a different owner, and every new view brings a new
        // viewLifecycleOwner.
        addYourHomeViewModel.isSubmitEnabled.removeObserver(isSubmittingObserver)
        addYourHomeViewModel.isSubmitEnabled.observe(viewLifecycleOwner, isSubmittingObserver)
        getResidencySizeViewModel().addSocietySuccessLiveData.removeObserver(isEnabledObserver)
        getResidencySizeViewModel().addSocietySuccessLiveData.observe(viewLifecycleOwner,
            isEnabledObserver)
        getResidencySizeViewModel().userInfoLiveData.removeObserver(userInfoObserver)
        getResidencySizeViewModel().userInfoLiveData.observe(viewLifecycleOwner, userInfoObserver)
        getResidencySizeViewModel().userInfoFailureLiveData.removeObserver(networkResponseObserver)
        getResidencySizeViewModel().userInfoFailureLiveData
            .observe(viewLifecycleOwner, networkResponseObserver)
        getResidencySizeViewModel().errorMessageLiveData.removeObserver(messageObserver)
        getResidencySizeViewModel().errorMessageLiveData.observe(viewLifecycleOwner, messageObserver)

        val toolbarTitle = AppController.getAppContext().getString(R.string.society_size)
        // Assigning value directly must happen on the main thread, which holds here because this
        // runs in a lifecycle callback.
        addYourHomeViewModel.toolbarConfig.value =
            ToolbarConfig(toolbarTitle, showSkipButton = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.residency_size_selection_fragment, container, false)
        // The rows slide in from the bottom on their first layout pass.
        val animController =  AnimationUtils.loadLayoutAnimation(context, R.anim.layout_enter_anim_from_bottom)
        // Rows come from societySizes in array order, which is the order the position mapping in
        // residencySizeCallback depends on.
        adapter = SimpleTextAdapter("ResidencyType", residencySizeCallback, societySizes.toList())
        fragmentView.findViewById<RecyclerView>(R.id.recyclerViewResidencySize)?.apply {
            layoutAnimation = animController
            layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
            // The label is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@ResidencySizeSelectionFragment.adapter
        }

        return fragmentView
    }
}
