/*
 * Dialog that lists a flat's residents and starts actions on them. onCreate reads the flat and
 * society ids and names from the arguments, or from saved state when there are no arguments.
 * onCreateView builds the list, and onActivityCreated obtains the view model, registers observers
 * on its LiveData and queues a FlatResidentsFetchTask on its businessExecutor. Tapping a resident
 * queues an ApartmentUpdateTask. requestAudioPermission, onRequestPermissionsResult and
 * FendeLiaAction share permissionAction and audioPermissionMessage to finish an audio-permission
 * flow. Views are looked up through a per-view cache that onDestroyView empties.
 */
package com.selrivo.user.modules.elvedex.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elvedex.listeners.AudioPermissionListener
import app.elvedex.listeners.CallResidentObserver
import app.elvedex.listeners.CancelFinishListener
import app.elvedex.listeners.FlatResidentsErrorObserver
import app.elvedex.listeners.FlatResidentsListObserver
import app.elvedex.listeners.FlatResidentsMessageObserver
import app.elvedex.tasks.ApartmentUpdateTask
import app.elvedex.tasks.CommunicationReportTask
import app.elvedex.tasks.FlatResidentsFetchTask
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.lib.Action
import com.selrivo.user.modules.apartment.ui.FloorAdapter
import com.selrivo.user.modules.elvedex.entity.FlatResident
import com.selrivo.user.modules.elvedex.ui.adapter.FlatResidentsAdapter
import com.selrivo.user.modules.elvedex.ui.viewmodel.FlatResidentsDialogViewModel
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory
import kotlin.jvm.JvmStatic

class FlatResidentsDialogFragment : CommonBaseDialogFragment(), FlatResidentsAdapter.ResidentDirectoryItemCallback,
    FloorAdapter.ResidentDirectoryItemCallback {
    /**
     * These keys are shared by newInstance, onCreate and onSaveInstanceState, so the same key
     * always names the same value in arguments and in saved state.
     */
    companion object {
        private const val FLAT_ID = "flatid"
        private const val FLAT_NAME = "flatName"
        private const val SOCIETY_ID = "societyid"
        private const val SOCIETY_NAME = "societyName"
        /**
         * Request code that onRequestPermissionsResult matches to recognise the audio request.
         */
        private const val AUDIO_PERMISSION_REQUEST = 115

        @JvmStatic
        fun newInstance(
            societyID: String,
            societyName: String,
            flatID: String,
            flatName: String
        ): FlatResidentsDialogFragment {
            return FlatResidentsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(FLAT_ID, flatID)
                    putString(FLAT_NAME, flatName)
                    putString(SOCIETY_ID, societyID)
                    putString(SOCIETY_NAME, societyName)
                }
            }
        }
    }

    /**
     * Assigned in onActivityCreated. FendeLiaAction.success reads it, so success must not run
     * before that point.
     */
    lateinit var viewModel: FlatResidentsDialogViewModel

    lateinit var flatID: String
    lateinit var societyID: String
    lateinit var societyName: String
    lateinit var flatName: String

    lateinit var mView: View

    /**
     * Read by onRequestPermissionsResult. Each of FendeLiaAction's callbacks resets it to null.
     */
    var permissionAction: Action? = null
    /**
     * Must be assigned before a permission result arrives with a grant. Otherwise reading it in
     * onRequestPermissionsResult throws UninitializedPropertyAccessException.
     */
    lateinit var audioPermissionMessage: String

    /**
     * Stays null if the fragment has no activity when onCreateView runs.
     */
    var residentsAdapter: FlatResidentsAdapter? = null
    lateinit var selectedResident: FlatResident

    /**
     * This same list object is handed to FlatResidentsAdapter. As a result, a position from
     * onResidentClick indexes the list the adapter shows.
     */
    var residentListData: ArrayList<FlatResident> = ArrayList()

    /**
     * While an audio call is active, the user only gets a message. Otherwise the chosen resident
     * is stored and its rid is sent in an ApartmentUpdateTask. The position must lie within
     * residentListData.
     */
    override fun onResidentClick(position: Int) {
        if (CallUtils.isAudioCallActive(activity)) {
            AppHelpers.showMessageById(R.string.msg_ongoing_call_alert)
        } else {
            selectedResident = residentListData[position]
            viewModel.businessExecutor.execute(
                ApartmentUpdateTask(flatID, societyID, residentListData[position].rid))
        }
    }
    /**
     *  Function to get audio (RECORD_AUDIO) permission from user.
     *
     * @param action    Action to be taken in case of Permission Granted or cancelled/refused
     * @param message   A String which states the reason to request this permission
     **/
    fun requestAudioPermission(action: Action?, message: String) {

        // Below API 23, permissions are granted at install time, so the action succeeds at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the fragment has no activity, nothing happens and the action is never called.
            activity?.run {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When no rationale is due, an explanatory dialog is shown. Its OK button goes
                    // to AudioPermissionListener, and cancelling it goes to CancelFinishListener.
                    // When a rationale is due, the system request is made directly.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        AlertDialog.Builder(this)
                            .setMessage(message)
                            .setPositiveButton(
                                android.R.string.ok,
                                AudioPermissionListener(this@FlatResidentsDialogFragment)
                            )
                            .setOnCancelListener(CancelFinishListener(requireActivity()))
                            .create()
                            .show()
                    } else {
                        this@FlatResidentsDialogFragment.requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            AUDIO_PERMISSION_REQUEST
                        )
                    }
                } else {
                    // The permission is already held, so the action succeeds with a null item.
                    action?.success(null)
                }
            }
        } else {
            action?.success(null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ElveDexViewModelFactory.instance
        ).get(FlatResidentsDialogViewModel::class.java)

        // Registering the view model as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // On the bus now: the residents are asked for below, and an answer before onStart would be lost.
        viewModel.onStart(this)
        // All four observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered again with the next view.
        viewModel.residentsLiveData.observe(viewLifecycleOwner, FlatResidentsListObserver(this))
        viewModel.residentsErrorLiveData.observe(
            viewLifecycleOwner,
            FlatResidentsMessageObserver(this)
        )
        viewModel.listMetaLiveData.observe(viewLifecycleOwner, FlatResidentsErrorObserver(this))

        viewModel.callResidentLiveData.observe(viewLifecycleOwner, CallResidentObserver(this))

        // mView was set in onCreateView, which always runs before this method.
        val dialogName = mView.findViewById<AppCompatTextView>(R.id.text_flat_name)
        dialogName.text = flatName
        // The cast to a non-null ProgressBar throws if the id is missing from the view.
        val progressBar = findCachedView(R.id.progressBarLayout) as ProgressBar
        progressBar.show()

        // The fetch is queued only after the observers are registered, so the residents result has
        // a listener.
        viewModel.businessExecutor.execute(FlatResidentsFetchTask(flatID));
    }

    /** Loads the flat's residents again, showing the progress bar meanwhile. */
    fun retry() {
        (findCachedView(R.id.progressBarLayout) as ProgressBar).show()
        viewModel.businessExecutor.execute(FlatResidentsFetchTask(flatID))
    }

    /**
     * Arguments take precedence, and savedInstanceState is read only when there are no arguments.
     * Any key that is missing leaves its lateinit unset, and a later read of that field throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            bundle.getString(FLAT_ID)?.let { flatID = it }
            bundle.getString(FLAT_NAME)?.let { flatName = it }
            bundle.getString(SOCIETY_ID)?.let { societyID = it }
            bundle.getString(SOCIETY_NAME)?.let { societyName = it }
        } ?: savedInstanceState?.let { bundle ->
            bundle.getString(FLAT_ID)?.let { flatID = it }
            bundle.getString(FLAT_NAME)?.let { flatName = it }
            bundle.getString(SOCIETY_ID)?.let { societyID = it }
            bundle.getString(SOCIETY_NAME)?.let { societyName = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_flat_residents_dialog, container, false)

        residentsAdapter = activity?.run { FlatResidentsAdapter(this, residentListData, this@FlatResidentsDialogFragment) }
        mView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.recyclerView).adapter = residentsAdapter

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a later view from receiving views from the destroyed hierarchy.
        viewCache.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            AUDIO_PERMISSION_REQUEST ->
                // audio permission is used for P2P calls.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    requestAudioPermission(permissionAction, audioPermissionMessage)
                } else {
                    // A refusal, or empty results, calls onCancel.
                    permissionAction?.onCancel()
                }
        }
    }

    /**
     * All four values are saved so that onCreate can restore them when there are no arguments.
     * This throws if any of them was never set.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(FLAT_ID, flatID)
        outState.putString(SOCIETY_ID, societyID)
        outState.putString(SOCIETY_NAME, societyName)
        outState.putString(FLAT_NAME, flatName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing pops the back-stack entry that opened the residents, as Back does.
        (findCachedView(R.id.close) as AppCompatImageView).setOnClickListener {
            parentFragmentManager.popBackStack()
        }


    }

    /**
     * Action used for the audio-permission flow. Each of its three callbacks clears
     * fragment.permissionAction, so any given action is finished once.
     */
    class FendeLiaAction(
        private val fragment: FlatResidentsDialogFragment,
        private val callerId: String?,
        private val callerSocietyId: String?,
        private val calleeId: String?,
        private val calleeName: String?,
        private val calleeSocietyId: String?
    ) : Action {
        override fun onCancel() {
            fragment.permissionAction = null
        }

        override fun failure() {
            fragment.permissionAction = null
        }

        override fun success(item: Any?) {
            val viewModel = fragment.viewModel
            // A report is sent only when these four values are non-null, while calleeSocietyId may
            // be null. For example, with a null calleeId no task is queued, but permissionAction
            // is still cleared.
            if (callerId != null && callerSocietyId != null && calleeId != null && calleeName != null) {
                viewModel.businessExecutor.execute(
                    CommunicationReportTask(
                        callerId,
                        callerSocietyId,
                        calleeId,
                        calleeName,
                        calleeSocietyId)
                )
            }
            fragment.permissionAction = null
        }
    }


    // Views looked up by id are cached until the view is destroyed.
    val viewCache = mutableMapOf<Int, View>()
    /**
     * The cache is checked first, then the current view is searched. Only non-null results are
     * cached, so the method returns null before a view exists or when the id is absent, and a
     * later call tries the lookup again.
     */
    fun findCachedView(id: Int): View? {
        var cachedView: View? = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }
}
