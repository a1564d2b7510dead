/*
 * Lists the security guards for the active flat and starts an audio call to the guard the user
 * picks. onViewCreated connects the adapter and observes the guard list and messages from a view
 * model scoped to this fragment. It also observes flat data from a ContactsViewModel scoped to the
 * activity, then queues a refresh task on that view model's executor. A tap goes from
 * onGuardSelected to startAudioCall, then a permission request, then
 * CommunicationSendGuardCallTask on the executor. selectedGuard keeps the tapped guard so a
 * granted permission result for request code 115 can start the call again.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.apartment.listeners.SecurityGuardsFlatObserver
import app.apartment.listeners.SecurityGuardsListObserver
import app.apartment.listeners.SecurityGuardsMessageObserver
import app.apartment.task.CommunicationSendGuardCallTask
import app.apartment.task.ContactsFlatRefreshTask
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.databinding.FragmentEmergencyContactsBinding
import com.selrivo.user.databinding.LayoutZeroscreenBinding
import com.selrivo.user.databinding.ViewProgressBarBinding
import com.selrivo.user.lib.Action
import com.selrivo.user.modules.apartment.entity.GuardDetail
import com.selrivo.user.modules.apartment.entity.SecurityGuard
import com.selrivo.user.modules.apartment.ui.adapter.SecurityGuardItemAdapter
import com.selrivo.user.modules.apartment.ui.adapter.SecurityGuardsAdapter
import com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.SecurityGuardsViewModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.logging.Log
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecurityGuardsFragment :
    Hilt_SecurityGuardsFragment(), SecurityGuardItemAdapter.ISecurityGuardCallback {

    companion object {
        fun newInstance() = SecurityGuardsFragment()
    }

    /**
     * Scoped to this fragment.
     */
    val securityGuardsViewModel by lazy {
        ViewModelProvider(this)[SecurityGuardsViewModel::class.java]
    }
    /**
     * Scoped to the activity, so it is the same instance that other fragments in that activity get
     * when they ask for ContactsViewModel.
     */
    private val parentVM by lazy {
        ViewModelProvider(requireActivity())[ContactsViewModel::class.java]
    }
    /**
     * Passed to the adapter when securityGuardsAdapter is first accessed.
     */
    val guards = arrayListOf<SecurityGuard>()
    val securityGuardsAdapter by lazy {
        SecurityGuardsAdapter(guards, this)
    }
    /**
     * The observers are created once per fragment instance and reused each time the view is
     * recreated.
     */
    private val activeFlatObserver = SecurityGuardsFlatObserver(this)
    private val guardsObserver = SecurityGuardsListObserver(this)
    /**
     * Set only after the checks in onGuardSelected pass, and read again when the permission result
     * arrives.
     */
    private var selectedGuard: GuardDetail? = null

    private lateinit var binding: FragmentEmergencyContactsBinding
    lateinit var errorBinding: LayoutZeroscreenBinding
    lateinit var progressBinding: ViewProgressBarBinding

    override fun onGuardSelected(guardDetail: GuardDetail, gateName: String?) {
        // Taps on logged-out guards are ignored without any message.
        if (!guardDetail.isLoggedOut) {
            // While an audio call is active, the user gets an alert and the guard is not stored.
            if (!CallUtils.isAudioCallActive(context)) {
                // Stored on the guard because CommunicationSendGuardCallTask reads the gate from it.
                // A null gate becomes "".
                guardDetail.gateName = gateName ?: ""
                selectedGuard = guardDetail
                startAudioCall(guardDetail)
            } else {
                AppHelpers.showMessageById(R.string.msg_ongoing_call_alert)
            }
        }
    }

    private fun startAudioCall(guardDetail: GuardDetail) {
        if (ConnectivityUtil.isInternetAvailable()) {
            // Only success queues the call task, and failure does nothing.
            requestRecordAudioPermission(object : Action {
                override fun success(o: Any?) {
                    securityGuardsViewModel.businessExecutor.execute(
                        CommunicationSendGuardCallTask(
                            guardDetail.guardUser,
                            guardDetail.guardName ?: "",
                            guardDetail.gateName ?: "",
                            "",
                            guardDetail.guardPic ?: ""
                        )
                    )
                }

                override fun failure() {}
            }, getString(R.string.reqAudioFromUser))
        } else {
            // With no internet, a metric event tagged "user network issue" is posted before the
            // toast, and no permission is requested.
            val actionSourceMap = hashMapOf<String, String>()
            actionSourceMap["actions"] = "user network issue"
            postCustomMetricEvent("r2g voip", actionSourceMap)
            CommonUtility.showCompleteToast(
                getString(R.string.msg_no_internet)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmergencyContactsBinding.inflate(layoutInflater, container, false)
        // The error and progress views are included layouts, exposed through public fields so the
        // observers can reach them.
        errorBinding = binding.errorView
        progressBinding = binding.progressView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(securityGuardsViewModel)

        with(binding.emergencyContactsList) {
            layoutManager = LinearLayoutManager(context)
            adapter = securityGuardsAdapter
        }

        securityGuardsViewModel.securityGuardsLiveData.observe(
            viewLifecycleOwner, guardsObserver
        )
        securityGuardsViewModel.messageLiveData.observe(
            viewLifecycleOwner,
            SecurityGuardsMessageObserver(this)
        )

        // The flat observer is attached before the refresh task is queued on the activity-scoped
        // executor.
        parentVM.flatLiveData.observe(viewLifecycleOwner, activeFlatObserver)
        Log.log("ContactsViewModel", "getActiveFlatData")
        parentVM.businessExecutor.execute(ContactsFlatRefreshTask(parentVM))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored here.
        if (requestCode == 115) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the call goes back through startAudioCall for the stored guard,
                // so the internet check runs again. If no guard was stored, nothing happens.
                selectedGuard?.let {
                    startAudioCall(it)
                }
            } else {
                Toast.makeText(context, getString(R.string.audioPerDenied), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
