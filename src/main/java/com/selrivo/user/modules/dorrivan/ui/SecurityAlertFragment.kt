/*
 * Runs a dialog where the user picks one of four preset issues or types a message, chooses which
 * security contacts receive it, and sends it through DorriVanViewModel. onCreate restores
 * screenName. onCreateView binds the views and builds the approved and pending contact adapters.
 * onActivityCreated obtains the view models and attaches every observer to the view lifecycle, so
 * it must run after onCreateView has bound the views. Contact data moves in a loop: flatObserver
 * requests the contact list, contactListObserver splits it into the two adapters, and picked
 * contacts go to addSyncContacts, whose observer asks for the list again. Sending collects the
 * checked approved contact ids, and raiseAlertObserver closes the dialog when the send succeeds.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.selrivo.user.bah.R
import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.model.AlerteeConsentDialogModel
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.SecurityAlertNotificationStatusModel
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModel
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertContactViewModel
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.vehicles.ui.DialogCloseListener
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers

import java.util.Date

/**
 * The layout views are injected by ButterKnife in onCreateView, so none of the lateinit view
 * fields may be touched before that call.
 */
class SecurityAlertFragment : CommonBaseDialogFragment() {
    @BindView(R.id.loader_layout)
    lateinit var loaderLayout: ConstraintLayout

    @BindView(R.id.messageTypeImage)
    lateinit var messageType: ImageView

    @BindView(R.id.send_raise_alert_button)
    lateinit var sendRaiseAlertButton: ConstraintLayout

    @BindView(R.id.security_alert_box)
    lateinit var securityAlertBox: AppCompatEditText
    /**
     * Only raiseAlertObserver reads this map, for the "ntype" key; when the key is absent it uses
     * screenName instead.
     */
    private val notificationParams = HashMap<String, String>()
    lateinit var dorriVanViewModel: DorriVanViewModel

    /**
     * This comes from the "screenName" argument or from saved state and may stay null. The value
     * "1192" turns on raise mode in onActivityCreated, and the value is passed unchanged to
     * sendDorriVanMessage.
     */
    private var screenName: String? = null
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var navigationViewModel: NavigationViewModel
    private lateinit var securityAlertContactViewModel: SecurityAlertContactViewModel

    // Icon and text views for the fire layout
    @BindView(R.id.icon_fire_security)
    lateinit var iconFireSecurity: AppCompatImageView

    @BindView(R.id.text_fire_security)
    lateinit var textFireSecurity: AppCompatTextView
    /**
     * This is true while a preset issue is highlighted. The text watcher reads it so the send
     * button stays active even when the comment box is empty.
     */
    private var issueSelected = false
    /**
     * This holds the label of the highlighted issue, taken from a string resource, or "" when none
     * is selected. In raise mode it becomes the message or its prefix.
     */
    private var issueText: String = ""

    //ButterKnife Bind for lift layout
    @BindView(R.id.icon_lift_security)
    lateinit var iconLiftSecurity: AppCompatImageView

    @BindView(R.id.text_lift_security)
    lateinit var textLiftSecurity: AppCompatTextView

    //ButterKnife Bind for animal threat layout
    @BindView(R.id.icon_animal_threat_security)
    lateinit var iconAnimalThreatSecurity: AppCompatImageView

    @BindView(R.id.text_animal_threat_security)
    lateinit var textAnimalThreatSecurity: AppCompatTextView

    //ButterKnife Bind for visitor threat layout
    @BindView(R.id.icon_visitor_threat_security)
    lateinit var iconVisitorThreatSecurity: AppCompatImageView

    @BindView(R.id.text_visitor_threat_security)
    lateinit var textVisitorThreatSecurity: AppCompatTextView

    @BindView(R.id.tv_other_issue)
    lateinit var tvOtherIssue: TextView
    /**
     * flatObserver sets this field. While it is null, the send and add-contact clicks return
     * without doing anything.
     */
    @JvmField var flat: Flat? = null

    @BindView(R.id.recyclerViewApproved)
    lateinit var recyclerViewApproved: RecyclerView

    @BindView(R.id.recyclerViewPending)
    lateinit var recyclerViewPending: RecyclerView
    /**
     * The approved and pending lists are replaced with fresh lists each time contactListObserver
     * receives contacts. The adapter listeners index into them by position, so each access first
     * checks size against position.
     */
    private var approvedContacts: MutableList<SecurityContact> = ArrayList<SecurityContact>()
    private var pendingContacts: MutableList<SecurityContact> = ArrayList<SecurityContact>()
    private var approvedAdapter: AlerteeAdapter? = null
    private var pendingAdapter: AlerteeAdapter? = null

    @BindView(R.id.tv_add_contact)
    lateinit var tvAddContact: TextView
    /**
     * This holds the mobiles of contacts whose record type is "C". pickedContactsObserver skips
     * any picked phone found here, so a contact that is already saved is not submitted again.
     */
    private val addedContactIds: HashSet<String> = HashSet<String>()
    private var navigationCallbackViewModel: NavigationCallbackViewModel? = null

    @BindView(R.id.closeCL)
    lateinit var closeCL: ImageView
    /**
     * This becomes true only in onActivityCreated for screenName "1192". It decides whether the
     * issue label is merged into the message, whether the keyboard is hidden, and which success
     * toast is shown.
     */
    var isRaiseMode = false

    @BindView(R.id.dividerBottom)
    lateinit var dividerBottom: View

    @BindView(R.id.tv_emergency_text)
    lateinit var tvEmergencyText: TextView

    /**
     * Each LiveData observer is removed before it is added again with viewLifecycleOwner. A
     * repeated call therefore leaves exactly one registration per observer, and every callback
     * stops when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // DorriVan and contact view models are scoped to this fragment. HomeViewModel,
        // NavigationViewModel and NavigationCallbackViewModel are scoped to the activity and
        // shared with other screens.
        dorriVanViewModel =
            ViewModelProvider(this, DorriVanViewModelFactory.instance).get(
                DorriVanViewModel::class.java
            )
        lifecycle.addObserver(dorriVanViewModel)

        securityAlertContactViewModel =
            ViewModelProvider(this, DorriVanViewModelFactory.instance).get(
                SecurityAlertContactViewModel::class.java
            )
        navigationCallbackViewModel =
            ViewModelProvider(requireActivity()).get(
                NavigationCallbackViewModel::class.java
            )
        lifecycle.addObserver(securityAlertContactViewModel)

        // Initialize ViewModel for Fetching Contacts
        homeViewModel = ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory.instance
        ).get(HomeViewModel::class.java)
        lifecycle.addObserver(homeViewModel)

        navigationViewModel = ViewModelProvider(requireActivity()).get(
            NavigationViewModel::class.java
        )
        dorriVanViewModel.sendMessageResponse.removeObserver(raiseAlertObserver)
        dorriVanViewModel.sendMessageResponse.observe(
            this.viewLifecycleOwner,
            raiseAlertObserver
        )
        homeViewModel.contactList.removeObserver(pickedContactsObserver)
        homeViewModel.contactList
            .observe(this.viewLifecycleOwner, pickedContactsObserver)
        securityAlertContactViewModel.flat.removeObserver(flatObserver)
        securityAlertContactViewModel.flat.observe(this.getViewLifecycleOwner(), (flatObserver))
        // refreshContacts makes this same call whenever homeViewModel.isProcessing emits.
        securityAlertContactViewModel.loadContacts()
        securityAlertContactViewModel.addedContactData.removeObserver(addContactObserver)
        securityAlertContactViewModel.addedContactData.observe(
            this.viewLifecycleOwner,
            addContactObserver
        )
        securityAlertContactViewModel.addErrorMessage.removeObserver(contactMessageObserver)
        securityAlertContactViewModel.addErrorMessage.observe(
            this.viewLifecycleOwner,
            contactMessageObserver
        )
        securityAlertContactViewModel.contactListData.removeObserver(contactListObserver)
        securityAlertContactViewModel.contactListData.observe(
            this.getViewLifecycleOwner(),
            contactListObserver
        )
        securityAlertContactViewModel.contactListError.removeObserver(alertMessageObserver)
        securityAlertContactViewModel.contactListError.observe(
            this.getViewLifecycleOwner(),
            alertMessageObserver
        )
        dorriVanViewModel.securityAlertResponse.removeObserver(alertResponseObserver)
        dorriVanViewModel.securityAlertResponse.observe(
            this.viewLifecycleOwner,
            (alertResponseObserver)
        )
        dorriVanViewModel.securityAlertError.removeObserver(visitorMessageObserver)
        dorriVanViewModel.securityAlertError.observe(
            this.viewLifecycleOwner,
            (visitorMessageObserver)
        )
        homeViewModel.isProcessing.removeObserver(refreshContactsObserver)
        homeViewModel.isProcessing
            .observe(this.viewLifecycleOwner, refreshContactsObserver)
        dorriVanViewModel.resendSmsSuccess.removeObserver(refreshOnSuccessObserver)
        dorriVanViewModel.resendSmsSuccess.observe(
            this.viewLifecycleOwner,
            refreshOnSuccessObserver
        )
        dorriVanViewModel.resendSmsError.removeObserver(issueMessageObserver)
        dorriVanViewModel.resendSmsError.observe(viewLifecycleOwner, issueMessageObserver)
        // For screenName "1192" the send button is shown and the security icon is set.
        // resetIssueSelection then clears any highlight and hides the comment box, which starts
        // the screen with no issue chosen and a grey send button.
        if ("1192" == screenName) {
            isRaiseMode = true

            // Show the button
            sendRaiseAlertButton.visibility = View.VISIBLE

            // Set the security alert icon
            messageType.setImageResource(R.drawable.ic_security_alert_new)

            // Reset all issue selections
            resetIssueSelection()
        }
    }

    /**
     * Saved state takes priority over arguments, so screenName survives recreation. If neither
     * source has the key, screenName stays null and raise mode is never entered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.instance.d(TAG, "onCreate")

        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeSelriVo)
        if (savedInstanceState != null) {

            // Restore value of members from saved state
            screenName = savedInstanceState.getString("screenName")
        } else {
            if (arguments != null && requireArguments().containsKey("screenName")) {
                screenName = requireArguments().getString("screenName")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("screenName", screenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.instance.d(TAG, "onCreateView")

        // The dialog window exists only when the fragment is shown as a dialog. ADJUST_RESIZE lets
        // the layout shrink above the keyboard, so the comment box and send button stay reachable.
        if (dialog != null && dialog!!.window != null) {
            AppHelpers.setDialogWindowAttributes(0, dialog!!.window)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog!!.window!!.statusBarColor = Color.BLACK
        }
        val view = inflater.inflate(R.layout.fragment_security_alert, container, false)

        // bind views
        ButterKnife.bind(this, view)

        //resetting issue selection flag at every run
        issueSelected = false
        securityAlertBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button is grey only when the box is empty and no issue is selected. For
                // example, with the fire issue highlighted and the text erased, the button stays
                // active, because the issue label alone is a valid message.
                if (s.isEmpty() && !issueSelected) {
                    sendRaiseAlertButton.background =
                        AppController.getAppContext().resources.getDrawable(
                            R.drawable.left_to_right_grey
                        )
                } else {
                    sendRaiseAlertButton.background =
                        AppController.getAppContext().resources.getDrawable(
                            R.drawable.bottom_corner_rounded_background20
                        )
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Gaining focus logs a "comments" metric and gives the box a red outline; losing focus
        // restores the grey outline.
        securityAlertBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                postCustomMetricEvent(
                    "security alert", CommonUtility.buildCallMap(
                        "comments", null, null,
                        null
                    )
                )
                securityAlertBox.background = resources.getDrawable(
                    R.drawable.rect_rounded_light_red_no_fill
                )
            } else {
                securityAlertBox.background =
                    resources.getDrawable(R.drawable.rect_charcolgrey_nofill)
            }
        }

        approvedAdapter = AlerteeAdapter(
            "type_fragment_approved",
            object : AlerteeAdapter.Listener {
                override fun onItemViewClicked(position: Int, anchorView: View) {}
                // A contact whose record type is "G" cannot be unchecked, and an error is shown
                // instead. Any other row updates its checked flag in approvedContacts and submits
                // the list again. The send action reads that flag.
                override fun onApprovalChanged(position: Int, isChecked: Boolean) {
                    if (approvedContacts.size > position && "G".equals(
                            approvedContacts[position].getRecordType()
                        )
                    ) {
                        CommonUtility.showErrorMessage(
                            AppController.getAppContext().resources.getString(
                                R.string.cannot_be_unchecked
                            )
                        )
                    } else {
                        if (approvedContacts != null && approvedContacts.size > position) {
                            approvedContacts[position].setChecked(isChecked)
                            approvedAdapter!!.submitList(approvedContacts)
                        }
                    }
                }

                // This callback places no delete call. It logs a metric tagged "G" or "C"
                // according to the record type, where a null type counts as "C", and then opens
                // the dialer with the contact's mobile.
                override fun onDeleteClicked(position: Int) {
                    if (approvedContacts != null && approvedContacts.size > position) {
                        if ((approvedContacts[position].getRecordType() != null) && (approvedContacts[position].getRecordType()
                                .equals("G", ignoreCase = true))
                        ) {
                            postCustomMetricEvent(
                                "security alert",
                                CommonUtility.buildCallMap(null, null, null, "G")
                            )
                        } else {
                            postCustomMetricEvent(
                                "security alert",
                                CommonUtility.buildCallMap(null, null, null, "C")
                            )
                        }
                        dialNumber(approvedContacts[position].getMobile())
                    }
                }

                override fun onCallClicked(position: Int) {}
            })
        recyclerViewApproved.adapter = approvedAdapter
        pendingAdapter = AlerteeAdapter(
            "type_fragment_pending",
            object : AlerteeAdapter.Listener {
                // Tapping a pending contact opens a popup with a resend button for that contact's
                // verification SMS. The popup is placed over the tapped row.
                override fun onItemViewClicked(position: Int, anchorView: View) {
                    if (pendingContacts != null && pendingContacts.size > position) {
                        val contact = pendingContacts[position]

                        // Inflate popup menu layout
                        val popupView =
                            layoutInflater.inflate(
                                R.layout.layout_pending_popup_fragment,
                                null
                            )

                        val popupWindow = PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        popupWindow.setContentView(popupView)
                        popupWindow.isOutsideTouchable = true
                        popupWindow.isFocusable = true
                        val resendButton = popupView.findViewById<Button>(R.id.buttonResend)
                        val resendTime = popupView.findViewById<TextView>(R.id.textViewResendTime)

                        // hours passed since the last verification SMS
                        val diff = (AppHelpers.currentTimeMillis() - Date(
                            contact.getResendTime() * 1000L
                        ).time) / (1000 * 60 * 60)
                        // getResendTime is in seconds, which is why it is multiplied by 1000. With
                        // a resend 3 hours ago, diff is 3, so a relative time is shown and the
                        // button is dimmed to 0.5 alpha. At 25 hours, diff is 25, so the time is
                        // hidden and full alpha returns. The division truncates, so 23.9 hours
                        // still counts as 23.
                        if (diff < 24) {
                            resendTime.visibility = View.VISIBLE
                            resendTime.text = DateUtils.getRelativeTimeSpanString(
                                Date(contact.getResendTime() * 1000L).time,
                                Date().time,
                                DateUtils.MINUTE_IN_MILLIS
                            )
                            resendButton.alpha = 0.5f
                        } else {
                            resendTime.visibility = View.GONE
                            resendButton.alpha = 1f
                        }

                        // The loader stays visible until resendSmsError hides it through
                        // issueMessageObserver, or until a "success" from resendSmsSuccess leads
                        // to a contact reload whose observer hides it.
                        resendButton.setOnClickListener {
                            loaderLayout.visibility = View.VISIBLE
                            dorriVanViewModel.resendVerificationSms(
                                contact, "1192", AppController.getInstance().userProfile.activeFlat, AppController.getInstance().userProfile.userid
                            )
                            popupWindow.dismiss()
                        }

                        // Show popup above view
                        popupView.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val popupHeight = popupView.measuredHeight
                        popupWindow.showAsDropDown(anchorView, 0, -anchorView.height - (popupHeight / 2))
                    }
                }

                override fun onApprovalChanged(position: Int, isChecked: Boolean) {}
                override fun onDeleteClicked(position: Int) {}
                override fun onCallClicked(position: Int) {}
            })
        recyclerViewPending.adapter = pendingAdapter
        return view
    }

    /**
     * Codes 1 to 4 map to fire, lift, animal threat and visitor threat. Each case colours its tile
     * red, sets issueText, and swaps the "other issue" text for an empty, visible comment box. The
     * previous tile is not cleared here; toggleIssue does that first. For any other code, only the
     * button and flag below change.
     */
    private fun highlightIssue(issue: Int) {
        when (issue) {
            1 -> {
                iconFireSecurity.setImageResource(R.drawable.ic_security_fire_selected)
                AppHelpers.setTextColorRes(
                    R.color.light_red,
                    textFireSecurity
                )
                tvOtherIssue.visibility = View.GONE
                securityAlertBox.visibility = View.VISIBLE
                securityAlertBox.setText("")
                tvOtherIssue.tag = "add comment"
                issueText = getString(R.string.security_fire)
            }

            2 -> {
                iconLiftSecurity.setImageResource(R.drawable.ic_security_lift_selected)
                textLiftSecurity.setTextColor(
                    AppController.getAppContext().resources.getColor(
                        R.color.light_red
                    )
                )
                issueText = getString(R.string.security_stuck_in_lift)
                tvOtherIssue.visibility = View.GONE
                securityAlertBox.visibility = View.VISIBLE
                securityAlertBox.setText("")
                tvOtherIssue.tag = "add comment"
            }

            3 -> {
                iconAnimalThreatSecurity.setImageResource(R.drawable.ic_security_animal_selected)
                textAnimalThreatSecurity.setTextColor(
                    AppController.getAppContext().resources.getColor(R.color.light_red)
                )
                issueText = getString(R.string.security_animal_threat)
                tvOtherIssue.visibility = View.GONE
                securityAlertBox.visibility = View.VISIBLE
                securityAlertBox.setText("")
                tvOtherIssue.tag = "add comment"
            }

            4 -> {
                iconVisitorThreatSecurity.setImageResource(R.drawable.ic_security_visitor_selected)
                textVisitorThreatSecurity.setTextColor(
                    AppController.getAppContext().resources.getColor(R.color.light_red)
                )
                issueText = getString(R.string.security_visitor_threat)
                tvOtherIssue.visibility = View.GONE
                securityAlertBox.visibility = View.VISIBLE
                securityAlertBox.setText("")
                tvOtherIssue.tag = "add comment"
            }
        }
        // The button is activated whatever the box holds, because a selected issue is enough to
        // send.
        sendRaiseAlertButton.background = AppController.getAppContext().resources.getDrawable(
            R.drawable.bottom_corner_rounded_background20
        )
        issueSelected = true
    }

    // To track currently selected issue
    private var selectedIssue = -1

    // Method to toggle issue selection
    private fun toggleIssue(issue: Int) {
        // There are three cases. If nothing is selected, the tapped issue is highlighted. If the
        // same issue is tapped again, everything is reset. If a different issue is tapped, the old
        // tile is cleared and the new one is highlighted. For example, with 1 selected, tapping 3
        // greys the fire tile and highlights animal threat, and tapping 3 again returns to no
        // selection.
        if (selectedIssue == -1) {
            // First selection
            selectedIssue = issue
            highlightIssue(issue)
        } else if (selectedIssue == issue && selectedIssue != -1) {
            // Unselect the issue
            resetIssueSelection()
        } else {
            // Unselect previous issue
            when (selectedIssue) {
                1 -> {
                    iconFireSecurity.setImageResource(R.drawable.ic_security_fire_unselected)
                    AppHelpers.setTextColorRes(
                        R.color.charcoal_grey_trans_50,
                        textFireSecurity
                    )
                    tvOtherIssue.text = AppController.getAppContext().resources.getString(
                        R.string.any_other_issue
                    )
                    tvOtherIssue.tag = "other issue"
                    securityAlertBox.visibility = View.INVISIBLE
                    securityAlertBox.setText("")
                    tvOtherIssue.visibility = View.VISIBLE
                }

                2 -> {
                    iconLiftSecurity.setImageResource(R.drawable.ic_security_lift_unselected)
                    AppHelpers.setTextColorRes(
                        R.color.charcoal_grey_trans_50,
                        textLiftSecurity
                    )
                    tvOtherIssue.text = AppController.getAppContext().resources.getString(
                        R.string.any_other_issue
                    )
                    tvOtherIssue.tag = "other issue"
                    securityAlertBox.visibility = View.INVISIBLE
                    securityAlertBox.setText("")
                    tvOtherIssue.visibility = View.VISIBLE
                }

                3 -> {
                    iconAnimalThreatSecurity.setImageResource(R.drawable.ic_security_animal_unselected)
                    AppHelpers.setTextColorRes(
                        R.color.charcoal_grey_trans_50,
                        textAnimalThreatSecurity
                    )
                    tvOtherIssue.text = AppController.getAppContext().resources.getString(
                        R.string.any_other_issue
                    )
                    tvOtherIssue.tag = "other issue"
                    securityAlertBox.visibility = View.INVISIBLE
                    securityAlertBox.setText("")
                    tvOtherIssue.visibility = View.VISIBLE
                }

                4 -> {
                    iconVisitorThreatSecurity.setImageResource(R.drawable.ic_security_visitor_unselected)
                    AppHelpers.setTextColorRes(
                        R.color.charcoal_grey_trans_50,
                        textVisitorThreatSecurity
                    )
                    tvOtherIssue.text = AppController.getAppContext().resources.getString(
                        R.string.any_other_issue
                    )
                    tvOtherIssue.tag = "other issue"
                    securityAlertBox.visibility = View.INVISIBLE
                    securityAlertBox.setText("")
                    tvOtherIssue.visibility = View.VISIBLE
                }
            }
            // selectedIssue is assigned before highlightIssue runs, so a later tap on the same
            // tile takes the reset branch.
            selectedIssue = issue
            highlightIssue(issue)
        }
    }

    /**
     * A null number and the exact string "9999999999" are rejected with an invalid-number message.
     * Any other value opens the dialer with the number filled in through ACTION_DIAL, which does
     * not place the call itself.
     */
    private fun dialNumber(number: String?) {
        if (number == null || "9999999999" == number) {
            AppHelpers.showErrorMessage(R.string.invalidPhoneNumber)
            return
        }
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$number"))
        // resolveActivity returns null when no installed app handles ACTION_DIAL. In that case an
        // error is shown instead of calling startActivity, which would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(
                AppController.getAppContext().packageManager
            ) != null
        ) {
            startActivity(intent)
        } else {
            CommonUtility.showErrorMessage(
                AppController.getAppContext().resources.getString(
                    R.string.callingFeatureNotAvailable
                )
            )
        }
    }

    //Reset Variables
    private fun resetIssueSelection() {
        // This returns every tile to its unselected look, clears issueText, and hides and empties
        // the comment box behind the "other issue" text. toggleIssue relies on it when the same
        // issue is tapped twice, and onActivityCreated relies on it in raise mode.
        issueSelected = false
        selectedIssue = -1
        iconFireSecurity.setImageResource(R.drawable.ic_security_fire_unselected)
        iconLiftSecurity.setImageResource(R.drawable.ic_security_lift_unselected)
        iconAnimalThreatSecurity.setImageResource(R.drawable.ic_security_animal_unselected)
        iconVisitorThreatSecurity.setImageResource(R.drawable.ic_security_visitor_unselected)
        AppHelpers.setTextColorRes(
            R.color.charcoal_grey_trans_50,
            textFireSecurity
        )
        AppHelpers.setTextColorRes(
            R.color.charcoal_grey_trans_50,
            textLiftSecurity
        )
        AppHelpers.setTextColorRes(
            R.color.charcoal_grey_trans_50,
            textAnimalThreatSecurity
        )
        AppHelpers.setTextColorRes(
            R.color.charcoal_grey_trans_50,
            textVisitorThreatSecurity
        )
        issueText = ""
        tvOtherIssue.text =
            AppController.getInstance().resources.getString(R.string.any_other_issue)
        tvOtherIssue.visibility = View.VISIBLE
        securityAlertBox.visibility = View.INVISIBLE
        securityAlertBox.setText("")
        tvOtherIssue.tag = "other issue"
        // The box was emptied just above, so the send button greys out here unless later text or
        // an issue selection makes it active again.
        if (CommonUtility.getTrimmedText(securityAlertBox).length == 0) {
            sendRaiseAlertButton.background = AppController.getAppContext().resources.getDrawable(
                R.drawable.left_to_right_grey
            )
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This holds ContactModels for the "C" record contacts from the last list, plus newly picked
     * ones. Its size decides which screen the add-contact click opens, and it is passed to the
     * picker as the current selection.
     */
    private val selectedContacts: ArrayList<ContactModel> = ArrayList<ContactModel>()

    @OnClick(
        R.id.fire_layout,
        R.id.lift_layout,
        R.id.animal_threat_layout,
        R.id.visitor_threat_layout,
        R.id.send_raise_alert_button,
        R.id.tv_other_issue,
        R.id.tv_add_contact,
        R.id.closeCL
    )
    /**
     * ButterKnife routes every listed id here. Each issue tile toggles its code and then logs a
     * metric with the issue name.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            // In raise mode the keyboard is hidden first, because the comment box may still hold
            // focus.
            R.id.closeCL -> {
                if (isRaiseMode) {
                    CommonUtility.hideKeyboardForView(securityAlertBox)
                }
                dismissSafely()
            }

            R.id.fire_layout -> {
                toggleIssue(1)
                postCustomMetricEvent(
                    "security alert", CommonUtility.buildCallMap(
                        null, null, "fire",
                        null
                    )
                )
            }

            R.id.lift_layout -> {
                toggleIssue(2)
                postCustomMetricEvent(
                    "security alert", CommonUtility.buildCallMap(
                        null, null, "stuck in lift",
                        null
                    )
                )
            }

            R.id.animal_threat_layout -> {
                toggleIssue(3)
                postCustomMetricEvent(
                    "security alert",
                    CommonUtility.buildCallMap(null, null, "animal threat", null)
                )
            }

            R.id.visitor_threat_layout -> {
                toggleIssue(4)
                postCustomMetricEvent(
                    "security alert", CommonUtility.buildCallMap(
                        null, null, "visitor threat",
                        null
                    )
                )
            }

            // The method returns silently while flat is unset. A flatId that is null or -1 posts
            // ApprovalPendingModel instead of sending.
            R.id.send_raise_alert_button -> {
                val activeFlat = flat ?: return
                if (KotlinUtils.isNotNullOrMinusOne(activeFlat.flatId)) {
                    var message: String? = CommonUtility.getTrimmedText(securityAlertBox)
                    val screenName = screenName
                    // In raise mode the message is built from the issue and the text. With
                    // issueText "Fire" and text "smoke", it becomes "Fire:  smoke", with two
                    // spaces. With no text, it becomes "Fire". With neither, it is empty and the
                    // toast below is shown. Outside raise mode the typed text is sent as is.
                    if (isRaiseMode) {
                        if (message != null && message.isNotEmpty()) {
                            if (issueText.isNotEmpty()) {
                                message = StringBuilder().append(issueText).append(":  ").append(message).toString()
                            }
                        } else {
                            message = issueText
                        }
                    }

                    // Check if message is not empty/null
                    if (!TextUtils.isEmpty(message)) {
                        if (isRaiseMode) {
                            CommonUtility.hideKeyboardForView(securityAlertBox)
                        }
                        val contactIds: MutableList<String> = ArrayList()
                        // Ids come from the adapter's currentList, so only rows that are checked
                        // on screen are alerted. An empty result still sends the message, with an
                        // empty id list.
                        if (approvedAdapter!!.currentList.isNotEmpty()) {
                            for (contact in approvedAdapter!!.currentList) {
                                if (contact.isChecked) {
                                    contactIds.add(contact.getContactid())
                                }
                            }
                        }
                        loaderLayout.visibility = View.VISIBLE

                        dorriVanViewModel.sendDorriVanMessage(
                            flat!!.societyid, AppController.getInstance().userProfile.activeFlat, AppController.getInstance().userProfile.userid, screenName, message!!, contactIds
                        )
                    } else {
                        val err = getString(R.string.noEmptyMsg)
                        Toast.makeText(hostActivity, err, Toast.LENGTH_SHORT).show()
                    }
                    // The metric and the analytics action are recorded whether the message was
                    // sent or rejected as empty.
                    postCustomMetricEvent(
                        "security alert", CommonUtility.buildCallMap(
                            "raise alarm",
                            null, null, null
                        )
                    )
                    CommonUtility.saveAnalyticsAction(
                        "mg_submit_raise_security_alert",
                        "security_alert", "mg_securityalertpage"
                    )
                } else {
                    navigationViewModel.navigationLiveData.postValue(
                        ApprovalPendingModel(
                            "SecurityAlertFragment", requireActivity()
                        )
                    )
                }
            }

            // The "other issue" text is replaced by the box with its hint, and the keyboard opens
            // on it. No issue code is selected by this.
            R.id.tv_other_issue -> {
                tvOtherIssue.visibility = View.GONE
                securityAlertBox.visibility = View.VISIBLE
                securityAlertBox.hint = getString(R.string.hint_security_alert)
                CommonUtility.requestFocusAndShowKeyboard(hostActivity, securityAlertBox)
            }

            R.id.tv_add_contact -> {
                val flat = flat ?: return
                if (KotlinUtils.isNotNullOrMinusOne(flat.flatId)) {
                    // With exactly three saved or picked contacts, the list screen opens with
                    // request code 125. Otherwise the contact picker opens with code 124 and
                    // receives the current selectedContacts. In both branches the "add" metric is
                    // logged.
                    if ((selectedContacts != null) && selectedContacts.size == 3) {
                        val i = Intent(hostActivity, SecurityAlertListActivity::class.java)
                        startActivityForResult(i, 125)
                    } else {
                        val i = Intent(hostActivity, SelectSecurityAlertContactActivity::class.java)
                        i.putParcelableArrayListExtra("contactData", selectedContacts)
                        startActivityForResult(i, 124)
                    }
                } else {
                    navigationViewModel.navigationLiveData.postValue(
                        ApprovalPendingModel(
                            "SecurityAlertFragment", requireActivity()
                        )
                    )
                }
                postCustomMetricEvent(
                    "security alert", CommonUtility.buildCallMap(
                        "add", null, null,
                        null
                    )
                )
            }
        }
    }

    @NonNull
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (hostActivity is DialogCloseListener) {
            (hostActivity as DialogCloseListener).onDialogClosed()
            if (hostActivity != null) {
                CommonUtility.hideKeyboard(hostActivity)
            }
        }
    }

    /**
     * A null flat is ignored. Otherwise the flat is stored even when its flatId is "-1", so later
     * clicks can post ApprovalPendingModel. The contact list is requested only for any other
     * flatId, and the loader stays visible until contactListObserver hides it.
     */
    private var flatObserver: Observer<Flat?> = Observer flat@{ activeFlat ->
        if (activeFlat == null) {
            return@flat
        }
        flat = activeFlat
        if (!"-1".equals(activeFlat.flatId)) {
            loaderLayout.visibility = View.VISIBLE
            securityAlertContactViewModel.sendSecurityContactRequest(
                AppController.getInstance().userProfile.userid, AppController.getInstance().userProfile.activeFlat,
                flat?.societyid
            )
        }
    }

    /**
     * This holds the batch last sent through addSyncContacts. addContactObserver compares returned
     * pending names against it.
     */
    private var previousContacts: List<SecurityContact> = ArrayList()

    /**
     * Every value of isProcessing, true or false, triggers a reload of contacts.
     */
    private var refreshContactsObserver: Observer<Boolean> =
        androidx.lifecycle.Observer {
            refreshContacts()
        }
    /**
     * The loader is hidden and both selection sets are rebuilt from scratch. Status
     * "PENDING_APPROVAL" goes to the pending list. "APPROVED" or an empty status goes to the
     * approved list, checked by default. Any other status lands in neither list but can still
     * count toward selectedContacts.
     */
    var contactListObserver: Observer<ContactDataResponse?> = Observer { contactData ->
        loaderLayout.visibility = View.GONE
        selectedContacts.clear()
        addedContactIds.clear()
        if (contactData == null || (contactData.getSecurityContacts() == null || contactData.getSecurityContacts()
                .size == 0)
        ) {
            dividerBottom.visibility = View.GONE
            tvEmergencyText.visibility = View.VISIBLE
            approvedAdapter!!.submitList(ArrayList())
            pendingAdapter!!.submitList(ArrayList())

        } else {
            tvEmergencyText.visibility = View.GONE
            approvedContacts = ArrayList()
            pendingContacts = ArrayList()
            for (contact in contactData.getSecurityContacts()) {
                if ("PENDING_APPROVAL" == contact.getContactStatus()) {
                    pendingContacts.add(contact)
                } else if ("APPROVED" == contact.getContactStatus() || (TextUtils.isEmpty(
                        contact.getContactStatus()
                    ))
                ) {
                    contact.setChecked(true)
                    approvedContacts.add(contact)
                }
                // The timestamp is the current time, so rebuilt ContactModels differ from earlier
                // ones for the same person.
                val contactModel = ContactModel(
                    contact.getName(), contact.getMobile(),
                    System.currentTimeMillis()
                )
                // Only record type "C" counts. For example, three "C" contacts plus one "G" give a
                // selectedContacts size of 3, so the add-contact click opens the list screen.
                if ((contact.getRecordType() != null) && "C".equals(
                        contact.getRecordType(),
                        ignoreCase = true
                    )
                ) {
                    selectedContacts.add(contactModel)
                    addedContactIds.add(contact.getMobile())
                }
            }
            // keep the checked state of contacts already shown in the list
            val currentList: List<SecurityContact> = approvedAdapter!!.currentList
            // The ids are compared without regard to case. For example, if "a1" is unchecked on
            // screen and the new list has "A1", that contact stays unchecked instead of returning
            // to the default checked state.
            for (i in currentList.indices) {
                for (j in approvedContacts.indices) {
                    if (approvedContacts[j].getContactid().equals(
                            currentList[i].getContactid(),
                            ignoreCase = true
                        )
                    ) {
                        approvedContacts[j].setChecked(currentList[i].isChecked)
                    }
                }
            }
            approvedAdapter!!.submitList(approvedContacts)
            pendingAdapter!!.submitList(pendingContacts)
            // Both lists can be empty here when every contact has some other status, and then the
            // empty-contacts text is shown. The bottom divider appears only while pending contacts
            // exist.
            if (pendingContacts.isEmpty() && approvedContacts.isEmpty()) {
                dividerBottom.visibility = View.GONE
                tvEmergencyText.visibility = View.VISIBLE
            } else if (!pendingContacts.isEmpty()) {
                dividerBottom.visibility = View.VISIBLE
            } else {
                dividerBottom.visibility = View.GONE
            }
        }
    }
    /**
     * A returned pending contact whose name equals a name in the batch just sent counts as
     * overwritten. For example, if the sent batch has names X and Y and both come back pending,
     * the count is 2. A consent dialog model is then posted with its flag set to true because the
     * count is above 1. The contact list is then requested whatever the data, and its observer
     * hides the loader.
     */
    private val addContactObserver = androidx.lifecycle.Observer<ContactDataResponse> { data ->
        Log.instance.d(TAG, "addContactDataObserver: onChanged: $data")
        loaderLayout.visibility = View.VISIBLE
        if (data != null) {
            var hasOverwritten = false
            var overwrittenCount = 0

            if (data.getSecurityContacts() != null && !data.getSecurityContacts()
                    .isEmpty() && previousContacts != null && !previousContacts.isEmpty()
            ) {
                for (newContact in data.getSecurityContacts()) {
                    if ("PENDING_APPROVAL" == newContact.getContactStatus()) {
                        for (oldContact in previousContacts) {
                            if (newContact.getName().equals(oldContact.getName())) {
                                hasOverwritten = true
                                overwrittenCount++
                            }
                        }
                    }
                }
            }
            if (hasOverwritten) {
                navigationViewModel.navigationLiveData.postValue(
                    AlerteeConsentDialogModel(
                        "SecurityAlertFragment", requireActivity(), overwrittenCount > 1
                    )
                )
            }
        }
        securityAlertContactViewModel.sendSecurityContactRequest(
            AppController.getInstance().userProfile.userid, AppController.getInstance().userProfile.activeFlat,
            flat?.societyid
        )
    }

    private val TAG = "SecurityAlertFragment"
    /**
     * Picked contacts come from homeViewModel.contactList. A phone already in addedContactIds is
     * skipped, and each new one becomes a SecurityContact holding only a name and mobile and is
     * added to selectedContacts. Nothing is sent unless flat and its societyid are present.
     */
    var pickedContactsObserver =
        Observer { contactList: ArrayList<ContactModel>? ->
            if (contactList != null && contactList.size > 0) {
                val newContacts: MutableList<SecurityContact> = ArrayList()

                for (i in contactList.indices) {
                    val mobile = contactList[i].phone
                    if (!addedContactIds.contains(mobile)) {
                        val contact = SecurityContact()
                        contact.setName(contactList[i].name)
                        contact.setMobile(mobile)
                        newContacts.add(contact)
                        selectedContacts.add(contactList[i])
                    }
                }
                // previousContacts is set just before the request, so addContactObserver compares
                // against this exact batch.
                if (newContacts.size > 0 && flat != null && flat!!.societyid != null) {
                    previousContacts = newContacts
                    loaderLayout.visibility = View.VISIBLE
                    securityAlertContactViewModel.addSyncContacts(
                        AppController.getInstance().userProfile.userid, AppController.getInstance().userProfile.activeFlat,
                        flat!!.societyid, newContacts
                    )
                }
            }
        }
    /**
     * A failed verification SMS resend hides the loader and shows the returned message.
     */
    private val issueMessageObserver = androidx.lifecycle.Observer<String> { resendErrorMessage ->
        loaderLayout.visibility = View.GONE
        if (resendErrorMessage != null) {
            CommonUtility.showErrorMessage(
                resendErrorMessage
            )
        }
    }
    /**
     * Only the exact string "success", with a flat present, reloads the contact list. The
     * contact's new resend time then reaches the pending adapter.
     */
    private val refreshOnSuccessObserver =
        androidx.lifecycle.Observer<String> { resendSuccess ->
            if ("success" == resendSuccess && flat != null) {
                securityAlertContactViewModel
                    .sendSecurityContactRequest(
                        AppController.getInstance().userProfile.userid, AppController.getInstance().userProfile.activeFlat,
                        flat!!.societyid
                    )
            }
        }
    /**
     * securityAlertError ends the loader and shows the error as given.
     */
    private val visitorMessageObserver = androidx.lifecycle.Observer<String> { error ->
        loaderLayout.visibility = View.GONE
        if (error != null) {
            CommonUtility.showErrorMessage(error)
        }
    }
    /**
     * A non-null response closes the dialog and posts a status model that carries the response.
     * The success toast is shown only in raise mode. A null response only hides the loader.
     */
    private val alertResponseObserver =
        androidx.lifecycle.Observer<SecurityAlertNotificationResponse> { response ->
            loaderLayout.visibility = View.GONE
            if (response != null) {
                dismissSafely()
                navigationViewModel.navigationLiveData.postValue(
                    SecurityAlertNotificationStatusModel("SecurityAlertFragment", requireActivity(), response, null)
                )
            }
            if (response != null && isRaiseMode) {
                CommonUtility.showGreenToastWithBackground(getString(R.string.security_alert_raised_successfully))
            }
        }
    /**
     * A contact list failure hides the loader shown by flatObserver and displays the message.
     */
    private val alertMessageObserver = androidx.lifecycle.Observer<String> { message ->
        loaderLayout.visibility = View.GONE
        if (message != null) {
            CommonUtility.showErrorMessage(message)
        }
    }
    /**
     * An add-contact failure hides the loader and shows the message.
     */
    private val contactMessageObserver = androidx.lifecycle.Observer<String> { response ->
        loaderLayout.visibility = View.GONE
        if (response != null) {
            CommonUtility.showErrorMessage(response)
        }
    }
    /**
     * On success an analytics event is tracked for ntype "1189" or "1192", where ntype comes from
     * notificationParams or else screenName. A toast chosen by isRaiseMode is then shown, the
     * dialog closes, and a data refresh is posted for "ActivityFeedFragment". On failure only the
     * error message is shown.
     */
    private val raiseAlertObserver =
        Observer { response: NetworkResponseData? ->
            if (response != null) {
                if (response.success) {
                    val ntype = notificationParams["ntype"] ?: screenName
                    if ("1189" == ntype) {
                        val controller = AppController.getInstance()
                        AppHelpers.trackEvent(
                            controller, "normal", "dorriVanPage", "notify_gate", controller.firebaseAnalytics
                        )
                    } else if ("1192" == ntype) {
                        val controller = AppController.getInstance()
                        AppHelpers.trackEvent(
                            controller, "security", "dorriVanPage", "notify_gate", controller.firebaseAnalytics
                        )
                    }
                    if (isRaiseMode) {
                        CommonUtility.showGreenToastWithBackground(getString(R.string.security_alert_raise_success))
                    } else {
                        CommonUtility.showGreenToastWithBackground(getString(R.string.message_to_guard_success))
                    }
                    dismissSafely()
                    navigationCallbackViewModel?.let {
                        AppHelpers.postRefreshData("ActivityFeedFragment", it)
                    }
                } else CommonUtility.showErrorMessage(response.errorMessage)
            }
        }

    /**
     * This reloads contacts through the same call used when the fragment starts.
     */
    private fun refreshContacts() {
        securityAlertContactViewModel.loadContacts()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The init block runs once, when the class is first loaded and before any instance
         * inflates its layout. It makes AppCompat load vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
