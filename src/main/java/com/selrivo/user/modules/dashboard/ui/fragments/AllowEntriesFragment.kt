/*
 * Shows a dialog with a horizontal row of pre-approval quick actions (guest, cab, delivery,
 * visiting help) for one flat. onCreate restores the flat, source and flags from saved state or
 * arguments, and onSaveInstanceState writes them back under the same keys. onCreateView builds the
 * action list from those flags and flat fields, then hands it to AllowEntriesAdapter together with
 * allowEntryCallback. A tap records a metrics event and sets a navigation model on the
 * activity-scoped NavigationViewModel. In most branches it then dismisses the dialog.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.listeners.AllowEntriesDoneClickListener
import app.dashboard.listeners.AllowEntriesVoiceAssistantClickListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.postOnMainThread
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.databinding.FragmentAllowEntriesBinding
import com.selrivo.user.modules.dashboard.ui.OnQuickActionClick
import com.selrivo.user.modules.dashboard.ui.QuickActionItem
import com.selrivo.user.modules.dashboard.ui.QuickActionType
import com.selrivo.user.modules.dashboard.ui.adapters.AllowEntriesAdapter
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.KotlinUtils

class AllowEntriesFragment : CommonBaseDialogFragment() {
    private lateinit var binding: FragmentAllowEntriesBinding
    /**
     * These public fields can be set directly, but onCreate overwrites all five whenever saved
     * state or arguments exist.
     */
    var flat: Flat? = null
    var openFutureEntryPlace: String? = null
    var source: String? = null
    private var adapter: AllowEntriesAdapter? = null
    var hideGuest = false
    var isFrequent = false

    /**
     * Scoped to the activity rather than the fragment, so navigation values outlive this dialog's
     * dismissal. Being lazy delays requireActivity until the first click, when the fragment is
     * attached.
     */
    val navigationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            NavigationViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.alertDialogCustomWithBackground)
        // Saved state wins over arguments, so values restored after recreation are not reset by
        // the original arguments.
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("flat")
            openFutureEntryPlace = savedInstanceState.getString("open future entry place")
            source = savedInstanceState.getString("source")
            hideGuest = savedInstanceState.getBoolean("hideGuest", false)
            isFrequent = savedInstanceState.getBoolean("isFreq", false)
        } else if (arguments != null) {
            flat = arguments?.getParcelable("flat")
            openFutureEntryPlace = arguments?.getString("open future entry place")
            source = arguments?.getString("source")
            // The comparison with true turns a null from missing arguments into false.
            hideGuest = arguments?.getBoolean("hideGuest", false) == true
            isFrequent = arguments?.getBoolean("isFreq", false) == true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.let {
            // The non-null assertion assumes the dialog already has a window at this point in
            // onCreateView.
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.window!!.statusBarColor = Color.BLACK // Pure Black
        }
        binding = FragmentAllowEntriesBinding.inflate(inflater, container, false)
        // Clearing first keeps a recreated view from appending a second copy of every action.
        quickActionItems.clear()
        quickActionItems.addAll(initializeBoBDataSet(flat))
        adapter = AllowEntriesAdapter(
            context,
            quickActionItems,
            allowEntryCallback
        )
        with(binding.listAllowEntry) {
            adapter = this@AllowEntriesFragment.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.closeImageView.setOnClickListener(AllowEntriesDoneClickListener(this));
        binding.voiceCommand.root.setOnClickListener(AllowEntriesVoiceAssistantClickListener(this));
        return binding.root
    }

    /**
     * Initialized when the fragment is constructed, so it already exists before onCreateView fills
     * it despite being declared later.
     */
    private val quickActionItems = ArrayList<QuickActionItem>()

    /**
     * Builds the list in display order. For example, with hideGuest false, preapproval "1",
     * uiConfigRestrict "0" and visitingPreApprEnabled "1", it yields Guest, Cab, Delivery,
     * Visiting help. With a null flat or preapproval other than "1", only Guest remains. If
     * hideGuest is also true, the list is empty.
     */
    private fun initializeBoBDataSet(flat: Flat?): List<QuickActionItem> {
        val list = ArrayList<QuickActionItem>()
        if (!hideGuest) {
            list.add(
                QuickActionItem(
                    getString(R.string.guest),
                    R.drawable.ic_guest,
                    QuickActionType.GUEST
                )
            )
        }
        // Equality with "1" implies flat is non-null, which lets the nested checks use flat
        // without a safe call.
        if (flat?.preapproval == "1") {
            list.add(
                QuickActionItem(
                    getString(R.string.cab),
                    R.drawable.ic_cab,
                    QuickActionType.CAB
                )
            )
            // Delivery appears only when uiConfigRestrict is exactly "0", and only inside the
            // preapproval branch.
            if (flat.uiConfigRestrict == "0") {
                list.add(
                    QuickActionItem(
                        getString(R.string.delivery),
                        R.drawable.ic_delivery,
                        QuickActionType.DELIVERY
                    )
                )
            }
            if (flat.visitingPreApprEnabled == "1") {
                list.add(
                    QuickActionItem(
                        getString(R.string.visiting_nhelp),
                        R.drawable.ic_visiting_help,
                        QuickActionType.VISITING_HELP
                    )
                )
            }
        }
        return list
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match the ones read in onCreate, or restoration silently falls back to null
        // and false.
        outState.putParcelable("flat", flat)
        outState.putString("open future entry place", openFutureEntryPlace)
        outState.putString("source", source)
        outState.putBoolean("hideGuest", hideGuest)
        outState.putBoolean("isFreq", isFrequent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImageView.postOnMainThread()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The lambda reads flat, source and isFrequent at tap time, not when it is created, so later
     * changes to those fields are reflected.
     */
    private val allowEntryCallback: OnQuickActionClick = OnQuickActionClick { item ->
        when (item.itemType) {
            QuickActionType.GUEST -> {
                savePropertyForMetrics(
                    "pre_approve_action",
                    buildPreApprovalParams("guest")
                )
                // Setting value directly on the LiveData requires the main thread, which holds for
                // adapter click callbacks.
                navigationViewModel.navigationLiveData.value = GuestPreApprovalModel(
                    this::class.java.simpleName,
                    requireActivity(),
                    flat, null
                )
                dismissFragment()
            }

            QuickActionType.CAB -> {
                savePropertyForMetrics(
                    "pre_approve_action",
                    buildPreApprovalParams("cab")
                )
                // Without a source no cab model is posted, yet the dialog is still dismissed.
                if (source != null) {
                    navigationViewModel.navigationLiveData.value = DorriVanCabModel(
                        source!!,
                        requireActivity(),
                        isFreq = if (isFrequent) "1" else null
                    )
                }
                dismissFragment()
            }

            QuickActionType.DELIVERY -> {
                savePropertyForMetrics(
                    "pre_approve_action",
                    buildPreApprovalParams("delivery")
                )
                // Here the dialog is dismissed before the delivery model is posted, which is the
                // reverse of the cab order.
                dismissFragment()
                if (source != null) {
                    navigationViewModel.navigationLiveData.value = DeliveryModel(
                        source = source!!,
                        context = requireActivity(),
                        isFreq = if (isFrequent) "1" else null
                    )
                }
            }

            QuickActionType.VISITING_HELP -> {
                savePropertyForMetrics(
                    "pre_approve_action",
                    buildPreApprovalParams("visiting help")
                )

                // When KotlinUtils.isNotNullOrMinusOne rejects the flat id, ApprovalPendingModel
                // is posted instead, and this branch leaves the dialog open.
                if (KotlinUtils.isNotNullOrMinusOne(flat?.flatId)) {
                    if (source != null) {
                        navigationViewModel.navigationLiveData.value = VisitingHelpApprovalModel(
                            source = source!!,
                            context = requireActivity(),
                            isFreq = if (isFrequent) "1" else null
                        )
                        dismissFragment()
                    }
                } else {
                    navigationViewModel.navigationLiveData.value =
                        ApprovalPendingModel(
                            this::class.java.simpleName,
                            requireActivity(),
                        )
                }
            }

            else -> {}
        }
    }

    /**
     * Builds the metrics payload. For example, the cab action with source "home" gives actions=cab
     * and place=home. A null source becomes an empty place value.
     */
    private fun buildPreApprovalParams(actionType: String): Map<String, String> {
        return HashMap<String, String>().apply {
            put("actions", actionType)
            put("place", source ?: "")
        }
    }
}
