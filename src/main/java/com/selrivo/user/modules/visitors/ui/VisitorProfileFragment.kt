/*
 * Shows a popup with the details of one activity-feed card, fetched by card id, and turns taps on
 * its buttons and description rows into invite, gatepass, entry and navigation actions. onCreate
 * restores cardId, onCreateView binds the views and the description adapter, and onActivityCreated
 * obtains the view models, registers every observer and starts loading. feedObserver renders each
 * ActivityFeedUI it receives; clicks go through handleButtonClick or descriptionCallback into
 * buttonClickHandler, which calls a view model, posts a navigation model or starts an activity.
 * Most response observers hide the loader, show a message and call notifyRefresh, which tells the
 * feed to reload and closes the popup. The fields feedItem, flat, preApproveData, rangeStart,
 * rangeEnd and cancelRequested carry state between these steps.
 */
package com.selrivo.user.modules.visitors.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.MediaStoreSignature
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.EcomRetailModel
import com.selrivo.user.common.navigation.model.EditFrequentGuestModel
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel
import com.selrivo.user.common.navigation.model.GuestOnceAdvanceEditModel
import com.selrivo.user.common.navigation.model.NEWGuestShareModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.model.OnceDateChangeModel
import com.selrivo.user.common.navigation.model.ParcelDialogModel
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.common.navigation.model.TestNotification
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.common.ui.WebviewActivity
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.lib.SelriVoConstant.ActionType
import com.selrivo.user.lib.SelriVoConstant.CardType
import com.selrivo.user.lib.SelriVoConstant.DescAction
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.Buttons
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity
import com.selrivo.user.modules.shared.viewmodels.MessageTag
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.modules.visitors.ui.adapter.VisitorDescriptionAdapter
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.InviteEditResponse
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorProfileViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.ProfileLoadAction
import com.selrivo.user.modules.visitors.ui.viewmodels.ProfileFetchAction
import com.selrivo.user.modules.visitors.ui.viewmodels.DeleteInviteAction
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log
import com.prolificinteractive.materialcalendarview.CalendarDay

import app.text.AppHelpers
import app.visitors.guestinvite.listeners.VisitorInviteObserver

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Each action handler closes this popup with popBackStackImmediate at a point chosen per action:
 * some close it before starting the next screen, some after, and some, such as guest date edits
 * for frequent invites, leave it open while an editor is posted.
 */
class VisitorProfileFragment : CommonBaseFragment() {
    /**
     * The three bottom slots, each a container, an icon and a label, are filled from
     * feedItem.getButtons() by position: index 0 goes to the cl1 slot, 1 to cl2, 2 to cl3, and any
     * further buttons are not shown.
     */
    @BindView(R.id.cl1)
    lateinit var button1CL: ConstraintLayout

    @BindView(R.id.imageView34)
    lateinit var button1Img: AppCompatImageView

    @BindView(R.id.button1Text)
    lateinit var button1Text: AppCompatTextView

    @BindView(R.id.cl2)
    lateinit var button2CL: ConstraintLayout

    @BindView(R.id.im)
    lateinit var button2Img: AppCompatImageView

    @BindView(R.id.button2Text)
    lateinit var button2Text: AppCompatTextView

    @BindView(R.id.cl3)
    lateinit var button3CL: ConstraintLayout

    @BindView(R.id.im1)
    lateinit var button3Img: AppCompatImageView

    @BindView(R.id.button3Text)
    lateinit var button3Text: AppCompatTextView

    /**
     * The delete and edit icons in the header are driven by getTopActionButtons(): each is shown
     * only when a top action of type CANCEL or EDIT respectively is present, and both are disabled
     * for items whose actionDisable is "1".
     */
    @BindView(R.id.button_delete)
    lateinit var buttonDelete: ImageView

    @BindView(R.id.button_edit)
    lateinit var buttonEdit: ImageView

    @BindView(R.id.button_layout)
    lateinit var buttonLayout: ConstraintLayout

    @BindView(R.id.descriptionListView)
    lateinit var descriptionListView: RecyclerView

    /**
     * Separator between number and passcode; feedObserver leaves it visible only when both the
     * mobile number and the passcode are present.
     */
    @BindView(R.id.dot_view)
    lateinit var dotView: AppCompatTextView

    @BindView(R.id.error_icon)
    lateinit var errorIcon: AppCompatImageView

    @BindView(R.id.error_message)
    lateinit var errorMessage: AppCompatTextView

    @BindView(R.id.icon_info)
    lateinit var iconInfo: AppCompatImageView

    @BindView(R.id.layout_user_details)
    lateinit var layoutUserDetails: ConstraintLayout

    /**
     * One overlay serves three states: fetchProfile shows it with a white rounded background and
     * the spinner, showLoader with a transparent background and the spinner, and errorObserver
     * with retry, icon and message in place of the spinner.
     */
    @BindView(R.id.loader_layout)
    lateinit var loaderLayout: ConstraintLayout

    @BindView(R.id.profile_image)
    lateinit var profileImage: CircularImageView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    /**
     * Tapping retry reaches onViewClicked, which calls fetchProfile again.
     */
    @BindView(R.id.retry)
    lateinit var retry: AppCompatTextView

    @BindView(R.id.scroll_content)
    lateinit var scrollContent: ConstraintLayout

    @BindView(R.id.title_header)
    lateinit var titleHeader: AppCompatTextView

    // Plain field so that it does not clash with Fragment.getView()
    @JvmField
    @BindView(R.id.view)
    var view: View? = null

    /**
     * Dividers between button slots: the field named view appears once a second button is laid
     * out, and view1 once a third is.
     */
    @BindView(R.id.view1)
    lateinit var view1: View

    @BindView(R.id.view3)
    lateinit var view3: View

    @BindView(R.id.visitor_name)
    lateinit var visitorName: AppCompatTextView

    @BindView(R.id.visitor_number)
    lateinit var visitorNumber: AppCompatTextView

    /**
     * Shows the passcode prefixed with "#", so a passcode "4821" reads "#4821".
     */
    @BindView(R.id.visitor_passcode)
    lateinit var visitorPasscode: AppCompatTextView

    @BindView(R.id.visitor_status)
    lateinit var visitorStatus: AppCompatTextView
    /**
     * Set to true only when the delete confirmation in confirmDeleteInvite is accepted.
     * editInviteObserver reads it on the next successful response and shows the cancel-entry
     * message instead of the editType-based one, then clears it. A failed response also clears it.
     */
    var cancelRequested = false
    /**
     * Identifier of the card to show. onCreate takes it from saved state or the "card_id"
     * argument, fetchProfile passes it to ProfileFetchAction, and the description action at
     * ordinal 8 sends it in a TestNotification, as an empty string when null.
     */
    var cardId: String? = null
    /**
     * Prefix for the success toast in preApproveCancelObserver, set by feedObserver per card type.
     * GUEST sets it to null, which suppresses that toast; card types matched by no branch keep the
     * previous value.
     */
    var cardTypeTitle: String? = ""
    lateinit var commonViewModel: CommonBaseViewModel
    /**
     * descriptionList is created in onCreate and handed by reference to the adapter in
     * onCreateView, so feedObserver refreshes the rows by clearing and refilling this same
     * ArrayList and then calling notifyDataSetChanged.
     */
    lateinit var descriptionAdapter: VisitorDescriptionAdapter
    lateinit var descriptionList: ArrayList<DescriptionPojo>
    /**
     * Receives taps on description rows. It does nothing while the current item's actionDisable is
     * "1"; otherwise it forwards the row and feedItem to buttonClickHandler, so a row whose action
     * sits at ordinal 7, for example, opens pojo.getOnClickId() in a web view. Ordinal 1 and any
     * ordinal above 9 fall into the empty branch.
     */
    var descriptionCallback: VisitorDescriptionAdapter.AdapterCallback =
        object : VisitorDescriptionAdapter.AdapterCallback {
            override fun onDescriptionClick(pojo: DescriptionPojo) {
                val feedItem: ActivityFeedUI = this@VisitorProfileFragment.feedItem
                if (feedItem.getActionDisable() == null || "1" != feedItem.getActionDisable()) {
                    Log.debug(TAG, "handleDescClick: $pojo")
                    // Dispatches on the declaration position of the description action
                    when (pojo.getAction().ordinal) {
                        0 -> {
                            buttonClickHandler.openGatepass(feedItem, pojo)
                        }

                        2 -> {
                            buttonClickHandler.markWrongEntryFromDescription(feedItem, pojo)
                        }

                        3 -> {
                            buttonClickHandler.alwaysAllowFromDescription(feedItem, pojo)
                        }

                        4 -> {
                            buttonClickHandler.showFaq(feedItem, pojo)
                        }

                        5 -> {
                            buttonClickHandler.leaveAtGateFromDescription(feedItem, pojo)
                        }

                        6 -> {
                            buttonClickHandler.openHistory(feedItem, pojo)
                        }

                        7 -> {
                            buttonClickHandler.openWebPage(feedItem, pojo.getOnClickId())
                        }

                        8 -> {
                            // Closes the popup first, then posts a TestNotification model for this
                            // card to the navigation observer, with an empty string when cardId is
                            // null.
                            popBackStackImmediate()
                            navigationViewModel.navigationLiveData.postValue(
                                TestNotification(
                                    TAG,
                                    requireActivity(),
                                    false,
                                    cardId ?: ""
                                )
                            )
                        }

                        9 -> {
                            buttonClickHandler.openAuthenticatedWebPage(
                                feedItem,
                                pojo.getOnClickId()
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    /**
     * Set only by flatObserver and only to non-null values, so a later null leaves the last flat
     * in place. Guest editors, the share model and the retail always-allow flow receive it, a null
     * flat skips the always-allow navigation, and openAuthenticatedWebPage reads its ids for the
     * POST body.
     */
    var flat: Flat? = null
    var flatObserver: Observer<Flat?> = object : Observer<Flat?> {
        override fun onChanged(flat: Flat?) {
            if (flat != null) {
                this@VisitorProfileFragment.flat = flat
            }
        }
    }
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set only by feedObserver. descriptionCallback and the info-icon listener read this field
     * directly, while the bottom and header buttons read the item stored in their view tag.
     */
    lateinit var feedItem: ActivityFeedUI
    /**
     * Working copy for guest edit flows: changeDate, resendInvite, editInvite and reinviteGuest
     * store it before a date editor opens, and the two date-change observers later read its name,
     * mobile and invite id to resend the invitation. changeDate clears the invite id on its copy,
     * so a resend after a date change passes a null invite id.
     */
    var preApproveData: PreApproveData? = null
    /**
     * Millisecond bounds of the invite window, chosen by the guest flows or taken from the
     * date-change models before they are passed to sendInvites.
     */
    var rangeStart: Long = 0
    var rangeEnd: Long = 0
    lateinit var guestInviteViewModel: GuestInviteViewModel
    /**
     * Runs when a one-time date change arrives through NavigationCallbackViewModel. It stores the
     * new window and, when a guest flow has set preApproveData, sends one Invitation built from
     * that copy's name and mobile; without preApproveData it only updates the range.
     */
    val onceDateChangeObserver: Observer<OnceDateChangeModel?> = object : Observer<OnceDateChangeModel?> {
        override fun onChanged(onceDateChangeModel: OnceDateChangeModel?) {
            if (onceDateChangeModel != null) {
                rangeStart = onceDateChangeModel.startTime
                rangeEnd = onceDateChangeModel.endTime
                if (preApproveData != null) {
                    val list = ArrayList<Invitation>()
                    list.add(
                        Invitation(
                            preApproveData?.getName(),
                            preApproveData?.getMobile()
                        )
                    )
                    // The literal "1213" and the invite id go through as given, the gathering id
                    // comes from the item shown, and the 0 here against the 1 in
                    // frequentDateChangeObserver is the only difference between the two resend
                    // paths.
                    guestInviteViewModel.sendInvites(
                        list,
                        rangeStart,
                        rangeEnd,
                        "1213",
                        preApproveData?.getInviteId(),
                        0,
                        feedItem.getGatheringId()
                    )
                    // Shows the transparent busy overlay once the request is queued; this observer
                    // never hides it, that is left to hideLoader in the response observers.
                    showLoader()
                }
            }
        }
    }
    /**
     * Same flow as onceDateChangeObserver for frequent invites, differing only in the 1 passed to
     * sendInvites.
     */
    val frequentDateChangeObserver: Observer<FrequentDateChangeModel?> = object : Observer<FrequentDateChangeModel?> {
        override fun onChanged(frequentDateChangeModel: FrequentDateChangeModel?) {
            if (frequentDateChangeModel != null) {
                rangeStart = frequentDateChangeModel.startTime
                rangeEnd = frequentDateChangeModel.endTime
                if (preApproveData != null) {
                    val list = ArrayList<Invitation>()
                    list.add(
                        Invitation(
                            preApproveData?.getName(),
                            preApproveData?.getMobile()
                        )
                    )
                    guestInviteViewModel.sendInvites(
                        list,
                        rangeStart,
                        rangeEnd,
                        "1213",
                        preApproveData?.getInviteId(),
                        1,
                        feedItem.getGatheringId()
                    )
                    showLoader()
                }
            }
        }
    }
    /**
     * Bound to guestInviteViewModel.invitations in onActivityCreated and built with this fragment
     * as its argument.
     */
    val invitationsObserver = VisitorInviteObserver(this)
    /**
     * URL the profile image loads and, when tapped, opens in a web view; taken from getMainPic()
     * when non-null, else from getGuestPic().
     */
    var mainPicUrl: String? = null
    /**
     * Set in onAttach, onActivityCreated and onCreateView; onCreateView uses it for the window
     * soft input mode and as the adapter's context.
     */
    var hostActivity: Activity? = null
    lateinit var navigationViewModel: NavigationViewModel
    lateinit var navigationCallbackViewModel: NavigationCallbackViewModel
    /**
     * Renders each ActivityFeedUI that profileViewModel.visitorDetails emits. It first clears the
     * loader and error views, then, for a non-null item, replaces feedItem and redraws image,
     * header, name, status, contact line, bottom buttons, description rows and header actions. A
     * null item only clears the overlay and keeps the previous content.
     */
    val feedObserver: Observer<ActivityFeedUI?> = object : Observer<ActivityFeedUI?> {
        override fun onChanged(activityFeedUI: ActivityFeedUI?) {
            loaderLayout.setVisibility(View.GONE)
            loaderLayout.setBackgroundColor(
                AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.transparent)
            )
            progressBar.setVisibility(View.GONE)
            retry.setVisibility(View.GONE)
            errorMessage.setVisibility(View.GONE)
            errorIcon.setVisibility(View.GONE)
            // visitorName, visitorStatus, visitorNumber, dotView and visitorPasscode are hidden
            // when their field is missing and shown again when a later item has it.
            if (activityFeedUI != null) {
                feedItem = activityFeedUI
                // For example, a null main pic with a guest pic URL "g" makes mainPicUrl "g"; when
                // both are null Glide receives null and shows the fallback image.
                mainPicUrl =
                    if (activityFeedUI.getMainPic() != null) feedItem.getMainPic() else feedItem.getGuestPic()
                val onClickListener = profileImageViewClickListener()
                // Tapping the image is enabled only when there is a non-empty URL to open.
                if (TextUtils.isEmpty(mainPicUrl)) {
                    profileImage.setOnClickListener(null)
                } else {
                    profileImage.setOnClickListener(onClickListener)
                }
                // The signature key changes only when currentTimeMillis() / 604800000 changes,
                // once every 604,800,000 ms (seven days), so Glide reuses its cached image for the
                // same URL within that period and reloads after it. A failed load shows
                // getMainPicStatic() as the error image, and a null URL shows it as the fallback.
                GlideApp.with(AppController.getAppContext()).load(mainPicUrl)
                    .signature(
                        MediaStoreSignature(
                            "",
                            System.currentTimeMillis() / 604800000L,
                            0
                        )
                    ).placeholder(
                        2131232240
                    ).apply(RequestOptions.circleCropTransform()).dontAnimate().error(
                        feedItem.getMainPicStatic()
                    ).fallback(
                        feedItem.getMainPicStatic()
                    ).into(
                        profileImage
                    )
                // Picks header text and toast prefix from the card type. VISITORS shows "Visitor"
                // but uses "Visiting Help" as prefix, and ECOM starts as "Delivery" then takes
                // getPopupTitle() for both when it is non-empty, so a popup title "Grocery" gives
                // header and prefix "Grocery". Types matched by no branch leave the header text
                // unchanged.
                if (CardType.GUEST.equals(feedItem.getCardType())) {
                    cardTypeTitle = null
                    titleHeader.setText("Guest")
                } else if (CardType.CAB.equals(feedItem.getCardType())) {
                    cardTypeTitle = "Cab"
                    titleHeader.setText("Cab")
                } else if (CardType.DELIVERY.equals(feedItem.getCardType())) {
                    cardTypeTitle = "Delivery"
                    titleHeader.setText("Delivery")
                } else if (CardType.PARCEL.equals(feedItem.getCardType())) {
                    cardTypeTitle = "Parcel"
                    titleHeader.setText("Parcel")
                } else if (CardType.VISITORS.equals(feedItem.getCardType())) {
                    cardTypeTitle = "Visiting Help"
                    titleHeader.setText("Visitor")
                } else if (CardType.ECOM.equals(feedItem.getCardType())) {
                    cardTypeTitle = "Delivery"
                    titleHeader.setText("Delivery")
                    if (!TextUtils.isEmpty(feedItem.getPopupTitle())) {
                        cardTypeTitle = feedItem.getPopupTitle()
                        titleHeader.setText(feedItem.getPopupTitle())
                    }
                }
                // The name is shown in title case through CommonUtility.toTitleCase and hidden
                // when the item has no title.
                if (feedItem.getTitle() != null) {
                    visitorName.setVisibility(View.VISIBLE)
                    visitorName.setText(CommonUtility.toTitleCase(feedItem.getTitle()))
                } else {
                    visitorName.setVisibility(View.GONE)
                }
                // The status chip needs both status text and status colour, yet its label comes
                // from getStatusTitle(). The colour must be a string Color.parseColor accepts,
                // such as "#E53935", and tints the round_red background. With text but no colour
                // the chip keeps its current visibility.
                if (feedItem.getStatusText() != null) {
                    if (feedItem.getStatusColor() != null) {
                        val str = feedItem.getStatusColor()
                        visitorStatus.setVisibility(View.VISIBLE)
                        visitorStatus.setText(feedItem.getStatusTitle())
                        visitorStatus.setBackgroundResource(R.drawable.round_red)
                        visitorStatus.setBackgroundTintList(
                            ColorStateList.valueOf(
                                Color.parseColor(str)
                            )
                        )
                    }
                } else {
                    visitorStatus.setVisibility(View.GONE)
                }
                // Shows the number and its separator together; the passcode check below can hide
                // the separator again.
                if (feedItem.getMobileNumber() != null) {
                    visitorNumber.setVisibility(View.VISIBLE)
                    dotView.setVisibility(View.VISIBLE)
                    visitorNumber.setText(feedItem.getMobileNumber())
                } else {
                    visitorNumber.setVisibility(View.GONE)
                    dotView.setVisibility(View.GONE)
                }
                // When the passcode is missing the separator is hidden too, so with a number but
                // no passcode the number stands alone.
                if (feedItem.getPasscode() != null) {
                    visitorPasscode.setVisibility(View.VISIBLE)
                    visitorPasscode.setText(AppHelpers.newBuilderFromString("#").append(
                        feedItem.getPasscode()
                    ).toString())
                } else {
                    dotView.setVisibility(View.GONE)
                    visitorPasscode.setVisibility(View.GONE)
                }
                // The info icon is visible only with help text, but its listener is set on every
                // render and toasts feedItem.getHelpText() at tap time.
                if (feedItem.getHelpText() != null) {
                    iconInfo.setVisibility(View.VISIBLE)
                } else {
                    iconInfo.setVisibility(View.GONE)
                }
                iconInfo.setOnClickListener(iconInfoClickListener())
                // Lays out the bottom buttons. With none, the row and all slots are hidden.
                // Otherwise index 0 shows slot 1 and hides slots 2, 3 and both dividers, and each
                // later index shows its own slot and divider again. For two buttons this ends with
                // slots 1 and 2 and the divider named view visible, slot 3 and view1 hidden; a
                // fourth button and beyond are skipped.
                val buttonList = feedItem.getButtons()
                val size = buttonList.size
                if (size == 0) {
                    button1CL.setVisibility(View.GONE)
                    button2CL.setVisibility(View.GONE)
                    button3CL.setVisibility(View.GONE)
                    buttonLayout.setVisibility(View.GONE)
                } else {
                    buttonLayout.setVisibility(View.VISIBLE)
                    for (i in buttonList.indices) {
                        val button: Buttons = buttonList[i]
                        if (i == 0) {
                            button1CL.setVisibility(View.VISIBLE)
                            val layoutParams =
                                button1CL.getLayoutParams() as ConstraintLayout.LayoutParams
                            // A single full-width button gets just under 1 so the layout keeps it inside the row
                            if (button.getButtonWeight().toFloat() == 1.0f) {
                                layoutParams.horizontalWeight = "0.999999".toFloat()
                            } else {
                                // Other weights are used as given; slots 2 and 3 below never get
                                // this adjustment.
                                layoutParams.horizontalWeight = button.getButtonWeight()
                            }
                            button1CL.setLayoutParams(layoutParams)
                            button1Text.setText(button.getText())
                            // A type whose resId is -1 has no icon, so the image view is hidden
                            // and only the label shows.
                            if (button.getType().resId != -1) {
                                button1Img.setVisibility(View.VISIBLE)
                                button1Img.setImageResource(button.getType().resId)
                            } else {
                                button1Img.setVisibility(View.GONE)
                            }
                            button2CL.setVisibility(View.GONE)
                            button3CL.setVisibility(View.GONE)
                            // The tag carries the item into the click listener, which passes index
                            // 0 to onFeedButtonClick; slots 2 and 3 use indexes 1 and 2.
                            button1CL.setTag(feedItem)
                            button1CL.setOnClickListener(button1ClickListener())
                            view!!.setVisibility(View.GONE)
                            view1.setVisibility(View.GONE)
                        } else if (i == 1) {
                            button2CL.setVisibility(View.VISIBLE)
                            val layoutParams2 =
                                button2CL.getLayoutParams() as ConstraintLayout.LayoutParams
                            layoutParams2.horizontalWeight = buttonList[i].getButtonWeight()
                            button2CL.setLayoutParams(layoutParams2)
                            button2Text.setText(button.getText())
                            if (button.getType().resId != -1) {
                                button2Img.setVisibility(View.VISIBLE)
                                button2Img.setImageResource(button.getType().resId)
                            } else {
                                button2Img.setVisibility(View.GONE)
                            }
                            button2CL.setTag(feedItem)
                            button2CL.setOnClickListener(button2ClickListener())
                            view!!.setVisibility(View.VISIBLE)
                            view1.setVisibility(View.GONE)
                        } else if (i == 2) {
                            button3CL.setVisibility(View.VISIBLE)
                            val layoutParams3 =
                                button3CL.getLayoutParams() as ConstraintLayout.LayoutParams
                            layoutParams3.horizontalWeight = buttonList[i].getButtonWeight()
                            button3CL.setLayoutParams(layoutParams3)
                            button3Text.setText(button.getText())
                            if (button.getType().resId != -1) {
                                button3Img.setVisibility(View.VISIBLE)
                                button3Img.setImageResource(button.getType().resId)
                            } else {
                                button3Img.setVisibility(View.GONE)
                            }
                            button3CL.setTag(feedItem)
                            button3CL.setOnClickListener(button3ClickListener())
                            view!!.setVisibility(View.VISIBLE)
                            view1.setVisibility(View.VISIBLE)
                        }
                    }
                }
                // Rebuilds the description rows in order: an optional notification row first, then
                // the item's own description entries.
                descriptionList.clear()
                if (feedItem.getNotificationNotGotText() != null) {
                    // Row built here rather than taken from the item: a single-line entry showing
                    // getNotificationNotGotText() with the ic_notif_not_recvd icon, whose tap
                    // action is OPENTESTINGNOTIFICATION.
                    val descriptionPojo = DescriptionPojo()
                    descriptionPojo.setAction(DescAction.OPENTESTINGNOTIFICATION)
                    descriptionPojo.setNoOfLines(1L)
                    descriptionPojo.setMainText(
                        SpannableString(
                            feedItem.getNotificationNotGotText()
                        )
                    )
                    descriptionPojo.setStaticImage(R.drawable.ic_notif_not_recvd)
                    descriptionList.add(descriptionPojo)
                }
                if (feedItem.getDescriptionPojos() != null && !feedItem.getDescriptionPojos()
                        .isEmpty()
                ) {
                    descriptionList.addAll(feedItem.getDescriptionPojos())
                }
                descriptionAdapter.notifyDataSetChanged()
                // Only the value "1" disables edit and delete here; bottom-button and description
                // taps check the same flag in handleButtonClick and descriptionCallback.
                if (feedItem.getActionDisable() != null && "1" == feedItem.getActionDisable()) {
                    buttonEdit.setEnabled(false)
                    buttonDelete.setEnabled(false)
                }
                // Both header icons start hidden on each render and are revealed by type. A single
                // top action uses index 0 whichever icon it shows. With two, each icon's listener
                // uses its button's position, so [CANCEL, EDIT] gives delete index 0 and edit
                // index 1; if both are EDIT the second listener replaces the first. Three or more
                // top actions leave both icons hidden.
                val topActionButtonList = feedItem.getTopActionButtons()
                val size2 = topActionButtonList.size
                if (size2 == 0) {
                    buttonEdit.setVisibility(View.GONE)
                    buttonDelete.setVisibility(View.GONE)
                } else {
                    buttonEdit.setVisibility(View.GONE)
                    buttonDelete.setVisibility(View.GONE)
                    if (size2 == 1) {
                        val button2: Buttons = topActionButtonList[0]
                        // Compared by identity with ===, which for enum constants gives the same
                        // result as equality.
                        if (ActionType.EDIT === button2.getType()) {
                            buttonEdit.setVisibility(View.VISIBLE)
                            buttonEdit.setTag(feedItem)
                            buttonEdit.setOnClickListener(editButtonClicklistener())
                        }
                        if (ActionType.CANCEL === button2.getType()) {
                            buttonDelete.setVisibility(View.VISIBLE)
                            buttonDelete.setTag(feedItem)
                            buttonDelete.setOnClickListener(cancelButtonClicklistener())
                        }
                    } else if (size2 == 2) {
                        val button3: Buttons = topActionButtonList[0]
                        if (ActionType.EDIT === button3.getType()) {
                            buttonEdit.setVisibility(View.VISIBLE)
                            buttonEdit.setTag(feedItem)
                            buttonEdit.setOnClickListener(firstEditButtonClickListener())
                        }
                        if (ActionType.CANCEL === button3.getType()) {
                            buttonDelete.setVisibility(View.VISIBLE)
                            buttonDelete.setTag(feedItem)
                            buttonDelete.setOnClickListener(firstCancelButtonClickListener())
                        }
                        val button5: Buttons = topActionButtonList[1]
                        if (ActionType.EDIT === button5.getType()) {
                            buttonEdit.setVisibility(View.VISIBLE)
                            buttonEdit.setTag(feedItem)
                            buttonEdit.setOnClickListener(secondEditButtonClickListener())
                        }
                        if (ActionType.CANCEL === button5.getType()) {
                            buttonDelete.setVisibility(View.VISIBLE)
                            buttonDelete.setTag(feedItem)
                            buttonDelete.setOnClickListener(secondCancelButtonClickListener())
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows the error state over the content: overlay with retry, icon and message, spinner
     * hidden. A null message keeps whatever text the message view already has.
     */
    val errorObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(str: String?) {
            loaderLayout.setVisibility(View.VISIBLE)
            progressBar.setVisibility(View.GONE)
            retry.setVisibility(View.VISIBLE)
            errorMessage.setVisibility(View.VISIBLE)
            errorIcon.setVisibility(View.VISIBLE)
            if (str != null) {
                errorMessage.setText(str)
            }
        }
    }
    lateinit var profileViewModel: VisitorProfileViewModel
    /**
     * Handles profileViewModel.validationStatus. The loader always goes away; then a tag equal to
     * TAG, ignoring case, shows the thank-you message and refreshes,
     * "NotificationForegroundService" closes the popup without refreshing, and any other non-null
     * tag just refreshes. A null value only hides the loader.
     */
    val messageTagObserver: Observer<MessageTag?> = object : Observer<MessageTag?> {
        override fun onChanged(tag: MessageTag?) {
            hideLoader()
            if (tag != null) {
                if (TAG.equals(tag.tag, ignoreCase = true)) {
                    AppHelpers.showResourceMessage(R.string.thank_you_message)
                } else if ("NotificationForegroundService".equals(tag.tag, ignoreCase = true)) {
                    popBackStackImmediate()
                    return
                }
                notifyRefresh()
            }
        }
    }
    /**
     * Shows notification errors only when the response's tag equals TAG, ignoring case; other tags
     * and nulls just hide the loader, and nothing here refreshes or closes the popup.
     */
    val networkResponseObserver: Observer<NetworkResponseData?> = object : Observer<NetworkResponseData?> {
        override fun onChanged(networkResponseData: NetworkResponseData?) {
            hideLoader()
            if (networkResponseData != null && TAG.equals(networkResponseData.tag, ignoreCase = true)) {
                CommonUtility.showCompleteToast(networkResponseData.errorMessage)
            }
        }
    }
    /**
     * Result of a pre-approval cancel. On failure the error is logged and toasted; on success a
     * green toast such as "Cab " followed by preapproval_cancel_success appears unless
     * cardTypeTitle is null. Both outcomes end in notifyRefresh, which reloads the feed and closes
     * the popup.
     */
    val preApproveCancelObserver: Observer<NetworkResponseData?> = object : Observer<NetworkResponseData?> {
        override fun onChanged(networkResponseData: NetworkResponseData?) {
            hideLoader()
            if (networkResponseData != null) {
                if (!networkResponseData.success) {
                    Log.debug(TAG, networkResponseData.errorMessage)
                    CommonUtility.showCompleteToast(networkResponseData.errorMessage)
                } else if (cardTypeTitle != null) {
                    CommonUtility.showGreenToast(
                        cardTypeTitle + " " + AppController.getAppContext().getResources()
                            .getString(R.string.preapproval_cancel_success)
                    )
                }
                notifyRefresh()
            }

        }
    }
    /**
     * Result of an invite edit. A failure toasts the error and keeps the popup open. A success,
     * unless cancelRequested turns it into the cancel-entry message, picks the message by
     * editType: 1 reschedule, 2 guest-invite cancel, 3 a green wrong-entry toast, any other value
     * no message; notifyRefresh then runs.
     */
    val editInviteObserver: Observer<InviteEditResponse?> = object : Observer<InviteEditResponse?> {
        override fun onChanged(inviteEditResponse: InviteEditResponse?) {
            hideLoader()
            Log.debug(TAG, "getEditInvResponseObservable onChanged: $inviteEditResponse")
            if (inviteEditResponse != null) {
                if (!inviteEditResponse.isSuccess) {
                    cancelRequested = false
                    CommonUtility.showCompleteToast(inviteEditResponse.errorMessage)
                } else {
                    if (cancelRequested) {
                        cancelRequested = false
                        AppHelpers.showResourceMessage(R.string.cancel_entry)
                    } else {
                        // For example editType 2 passes the first test, fails the second and so
                        // reaches its else branch, which shows guest_invite_cancel.
                        val editType: Int = inviteEditResponse.editType
                        if (editType != 1) {
                            if (editType != 2) {
                                if (editType == 3) {
                                    CommonUtility.showGreenToast("Wrong entry is notified Successfully")
                                }
                            } else {
                                AppHelpers.showResourceMessage(R.string.guest_invite_cancel)
                            }
                        } else {
                            AppHelpers.showResourceMessage(R.string.guest_invite_reschedule)
                        }
                    }
                    notifyRefresh()
                }
            }
        }
    }
    /**
     * Holds every action. handleButtonClick calls the members taking Buttons, descriptionCallback
     * calls those taking DescriptionPojo, and the two web-page members are reached from both with
     * an id string.
     */
    var buttonClickHandler: ButtonClickHandler = object : ButtonClickHandler {
        // Needs the item's preApproveData; without it nothing is sent or tracked. The reply goes
        // to replyToUrl with the validation id, code "L" and tag "ActivityFeedFragment", unlike
        // allowEntry, which uses TAG.
        override fun leaveAtGate(ui: ActivityFeedUI, buttons: Buttons) {
            val preApproveData1 = ui.preApproveData
            if (preApproveData1 != null) {
                this@VisitorProfileFragment.showLoader()
                profileViewModel.sendActivityFeedNotification(
                    preApproveData1.replyToUrl,
                    ui.getValidationId(),
                    "L",
                    "ActivityFeedFragment"
                )
                // Each handler records its action through trackEvent with the lowercased card type
                // and status text; a null status is passed on as null.
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "onLeaveAtGate"
                )
            }
        }

        override fun showPrivacyCallMessage(ui: ActivityFeedUI, buttons: Buttons) {
            CommonUtility.showGreenToastWithBackground(
                AppController.getAppContext().getString(R.string.privacy_call_msg)
            )
        }

        // For ECOM, CAB, PARCEL, VISITORS and DELIVERY, a copy of the pre-approval with start,
        // end, gmid and invite id cleared and the card type set goes to openPreApprovalEditor
        // after the popup closes. For GUEST the same cleared copy is kept in preApproveData and a
        // date editor is posted while the popup stays open. Other types, or a missing
        // pre-approval, do nothing.
        override fun changeDate(ui: ActivityFeedUI, buttons: Buttons) {
            val isEcom = CardType.ECOM.equals(ui.cardType)
            if (isEcom || CardType.CAB.equals(ui.cardType) || CardType.PARCEL.equals(ui.cardType) || CardType.VISITORS.equals(
                    ui.cardType
                ) || CardType.DELIVERY.equals(ui.cardType)
            ) {
                val preApproveData1 = ui.preApproveData
                if (preApproveData1 != null) {
                    val preApproveData2 =
                        PreApproveData(preApproveData1)
                    preApproveData2.setStime(null)
                    preApproveData2.setEtime(null)
                    preApproveData2.setGmid(null)
                    preApproveData2.setInviteId(null)
                    preApproveData2.setCardType(ui.cardType)
                    this@VisitorProfileFragment.popBackStackImmediate()
                    this@VisitorProfileFragment.openPreApprovalEditor(preApproveData2)
                    this@VisitorProfileFragment.trackEvent(
                        AppHelpers.getCardTypeLower(ui),
                        ui.getStatusText()?.lowercase(Locale.getDefault()),
                        "change date"
                    )
                }
            } else if (CardType.GUEST.equals(ui.cardType)) {
                val preApproveData3 = ui.preApproveData
                if (preApproveData3 != null) {
                    preApproveData = PreApproveData(preApproveData3)
                    preApproveData?.setStime(null)
                    preApproveData?.setEtime(null)
                    preApproveData?.setGmid(null)
                    preApproveData?.setInviteId(null)
                    // Frequent when preApproveType is "R" or the subtype title is "Frequent" in
                    // any case; && binds tighter than ||, so each side is checked on its own.
                    if (ui.preApproveType != null && "R" == ui.preApproveType || ui.personnelSubtypeTitle != null && "Frequent".equals(
                            ui.personnelSubtypeTitle,
                            ignoreCase = true
                        )
                    ) {
                        // A fresh window from now: 2592000000 ms is 30 days, so a change at time T
                        // offers T to T + 30 days.
                        rangeStart = System.currentTimeMillis()
                        rangeEnd = rangeStart + 2592000000L
                        navigationViewModel.navigationLiveData.postValue(
                            EditFrequentGuestModel(
                                TAG,
                                requireActivity(),
                                rangeStart,
                                rangeEnd,
                                ui.gatheringId,
                                flat
                            )
                        )
                    } else {
                        // One-time guests get the once editor with the "inviteExpired" calendar
                        // key and time 0, the cleared copy, and true as the last argument.
                        navigationViewModel.navigationLiveData.postValue(
                            GuestOnceAdvanceEditModel(
                                TAG,
                                requireActivity(),
                                CalendarDialogData("inviteExpired", 0L),
                                preApproveData,
                                ui.gatheringId,
                                flat,
                                true
                            )
                        )
                    }
                    this@VisitorProfileFragment.trackEvent(
                        AppHelpers.getCardTypeLower(ui),
                        ui.getStatusText()?.lowercase(Locale.getDefault()),
                        "change date"
                    )
                }
            }
        }

        // Opens the id string as a URL in CustomWebviewActivity with TAG; a null id becomes an
        // empty string.
        override fun openWebPage(ui: ActivityFeedUI, str: String?) {
            startActivity(CustomWebviewActivity.createIntent(requireActivity(), str ?: "", TAG))
        }

        // Opens a page with a URL-encoded POST body carrying the user's API key as access-key,
        // appVersion, deviceType "N" and userid. With flatId "-1" it adds societyid only when
        // tempFlatId is neither "-1" nor "-2"; with any other flatId it adds societyid, flatid and
        // is_kairos_enabled. With no flat only the four base fields are sent.
        override fun openAuthenticatedWebPage(ui: ActivityFeedUI, str: String?) {
            try {
                var postEncodedData = (
                        "access-key=" + URLEncoder.encode(
                            AppController.getInstance().userProfile.getApiKey(),
                            StandardCharsets.UTF_8.name()
                        ) + "&appVersion=" + URLEncoder.encode(
                            "4.2.0",
                            StandardCharsets.UTF_8.name()
                        ) + "&deviceType=" + URLEncoder.encode("N", StandardCharsets.UTF_8.name()) + "&userid=" + URLEncoder.encode(
                            AppController.getInstance().userProfile.getUserid(),
                            StandardCharsets.UTF_8.name()
                        )
                        )
                if (flat != null) {
                    if ("-1" == flat?.flatId) {
                        if ("-1" != flat?.getTempFlatId() && "-2" != flat?.getTempFlatId()) {
                            postEncodedData =
                                (postEncodedData + "&societyid=" + URLEncoder.encode(
                                    flat?.getSocietyid(),
                                    StandardCharsets.UTF_8.name()
                                ))
                        }
                    } else {
                        // For example societyid "7", flatid "12" and kairo enabled true append
                        // "&societyid=7&flatid=12&is_kairos_enabled=true".
                        postEncodedData += ("&societyid=" + URLEncoder.encode(
                            flat?.getSocietyid(),
                            StandardCharsets.UTF_8.name()
                        )) + ("&flatid=" + URLEncoder.encode(
                            flat?.getFlatId(),
                            StandardCharsets.UTF_8.name()
                        )) +
                                ("&is_kairos_enabled=" + URLEncoder.encode(
                                    flat?.getEnable_kairo().toString(),
                                    StandardCharsets.UTF_8.name()
                                ))
                    }
                }
                startActivity(CustomWebviewActivity.createPostDataIntent(requireActivity(), str ?: "", postEncodedData))
            } catch (e: UnsupportedEncodingException) {
                // An encoding failure logs the message and shows error_encoding_data instead of
                // opening the page.
                Log.error(TAG, e.message)
                CommonUtility.showCompleteToast(
                    AppController.getAppContext().getResources()
                        .getString(R.string.error_encoding_data)
                )
            }
        }

        // Non-guest types reopen the pre-approval editor with the item's own PreApproveData,
        // setting the card type on it in place rather than on a copy. Guests keep a copy in
        // preApproveData and get a date editor; other types do nothing.
        override fun resendInvite(ui: ActivityFeedUI, buttons: Buttons) {
            val isCab = CardType.CAB.equals(ui.cardType)
            if (isCab || CardType.DELIVERY.equals(ui.cardType) || CardType.VISITORS.equals(ui.cardType) || CardType.ECOM.equals(
                    ui.cardType
                ) || CardType.PARCEL.equals(ui.cardType)
            ) {
                val preApproveData1 = ui.preApproveData
                if (preApproveData1 != null) {
                    preApproveData1.setCardType(ui.cardType)
                    this@VisitorProfileFragment.popBackStackImmediate()
                    this@VisitorProfileFragment.openPreApprovalEditor(preApproveData1)
                    this@VisitorProfileFragment.trackEvent(
                        AppHelpers.getCardTypeLower(ui),
                        ui.getStatusText()?.lowercase(Locale.getDefault()),
                        "re-invite"
                    )
                }
            } else if (CardType.GUEST.equals(ui.cardType)) {
                val preApproveData2 = ui.preApproveData
                if (preApproveData2 != null) {
                    preApproveData = PreApproveData(preApproveData2)
                    if ("R" == ui.preApproveType) {
                        // Stored times are seconds, hence the × 1000. A start that
                        // CommonUtility.isToday accepts moves to now and keeps its end; otherwise
                        // a start isDateBefore reports as earlier than now moves to now and ends
                        // 30 days (2592000000 ms) later; a later start is kept. A window from last
                        // week thus becomes now to now + 30 days.
                        rangeStart = preApproveData?.getStartTime()!! * 1000
                        rangeEnd = preApproveData?.getEndTime()!! * 1000
                        if (CommonUtility.isToday(rangeStart)) {
                            rangeStart = System.currentTimeMillis()
                        } else if (CommonUtility.isDateBefore(
                                rangeStart,
                                System.currentTimeMillis()
                            )
                        ) {
                            rangeStart = System.currentTimeMillis()
                            rangeEnd = rangeStart + 2592000000L
                        }
                        navigationViewModel.navigationLiveData.postValue(
                            EditFrequentGuestModel(
                                TAG,
                                requireActivity(),
                                rangeStart,
                                rangeEnd,
                                ui.gatheringId,
                                flat
                            )
                        )
                    } else {
                        // One-time guests get the once editor keyed "inviteInfo" with the invite
                        // time in ms; the named arguments leave the pre-approval and the remaining
                        // parameters at their defaults.
                        navigationViewModel.navigationLiveData.postValue(
                            GuestOnceAdvanceEditModel(
                                TAG,
                                requireActivity(),
                                CalendarDialogData(
                                    "inviteInfo",
                                    preApproveData?.getInviteTime()!! * 1000
                                ),
                                gatheringId = ui.gatheringId,
                                flat = flat
                            )
                        )
                    }
                    this@VisitorProfileFragment.trackEvent(
                        AppHelpers.getCardTypeLower(ui),
                        ui.getStatusText()?.lowercase(Locale.getDefault()),
                        "re-invite"
                    )
                }
            }
        }

        // Guests open FrequentEntryLogActivity with the action id as first id plus a share model;
        // other types pass it as the second id. Both start from the host activity with request
        // code 1213, so the result goes to the activity's onActivityResult, not this fragment. The
        // event is tracked even when there is no activity.
        override fun openEntryLog(ui: ActivityFeedUI, buttons: Buttons) {
            val actionId: String? = buttons.getActionId()
            val isGuest = CardType.GUEST.equals(ui.cardType)
            if (isGuest) {
                if (activity != null) {
                    this@VisitorProfileFragment.popBackStackImmediate()
                    activity?.startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            activity,
                            actionId,
                            null,
                            CommonUtility.toShareInviteModel(ui)
                        ),
                        1213
                    )
                }
            } else if (activity != null) {
                this@VisitorProfileFragment.popBackStackImmediate()
                activity?.startActivityForResult(
                    FrequentEntryLogActivity.createIntent(
                        activity,
                        null,
                        actionId,
                        null
                    ),
                    1213
                )
            }
            this@VisitorProfileFragment.trackEvent(
                AppHelpers.getCardTypeLower(ui),
                ui.getStatusText()?.lowercase(Locale.getDefault()),
                "entry exit log"
            )
        }

        // Chooses a history screen from the card type. PROVIDER and DAILYHELP open attendance by
        // table id, VEHICLE opens vehicle history by the row's onClickId, DEPENDENT opens family
        // exit history with id, name, passcode and picture. The second block covers GUEST, CAB,
        // DELIVERY, PARCEL and VISITORS, none of which appear in the first.
        override fun openHistory(ui: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
            if (CardType.PROVIDER.equals(ui.cardType) || CardType.DAILYHELP.equals(ui.cardType)) {
                val intent = Intent(activity, DailyHelpAttendanceActivity::class.java)
                intent.putExtra("dhelpId", ui.getTableId())
                intent.putExtra(
                    "dhelpName",
                    ui.getTitle()
                )
                intent.putExtra("dhelptypename", ui.getPersonnelSubtypeTitle())
                this@VisitorProfileFragment.popBackStackImmediate()
                this@VisitorProfileFragment.startActivity(intent)
            } else if (CardType.VEHICLE.equals(ui.cardType)) {
                val intent = VehicleHistoryActivity.createIntent(
                    activity,
                    descriptionPojo.getOnClickId(),
                    ui.getTitle()
                )
                this@VisitorProfileFragment.popBackStackImmediate()
                this@VisitorProfileFragment.startActivity(intent)
            } else if (CardType.DEPENDENT.equals(ui.cardType)) {
                val intent2 = Intent(activity, FamilyExitHistoryActivity::class.java)
                intent2.putExtra("memberId", descriptionPojo.getOnClickId())
                intent2.putExtra(
                    "memberName",
                    ui.getTitle()
                )
                intent2.putExtra("memberPasscode", ui.getPasscode())
                intent2.putExtra("memberImage", ui.getMainPic())
                this@VisitorProfileFragment.popBackStackImmediate()
                this@VisitorProfileFragment.startActivity(intent2)
            }
            val type = CardType.GUEST
            if (type.equals(ui.cardType) || CardType.CAB.equals(ui.cardType) || CardType.DELIVERY.equals(
                    ui.cardType
                ) || CardType.PARCEL.equals(ui.cardType) || CardType.VISITORS.equals(
                    ui.cardType
                )
            ) {
                // Same entry-log launch as openEntryLog, keyed by the row's onClickId instead of a
                // button action id.
                val onClickId: String? = descriptionPojo.getOnClickId()
                val isGuest = type.equals(ui.cardType)
                if (isGuest) {
                    if (activity != null) {
                        this@VisitorProfileFragment.popBackStackImmediate()
                        activity?.startActivityForResult(
                            FrequentEntryLogActivity.createIntent(
                                activity,
                                onClickId,
                                null,
                                CommonUtility.toShareInviteModel(ui)
                            ),
                            1213
                        )
                    }
                } else if (activity != null) {
                    this@VisitorProfileFragment.popBackStackImmediate()
                    activity?.startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            activity,
                            null,
                            onClickId,
                            null
                        ),
                        1213
                    )
                }
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "entry exit log"
                )
            }
        }

        // Asks for confirmation before deleting. Only Yes acts: it marks cancelRequested, shows
        // the loader and runs the visitor manager action with the button's action id and the
        // gathering id, then records the event and an analytics task. No leaves everything
        // untouched.
        override fun confirmDeleteInvite(ui: ActivityFeedUI, buttons: Buttons) {
            val actionId: String? = buttons.getActionId()
            this@VisitorProfileFragment.showCustomAlertDialog(
                activity,
                AppHelpers.getAppString(R.string.delete_invite),
                AppHelpers.getAppString(R.string.are_you_sure_you_want_to_delete_this_entry),
                "Yes",
                "No",
                object : AlertDialogButtonClickListener {
                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: Dialog) {
                        this@VisitorProfileFragment.cancelRequested = true
                        this@VisitorProfileFragment.showLoader()
                        profileViewModel.runVisitorManagerAction(
                            actionId,
                            ui.gatheringId
                        )
                        dialog.dismiss()
                        this@VisitorProfileFragment.trackEvent(
                            AppHelpers.getCardTypeLower(ui),
                            ui.getStatusText()?.lowercase(Locale.getDefault()),
                            "cancel invite"
                        )
                        // Analytics task submitted on the app's businessExecutor with its
                        // category, page and event strings.
                        val instance: AppController = AppController.getInstance()
                        AppHelpers.submitTask(
                            instance,
                            "visitor_item",
                            "mg_visitorsPage",
                            "mg_clicked_visitor_cancel",
                            instance.businessExecutor
                        )
                    }
                }
            )
        }

        // Works on a copy stored in preApproveData. Guests stay on this popup and get a date
        // editor, frequent ("R") ones with the same window adjustment as resendInvite, one-time
        // ones with the stored invite time in ms; every other card type closes the popup and opens
        // the pre-approval editor with the copy. A missing pre-approval does nothing.
        override fun editInvite(ui: ActivityFeedUI, buttons: Buttons) {
            val preApproveData1 = ui.preApproveData
            if (preApproveData1 != null) {
                preApproveData = PreApproveData(preApproveData1)
                if (CardType.GUEST.equals(ui.cardType)) {
                    if ("R" == ui.preApproveType) {
                        rangeStart = preApproveData?.getStartTime()!! * 1000
                        rangeEnd = preApproveData?.getEndTime()!! * 1000
                        if (CommonUtility.isToday(rangeStart)) {
                            rangeStart = System.currentTimeMillis()
                        } else if (CommonUtility.isDateBefore(
                                rangeStart,
                                System.currentTimeMillis()
                            )
                        ) {
                            rangeStart = System.currentTimeMillis()
                            rangeEnd = rangeStart + 2592000000L
                        }
                        navigationViewModel.navigationLiveData.postValue(
                            EditFrequentGuestModel(
                                TAG,
                                requireActivity(),
                                rangeStart,
                                rangeEnd,
                                ui.gatheringId,
                                flat
                            )
                        )
                    } else {
                        navigationViewModel.navigationLiveData.postValue(
                            GuestOnceAdvanceEditModel(
                                TAG,
                                requireActivity(),
                                CalendarDialogData(
                                    "inviteInfo",
                                    preApproveData?.getInviteTime()!! * 1000
                                ),
                                preApproveData,
                                ui.gatheringId,
                                flat,
                                true
                            )
                        )
                    }
                } else {
                    this@VisitorProfileFragment.popBackStackImmediate()
                    preApproveData?.setCardType(ui.cardType)
                    this@VisitorProfileFragment.openPreApprovalEditor(preApproveData)
                }
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "edit"
                )
            }
        }

        // Two cancel paths. ECOM, CAB, VISITORS, DELIVERY and PARCEL confirm with a type-specific
        // title and, on Yes, run DeleteInviteAction for the pre-approval's gmid on the view
        // model's executor. GUEST confirms with a message from KotlinUtils and runs the visitor
        // manager action; unlike confirmDeleteInvite it leaves cancelRequested untouched.
        override fun cancelInvite(ui: ActivityFeedUI, buttons: Buttons) {
            val type = CardType.ECOM
            if (type.equals(ui.cardType) || CardType.CAB.equals(ui.cardType) || CardType.VISITORS.equals(
                    ui.cardType
                ) || CardType.DELIVERY.equals(ui.cardType) || CardType.PARCEL.equals(
                    ui.cardType
                )
            ) {
                val preApproveData1 = ui.preApproveData
                if (preApproveData1 != null) {
                    // gmid is read when the cancel button is tapped and reused by the Yes handler;
                    // DeleteInviteAction receives null as its third argument.
                    val gmid: String? = preApproveData1.getGmid()
                    var title = ""
                    // ECOM and DELIVERY share the delivery title; the outer check lets only these
                    // five types reach here.
                    if (CardType.CAB.equals(ui.cardType)) {
                        title = "Cancel Cab Pre-approval"
                    } else if (type.equals(ui.cardType) || CardType.DELIVERY.equals(ui.cardType)) {
                        title = "Cancel Delivery Pre-approval"
                    } else if (CardType.PARCEL.equals(ui.cardType)) {
                        title = "Cancel Parcel Pre-approval"
                    } else if (CardType.VISITORS.equals(ui.cardType)) {
                        title = "Cancel Visiting Help Pre-approval"
                    }
                    this@VisitorProfileFragment.showCustomAlertDialog(
                        activity,
                        title,
                        AppHelpers.getAppString(R.string.dialog_desc_preapproval),
                        "Yes",
                        "No",
                        object : AlertDialogButtonClickListener {
                            override fun onNegativeClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onPositiveClick(dialog: Dialog) {
                                this@VisitorProfileFragment.showLoader()
                                profileViewModel.businessExecutor.execute(
                                    DeleteInviteAction(profileViewModel, gmid, null)
                                )
                                dialog.dismiss()
                                this@VisitorProfileFragment.trackEvent(
                                    AppHelpers.getCardTypeLower(ui),
                                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                                    "cancel"
                                )
                                val instance: AppController = AppController.getInstance()
                                AppHelpers.submitTask(
                                    instance,
                                    "dorrivan",
                                    "mg_dorriVanHistoryPage",
                                    "mg_clicked_delete_notify_gate_history",
                                    instance.businessExecutor
                                )
                            }
                        }
                    )
                }
            } else if (CardType.GUEST.equals(ui.cardType)) {
                val actionId: String? = buttons.getActionId()
                this@VisitorProfileFragment.showCustomAlertDialog(
                    activity,
                    this@VisitorProfileFragment.getString(R.string.delete_invite),
                    KotlinUtils.getDeleteInviteMessage(ui, this@VisitorProfileFragment.getContext()),
                    "Yes",
                    "No",
                    object : AlertDialogButtonClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@VisitorProfileFragment.showLoader()
                            profileViewModel.runVisitorManagerAction(
                                actionId,
                                ui.gatheringId
                            )
                            dialog.dismiss()
                            this@VisitorProfileFragment.trackEvent(
                                AppHelpers.getCardTypeLower(ui),
                                ui.getStatusText()?.lowercase(Locale.getDefault()),
                                "cancel"
                            )
                            val instance: AppController = AppController.getInstance()
                            AppHelpers.submitTask(
                                instance,
                                "visitor_item",
                                "mg_visitorsPage",
                                "mg_clicked_visitor_cancel",
                                instance.businessExecutor
                            )
                        }
                    }
                )
            }
        }

        // GIVEGATEPASS builds a new pre-approval whose passcode is the button's action id, with
        // give "1", editable "0" and direct edit "0"; EDITGATEPASS copies the item's pre-approval
        // with "0", "1" and "1". Both take the guest picture, else the main picture, close the
        // popup and hand the data to commonViewModel, which is activity-scoped and so outlives
        // this fragment.
        override fun handleGatepass(ui: ActivityFeedUI, buttons: Buttons) {
            val type: ActionType? = buttons.getType()
            val gIVEGATEPASS = ActionType.GIVEGATEPASS
            if (gIVEGATEPASS.equals(type)) {
                val preApproveData1 = PreApproveData()
                preApproveData1.setPasscode(buttons.getActionId())
                preApproveData1.setIsGiveSomthing("1")
                preApproveData1.setIsEditableGatepass("0")
                preApproveData1.setIsGatepassDirectEdit("0")
                preApproveData1.setDailyHelpName(ui.getName())
                preApproveData1.setDailyHelpTypeName(ui.getPersonnelSubtypeTitle())
                preApproveData1.setCardType(ui.getCardType())
                if (ui.getGuestPic() != null) {
                    preApproveData1.setProfileImage(ui.getGuestPic())
                } else if (ui.getMainPic() != null) {
                    preApproveData1.setProfileImage(ui.getMainPic())
                }
                this@VisitorProfileFragment.popBackStackImmediate()
                commonViewModel.setPreApproveData(preApproveData1)
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "Give Something"
                )
            } else if (ActionType.EDITGATEPASS.equals(buttons.getType())) {
                val preApproveData2 = ui.preApproveData
                if (preApproveData2 != null) {
                    val preApproveData3 =
                        PreApproveData(preApproveData2)
                    preApproveData3.setIsGiveSomthing("0")
                    preApproveData3.setIsGatepassDirectEdit("1")
                    preApproveData3.setIsEditableGatepass("1")
                    preApproveData3.setDailyHelpName(ui.getName())
                    preApproveData3.setDailyHelpTypeName(ui.getPersonnelSubtypeTitle())
                    preApproveData3.setCardType(ui.cardType)
                    if (ui.getGuestPic() != null) {
                        preApproveData3.setProfileImage(ui.getGuestPic())
                    } else if (ui.getMainPic() != null) {
                        preApproveData3.setProfileImage(ui.getMainPic())
                    }
                    this@VisitorProfileFragment.popBackStackImmediate()
                    commonViewModel.setPreApproveData(preApproveData3)
                    this@VisitorProfileFragment.trackEvent(
                        AppHelpers.getCardTypeLower(ui),
                        ui.getStatusText()?.lowercase(Locale.getDefault()),
                        "edit gatepass"
                    )
                }
            }
        }

        // Dials the button's action id; dialPhoneNumber rejects null and one fixed number.
        override fun callVisitor(ui: ActivityFeedUI, buttons: Buttons) {
            dialPhoneNumber(buttons.getActionId())
            this@VisitorProfileFragment.trackEvent(
                AppHelpers.getCardTypeLower(ui),
                ui.getStatusText()?.lowercase(Locale.getDefault()),
                "call"
            )
        }

        // The non-guest path stores a copy with the card type set and hands that copy to the
        // editor. Card types outside the list, ECOM included, do nothing.
        override fun reinviteGuest(ui: ActivityFeedUI, buttons: Buttons) {
            val isCab = CardType.CAB.equals(ui.cardType)
            if (isCab || CardType.DELIVERY.equals(ui.cardType) || CardType.VISITORS.equals(ui.cardType) || CardType.PARCEL.equals(
                    ui.cardType
                )
            ) {
                val preApproveData1 = ui.preApproveData
                if (preApproveData1 != null) {
                    preApproveData = PreApproveData(preApproveData1)
                    preApproveData?.setCardType(ui.cardType)
                    this@VisitorProfileFragment.popBackStackImmediate()
                    this@VisitorProfileFragment.openPreApprovalEditor(preApproveData)
                    this@VisitorProfileFragment.trackEvent(
                        AppHelpers.getCardTypeLower(ui),
                        ui.getStatusText()?.lowercase(Locale.getDefault()),
                        "re-invite"
                    )
                }
            } else if (CardType.GUEST.equals(ui.cardType)) {
                // Guests start from an empty pre-approval with user type "1213", invite time 0 and
                // the item's number and title. Frequent ("R") guests get a 30-day window from now
                // without closing the popup; others close it and get the once editor keyed
                // "re_invite" with time 0 × 1000 = 0.
                preApproveData = PreApproveData()
                preApproveData?.setUsertypeid("1213")
                preApproveData?.setInviteTime(0L)
                preApproveData?.setMobile(ui.getMobileNumber())
                preApproveData?.setName(ui.getTitle())
                if ("R" == ui.preApproveType) {
                    rangeStart = System.currentTimeMillis()
                    rangeEnd = rangeStart + 2592000000L
                    navigationViewModel.navigationLiveData.postValue(
                        EditFrequentGuestModel(
                            TAG,
                            requireActivity(),
                            rangeStart,
                            rangeEnd,
                            ui.gatheringId,
                            flat
                        )
                    )
                } else {
                    this@VisitorProfileFragment.popBackStackImmediate()
                    navigationViewModel.navigationLiveData.postValue(
                        GuestOnceAdvanceEditModel(
                            TAG,
                            requireActivity(),
                            CalendarDialogData(
                                "re_invite",
                                preApproveData?.getInviteTime()!! * 1000
                            ),
                            preApproveData,
                            ui.gatheringId,
                            flat
                        )
                    )
                }
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "re-invite"
                )
            }
        }

        // Description-row gatepass: copies the item's pre-approval with give and direct-edit flags
        // "0" and the editable flag left as copied, fills helper name, type, card type and
        // picture, then closes the popup and hands the copy to commonViewModel.
        override fun openGatepass(ui: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
            val preApproveData1 = ui.preApproveData
            if (preApproveData1 != null) {
                val preApproveData2 =
                    PreApproveData(preApproveData1)
                preApproveData2.setIsGiveSomthing("0")
                preApproveData2.setIsGatepassDirectEdit("0")
                preApproveData2.setDailyHelpName(ui.getName())
                preApproveData2.setDailyHelpTypeName(ui.getPersonnelSubtypeTitle())
                preApproveData2.setCardType(ui.cardType)
                if (ui.getGuestPic() != null) {
                    preApproveData2.setProfileImage(ui.getGuestPic())
                } else if (ui.getMainPic() != null) {
                    preApproveData2.setProfileImage(ui.getMainPic())
                }
                this@VisitorProfileFragment.popBackStackImmediate()
                commonViewModel.setPreApproveData(preApproveData2)
            }
        }

        // Confirms and marks a wrong entry. GUEST, CAB, VISITORS, DELIVERY, MOVEIN and MOVEOUT
        // send the action id with the extra "W". ECOM sends "W" only when the status text is
        // "INSIDE" in any case, otherwise the plain action. Other types, PARCEL among them, show
        // no dialog.
        override fun markWrongEntry(ui: ActivityFeedUI, buttons: Buttons) {
            if (CardType.GUEST.equals(ui.cardType) || CardType.CAB.equals(ui.cardType) || CardType.VISITORS.equals(
                    ui.cardType
                ) || CardType.DELIVERY.equals(ui.cardType) || CardType.MOVEIN.equals(ui.cardType) || CardType.MOVEOUT.equals(
                    ui.cardType
                )
            ) {
                this@VisitorProfileFragment.showCustomAlertDialog(
                    activity,
                    AppHelpers.getAppString(R.string.dialog_title_wrong_entry),
                    AppHelpers.getAppString(R.string.dialog_desc_wrong_entry),
                    "Mark",
                    "Cancel",
                    object : AlertDialogButtonClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@VisitorProfileFragment.showLoader()
                            profileViewModel.runVisitorManagerActionWithExtra(
                                buttons.getActionId(),
                                "W",
                                ui.gatheringId
                            )
                            dialog.dismiss()
                            this@VisitorProfileFragment.trackEvent(
                                AppHelpers.getCardTypeLower(ui),
                                ui.getStatusText()?.lowercase(Locale.getDefault()),
                                "wrong entry"
                            )
                            val instance: AppController = AppController.getInstance()
                            AppHelpers.submitTask(
                                instance,
                                "visitor_item",
                                "mg_visitorsPage",
                                "mg_clicked_visitor_wrong_entry",
                                instance.businessExecutor
                            )
                        }
                    }
                )
            }
            // A separate if rather than else; ECOM is not in the list above, so an item gets at
            // most one dialog.
            if (CardType.ECOM.equals(ui.cardType)) {
                this@VisitorProfileFragment.showCustomAlertDialog(
                    activity,
                    this@VisitorProfileFragment.getString(R.string.dialog_title_wrong_entry),
                    this@VisitorProfileFragment.getString(R.string.dialog_desc_wrong_entry),
                    "Mark",
                    "Cancel",
                    object : AlertDialogButtonClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@VisitorProfileFragment.showLoader()
                            if ("INSIDE".equals(ui.getStatusText(), ignoreCase = true)) {
                                profileViewModel.runVisitorManagerActionWithExtra(
                                    buttons.getActionId(),
                                    "W",
                                    ui.gatheringId
                                )
                            } else {
                                profileViewModel.runVisitorManagerAction(
                                    buttons.getActionId(),
                                    ui.gatheringId
                                )
                            }
                            dialog.dismiss()
                            this@VisitorProfileFragment.trackEvent(
                                AppHelpers.getCardTypeLower(ui),
                                ui.getStatusText()?.lowercase(Locale.getDefault()),
                                "wrong entry"
                            )
                            val instance: AppController = AppController.getInstance()
                            AppHelpers.submitTask(
                                instance,
                                "visitor_item",
                                "mg_visitorsPage",
                                "mg_clicked_visitor_wrong_entry",
                                instance.businessExecutor
                            )
                        }
                    }
                )
            }
        }

        // Only guests can share: the popup closes and a NEWGuestShareModel with the flat and a
        // share model built from the item is posted for the navigation observer. Other card types
        // do nothing.
        override fun shareGuestPass(ui: ActivityFeedUI, buttons: Buttons) {
            if (CardType.GUEST.equals(ui.cardType)) {
                val preApproveData1 = ui.preApproveData
                val instance: Calendar = Calendar.getInstance(Locale.ENGLISH)
                instance.setTimeInMillis(preApproveData1.getInviteTime() * 1000L)
                val simpleDateFormat =
                    SimpleDateFormat("dd MMM")
                val day = CalendarDay.from(instance)
                ArrayList<Invitation>().add(
                    Invitation(
                        preApproveData1.getInviteId(),
                        preApproveData1.getName(),
                        preApproveData1.getMobile(),
                        preApproveData1.getPasscode(),
                        null,
                        simpleDateFormat.format(
                            day.date
                        ),
                        preApproveData1.getStartTime(),
                        preApproveData1.getEndTime(),
                        preApproveData1.getIsMulti()
                    )
                )
                this@VisitorProfileFragment.popBackStackImmediate()
                navigationViewModel.navigationLiveData.postValue(
                    NEWGuestShareModel(
                        TAG,
                        requireActivity(),
                        flat,
                        CommonUtility.toShareInviteModel(ui)
                    )
                )
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "share"
                )
            }
        }

        // Same dialogs and requests as markWrongEntry, but the id comes from the description row's
        // onClickId instead of a button's action id.
        override fun markWrongEntryFromDescription(
            ui: ActivityFeedUI,
            descriptionPojo: DescriptionPojo
        ) {
            Log.debug(
                TAG,
                AppHelpers.newBuilderFromString("onMarkWrongEntry: ").append(
                    ui.getCardType()
                ).toString()
            )
            if (CardType.GUEST.equals(ui.cardType) || CardType.CAB.equals(ui.cardType) || CardType.VISITORS.equals(
                    ui.cardType
                ) || CardType.DELIVERY.equals(ui.cardType) || CardType.MOVEIN.equals(ui.cardType) || CardType.MOVEOUT.equals(
                    ui.cardType
                )
            ) {
                this@VisitorProfileFragment.showCustomAlertDialog(
                    activity,
                    AppHelpers.getAppString(R.string.dialog_title_wrong_entry),
                    AppHelpers.getAppString(R.string.dialog_desc_wrong_entry),
                    "Mark",
                    "Cancel",
                    object : AlertDialogButtonClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@VisitorProfileFragment.showLoader()
                            profileViewModel.runVisitorManagerActionWithExtra(
                                descriptionPojo.getOnClickId(),
                                "W",
                                ui.gatheringId
                            )
                            dialog.dismiss()
                            this@VisitorProfileFragment.trackEvent(
                                AppHelpers.getCardTypeLower(ui),
                                ui.getStatusText()?.lowercase(Locale.getDefault()),
                                "wrong entry"
                            )
                            val instance: AppController = AppController.getInstance()
                            AppHelpers.submitTask(
                                instance,
                                "visitor_item",
                                "mg_visitorsPage",
                                "mg_clicked_visitor_wrong_entry",
                                instance.businessExecutor
                            )
                        }
                    }
                )
            }
            if (CardType.ECOM.equals(ui.cardType)) {
                this@VisitorProfileFragment.showCustomAlertDialog(
                    activity,
                    this@VisitorProfileFragment.getString(R.string.dialog_title_wrong_entry),
                    this@VisitorProfileFragment.getString(R.string.dialog_desc_wrong_entry),
                    "Mark",
                    "Cancel",
                    object : AlertDialogButtonClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@VisitorProfileFragment.showLoader()
                            if ("INSIDE".equals(ui.getStatusText(), ignoreCase = true)) {
                                profileViewModel.runVisitorManagerActionWithExtra(
                                    descriptionPojo.getOnClickId(),
                                    "W",
                                    ui.gatheringId
                                )
                            } else {
                                profileViewModel.runVisitorManagerAction(
                                    descriptionPojo.getOnClickId(),
                                    ui.gatheringId
                                )
                            }
                            dialog.dismiss()
                            this@VisitorProfileFragment.trackEvent(
                                AppHelpers.getCardTypeLower(ui),
                                ui.getStatusText()?.lowercase(Locale.getDefault()),
                                "wrong entry"
                            )
                            val instance: AppController = AppController.getInstance()
                            AppHelpers.submitTask(
                                instance,
                                "visitor_item",
                                "mg_visitorsPage",
                                "mg_clicked_visitor_wrong_entry",
                                instance.businessExecutor
                            )
                        }
                    }
                )
            }
        }

        // Same request and tracking as leaveAtGate, reached from a description row.
        override fun leaveAtGateFromDescription(ui: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
            val preApproveData1 = ui.preApproveData
            preApproveData1?.also {
                this@VisitorProfileFragment.showLoader()
                profileViewModel.sendActivityFeedNotification(
                    it.replyToUrl,
                    ui.validationId,
                    "L",
                    "ActivityFeedFragment"
                )
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(
                        ui
                    ), ui.getStatusText()?.lowercase(Locale.getDefault()), "onLeaveAtGate"
                )
            }

        }

        // Needs a pre-approval; after the Deny confirmation it sends code "D" to replyToUrl with
        // the validation id and tag "ActivityFeedFragment".
        override fun denyEntry(ui: ActivityFeedUI, buttons: Buttons) {
            if (ui.getPreApproveData() != null) {
                this@VisitorProfileFragment.showCustomAlertDialog(
                    activity,
                    AppHelpers.getAppString(R.string.dialog_title_confirm_deny),
                    AppHelpers.getAppString(R.string.dialog_desc_confirm_deny),
                    "Deny",
                    "Cancel",
                    object : AlertDialogButtonClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@VisitorProfileFragment.showLoader()
                            profileViewModel.sendActivityFeedNotification(
                                ui.preApproveData.replyToUrl,
                                ui.validationId,
                                "D",
                                "ActivityFeedFragment"
                            )
                            dialog.dismiss()
                            this@VisitorProfileFragment.trackEvent(
                                AppHelpers.getCardTypeLower(ui),
                                ui.getStatusText()?.lowercase(Locale.getDefault()),
                                "deny"
                            )
                        }
                    }
                )
            }
        }

        // Opens a fixed FAQ page in WebviewActivity without closing the popup.
        override fun showFaq(ui: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
            startActivity(
                WebviewActivity.createIntent(
                    activity,
                    "https://static.app-host.example/rap/info/verified-visitor/faq.html",
                    "FAQs (Validated Entries)"
                )
            )
            this@VisitorProfileFragment.trackEvent(
                AppHelpers.getCardTypeLower(ui),
                ui.getStatusText()?.lowercase(Locale.getDefault()),
                "how it works"
            )
        }

        // Allows without confirmation: sends code "A" to replyToUrl with the validation id, the
        // only reply in this class tagged with TAG rather than "ActivityFeedFragment".
        override fun allowEntry(ui: ActivityFeedUI, buttons: Buttons) {
            if (ui.getPreApproveData() != null) {
                this@VisitorProfileFragment.showLoader()
                profileViewModel.sendActivityFeedNotification(
                    ui.preApproveData.replyToUrl,
                    ui.validationId,
                    "A",
                    TAG
                )
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "allow"
                )
            }
        }

        // Posts EcomRetailModel only when a flat is known; the event is tracked either way.
        override fun alwaysAllowRetail(ui: ActivityFeedUI, buttons: Buttons) {
            if (flat != null) {
                navigationViewModel.navigationLiveData.postValue(
                    EcomRetailModel(
                        TAG,
                        requireActivity(),
                        flat
                    )
                )
            }
            this@VisitorProfileFragment.trackEvent(
                AppHelpers.getCardTypeLower(ui),
                ui.getStatusText()?.lowercase(Locale.getDefault()),
                "always allow"
            )
        }

        // Button counterpart of openHistory, using the button's action id for the vehicle,
        // dependent and entry-log screens. For PROVIDER, DAILYHELP and DEPENDENT the next activity
        // starts before the popup closes; VEHICLE closes first. GUEST, CAB, DELIVERY, PARCEL and
        // VISITORS then open the entry log as in openEntryLog.
        override fun openAttendanceOrExitLog(ui: ActivityFeedUI, buttons: Buttons) {
            val isProvider = CardType.PROVIDER.equals(ui.cardType)
            if (isProvider || CardType.DAILYHELP.equals(ui.cardType)) {
                val intent = Intent(activity, DailyHelpAttendanceActivity::class.java)
                intent.putExtra("dhelpId", ui.getTableId())
                intent.putExtra(
                    "dhelpName",
                    ui.getTitle()
                )
                intent.putExtra("dhelptypename", ui.getPersonnelSubtypeTitle())
                this@VisitorProfileFragment.startActivity(intent)
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "check attendance"
                )
                this@VisitorProfileFragment.popBackStackImmediate()
            } else if (CardType.VEHICLE.equals(ui.cardType)) {
                this@VisitorProfileFragment.popBackStackImmediate()
                ui.getPreApproveData()
                val createIntent: Intent = VehicleHistoryActivity.createIntent(
                    activity,
                    buttons.getActionId(),
                    ui.getTitle()
                )
                this@VisitorProfileFragment.startActivity(createIntent)
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "entry exit log"
                )
            } else if (CardType.DEPENDENT.equals(ui.cardType)) {
                val intent2 = Intent(activity, FamilyExitHistoryActivity::class.java)
                intent2.putExtra("memberId", buttons.getActionId())
                intent2.putExtra(
                    "memberName",
                    ui.getTitle()
                )
                intent2.putExtra("memberPasscode", ui.getPasscode())
                intent2.putExtra("memberImage", ui.getMainPic())
                this@VisitorProfileFragment.startActivity(intent2)
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "entry exit log"
                )
                this@VisitorProfileFragment.popBackStackImmediate()
            } else {
                CardType.EDUCATION.equals(ui.cardType)
            }
            val type = CardType.GUEST
            if (type.equals(ui.cardType) || CardType.CAB.equals(ui.cardType) || CardType.DELIVERY.equals(
                    ui.cardType
                ) || CardType.PARCEL.equals(ui.cardType) || CardType.VISITORS.equals(
                    ui.cardType
                )
            ) {
                val actionId: String? = buttons.getActionId()
                if (type.equals(ui.cardType)) {
                    if (activity != null) {
                        this@VisitorProfileFragment.popBackStackImmediate()
                        activity?.startActivityForResult(
                            FrequentEntryLogActivity.createIntent(
                                activity,
                                actionId,
                                null,
                                CommonUtility.toShareInviteModel(ui)
                            ),
                            1213
                        )
                    }
                } else if (activity != null) {
                    this@VisitorProfileFragment.popBackStackImmediate()
                    activity?.startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            activity,
                            null,
                            actionId,
                            null
                        ),
                        1213
                    )
                }
                this@VisitorProfileFragment.trackEvent(
                    AppHelpers.getCardTypeLower(ui),
                    ui.getStatusText()?.lowercase(Locale.getDefault()),
                    "entry exit log"
                )
            }
        }

        // For MOVEIN and MOVEOUT, stores metrics with an approved status label first. Then, for
        // every card type, the item's own pre-approval gets its card type set and goes to
        // commonViewModel; the popup is not closed here.
        override fun shareGatepass(ui: ActivityFeedUI, buttons: Buttons) {
            if (CardType.MOVEIN === ui.cardType) {
                this@VisitorProfileFragment.savePropertyForMetrics(
                    "sign up",
                    CommonUtility.buildOccupancyMap(
                        "share gatepass",
                        "moving in",
                        null,
                        "activity feed",
                        KotlinUtils.getStatusLabel("APPROVED")
                    )
                )
            } else if (CardType.MOVEOUT === ui.cardType) {
                this@VisitorProfileFragment.savePropertyForMetrics(
                    "move out delete",
                    CommonUtility.buildMoveOutMap(
                        "share gatepass",
                        "activity feed",
                        KotlinUtils.getStatusLabel("APPROVED")
                    )
                )
            }
            // getPreApproveData() must be non-null here, since it is dereferenced without a check.
            ui.getPreApproveData().setCardType(ui.cardType)
            commonViewModel.setPreApproveData(ui.getPreApproveData())
        }

        override fun alwaysAllowFromDescription(ui: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
            if (flat != null) {
                navigationViewModel.navigationLiveData.postValue(
                    EcomRetailModel(
                        TAG,
                        requireActivity(),
                        flat
                    )
                )
            }
            this@VisitorProfileFragment.trackEvent(
                AppHelpers.getCardTypeLower(ui),
                ui.getStatusText()?.lowercase(Locale.getDefault()),
                "always allow"
            )
        }

        // Opens move status only when the item's pre-approval has a non-empty move-in id, flat id,
        // flat name, building name and society name. MOVEIN opens MoveInStatusActivity with false
        // as last argument and MOVEOUT opens MoveOutStatusActivity; any other case, or no
        // activity, does nothing.
        override fun openMoveStatus(ui: ActivityFeedUI, buttons: Buttons) {
            if (activity == null || activity == null) {
                return
            }
            if (CardType.MOVEIN === ui.cardType && !TextUtils.isEmpty(ui.preApproveData.getMoveInId()) && !TextUtils.isEmpty(
                    ui.preApproveData.getFlatid()
                ) && !TextUtils.isEmpty(ui.preApproveData.getFlatName()) && !TextUtils.isEmpty(
                    ui.preApproveData.getBuildingName()
                ) && !TextUtils.isEmpty(ui.preApproveData.getSocietyName())
            ) {
                // An empty society becomes "", so FlatDetails never receives null in that
                // position.
                val societyName =
                    if (TextUtils.isEmpty(ui.preApproveData.getSociety())) "" else ui.preApproveData.getSociety()
                // Argument order: flat id, flat name, society, society name, null, building name,
                // null, null.
                val flatDetails = FlatDetails(
                    ui.preApproveData.getFlatid(),
                    ui.preApproveData.getFlatName(),
                    societyName,
                    ui.preApproveData.getSocietyName(),
                    null,
                    ui.preApproveData.getBuildingName(),
                    null,
                    null
                )
                startActivity(
                    MoveInStatusActivity.createIntent(
                        requireActivity(),
                        flatDetails,
                        ui.preApproveData.getMoveInId(),
                        false
                    )
                )
            } else if (ui.cardType === CardType.MOVEOUT && !TextUtils.isEmpty(ui.preApproveData.getMoveInId()) && !TextUtils.isEmpty(
                    ui.preApproveData.getFlatid()
                ) && !TextUtils.isEmpty(ui.preApproveData.getFlatName()) && !TextUtils.isEmpty(
                    ui.preApproveData.getBuildingName()
                ) && !TextUtils.isEmpty(ui.preApproveData.getSocietyName())
            ) {
                val societyName =
                    if (TextUtils.isEmpty(ui.preApproveData.getSociety())) "" else ui.preApproveData.getSociety()
                val flatDetails = FlatDetails(
                    ui.preApproveData.getFlatid(),
                    ui.preApproveData.getFlatName(),
                    societyName,
                    ui.preApproveData.getSocietyName(),
                    null,
                    ui.preApproveData.getBuildingName(),
                    null,
                    null
                )
                startActivity(
                    MoveOutStatusActivity.createIntent(
                        requireActivity(),
                        flatDetails,
                        ui.preApproveData.getMoveInId()
                    )
                )
            }
        }
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call. Null and
     * that one fixed number are rejected with invalidPhoneNumber before any intent is built.
     */
    override fun dialPhoneNumber(str: String?) {
        if (str == null || "9999999999" == str) {
            CommonUtility.showCompleteToast(
                AppController.getAppContext().getResources()
                    .getString(R.string.invalidPhoneNumber)
            )
            return
        }
        val intent = Intent("android.intent.action.DIAL")
        intent.data = Uri.parse("tel:$str")
        // Without an app for ACTION_DIAL, startActivity would throw ActivityNotFoundException, so
        // a callingFeatureNotAvailable toast is shown instead.
        if (intent.resolveActivity(AppController.getAppContext().getPackageManager()) != null) {
            startActivity(intent)
        } else {
            CommonUtility.showCompleteToast(
                AppController.getAppContext().getResources()
                    .getString(R.string.callingFeatureNotAvailable)
            )
        }
    }

    /**
     * Tells the feed, through the activity-scoped NavigationCallbackViewModel, to reload with a
     * RefreshDataModel tagged "ActivityFeedFragment", then closes this popup; the dispatch happens
     * before the popup closes.
     */
    fun notifyRefresh() {
        navigationCallbackViewModel.dispatchResult(RefreshDataModel("ActivityFeedFragment"))
        popBackStackImmediate()
    }

    /**
     * Starts a profile load for cardId: shows the overlay with a white rounded background and the
     * spinner, hides the error views, and queues ProfileFetchAction on the view model's executor.
     * feedObserver clears the overlay when an item arrives; errorObserver replaces the spinner
     * with retry.
     */
    fun fetchProfile() {
        loaderLayout.setVisibility(View.VISIBLE)
        loaderLayout.setBackground(
            AppController.getAppContext().getResources()
                .getDrawable(R.drawable.round_corners_white_20)
        )
        progressBar.setVisibility(View.VISIBLE)
        retry.setVisibility(View.GONE)
        errorMessage.setVisibility(View.GONE)
        errorIcon.setVisibility(View.GONE)
        profileViewModel.businessExecutor.execute(ProfileFetchAction(profileViewModel, cardId))
    }

    /**
     * Entry point for bottom and header buttons. Items with actionDisable "1" ignore every tap.
     * Otherwise the ActionType ordinal picks the handler, several ordinals sharing one: 5 and 15
     * both call callVisitor, 12 and 16 both call handleGatepass. Ordinals with no case, such as 2
     * to 4, do nothing.
     */
    fun handleButtonClick(ui: ActivityFeedUI, buttons: Buttons) {
        if (ui.getActionDisable() != null && "1" == ui.getActionDisable()) {
            return
        }
        Log.debug(
            TAG,
            AppHelpers.newBuilderFromString("handleButtonClicks: ").append(buttons.getType())
                .toString()
        )
        // Dispatches on the declaration position of the button's action type
        when (buttons.getType().ordinal) {
            // Adding or reordering ActionType constants changes these numbers, so the enum and
            // this table have to be kept in step.
            0 -> {
                buttonClickHandler.editInvite(ui, buttons)
            }

            1 -> {
                buttonClickHandler.markWrongEntry(ui, buttons)
            }

            5, 15 -> {
                buttonClickHandler.callVisitor(ui, buttons)
            }

            6 -> {
                buttonClickHandler.cancelInvite(ui, buttons)
            }

            7 -> {
                buttonClickHandler.reinviteGuest(ui, buttons)
            }

            9 -> {
                buttonClickHandler.openAttendanceOrExitLog(ui, buttons)
            }

            44 -> {
                buttonClickHandler.alwaysAllowRetail(ui, buttons)
            }

            12, 16 -> {
                buttonClickHandler.handleGatepass(ui, buttons)
            }

            13 -> {
                buttonClickHandler.shareGuestPass(ui, buttons)
            }

            46 -> {
                buttonClickHandler.leaveAtGate(ui, buttons)
            }

            47 -> {
                buttonClickHandler.shareGatepass(ui, buttons)
            }

            49 -> {
                buttonClickHandler.showPrivacyCallMessage(ui, buttons)
            }

            50 -> {
                buttonClickHandler.openMoveStatus(ui, buttons)
            }

            52 -> {
                buttonClickHandler.openWebPage(ui, buttons.getActionId())
            }

            53 -> {
                buttonClickHandler.openAuthenticatedWebPage(ui, buttons.getActionId())
            }

            20 -> {
                buttonClickHandler.changeDate(ui, buttons)
            }

            21 -> {
                buttonClickHandler.resendInvite(ui, buttons)
            }

            22 -> {
                buttonClickHandler.openEntryLog(ui, buttons)
            }

            38 -> {
                buttonClickHandler.allowEntry(ui, buttons)
            }

            39 -> {
                buttonClickHandler.confirmDeleteInvite(ui, buttons)
            }

            40 -> {
                buttonClickHandler.denyEntry(ui, buttons)
            }

            else -> {
            }
        }
    }

    /**
     * Removes the overlay with all its parts and resets its background to transparent; each
     * response observer calls this first.
     */
    fun hideLoader() {
        loaderLayout.setVisibility(View.GONE)
        loaderLayout.setBackgroundColor(
            AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.transparent)
        )
        progressBar.setVisibility(View.GONE)
        retry.setVisibility(View.GONE)
        errorMessage.setVisibility(View.GONE)
        errorIcon.setVisibility(View.GONE)
    }

    /**
     * Wires everything once the view exists. profileViewModel and guestInviteViewModel are scoped
     * to this fragment; NavigationViewModel, NavigationCallbackViewModel and CommonBaseViewModel
     * to the activity, so values posted there survive closing the popup. Observers use
     * viewLifecycleOwner and stop with the view; then ProfileLoadAction runs, the date-change
     * observers are added and fetchProfile starts the load.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Log.debug(TAG, "onActivityCreated")
        hostActivity = activity
        val instance = VisitorViewModelFactory.instance
        profileViewModel =
            ViewModelProvider(this, instance).get(VisitorProfileViewModel::class.java)
        // Registering the view models as lifecycle observers lets them react to this fragment's
        // lifecycle events.
        lifecycle.addObserver(profileViewModel)
        navigationCallbackViewModel = ViewModelProvider(requireActivity()).get(
            NavigationCallbackViewModel::class.java
        )
        navigationViewModel =
            ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
        commonViewModel = ViewModelProvider(
            activity!!,
            UserProfileViewModelFactory.instance
        ).get(CommonBaseViewModel::class.java)
        guestInviteViewModel =
            ViewModelProvider(this, VisitorViewModelFactory.instance).get(
                GuestInviteViewModel::class.java
            )
        lifecycle.addObserver(guestInviteViewModel)
        lifecycle.addObserver(navigationCallbackViewModel)
        // Each observer is removed before being added again. LiveData rejects the same observer
        // under a different owner with IllegalArgumentException, which a second pass here with a
        // new view lifecycle owner would otherwise raise.
        guestInviteViewModel.invitations.removeObserver(invitationsObserver)
        guestInviteViewModel.invitations
            .observe(
                viewLifecycleOwner,
                invitationsObserver
            )
        profileViewModel.visitorDetails.removeObserver(feedObserver)
        profileViewModel.visitorDetails
            .observe(
                viewLifecycleOwner,
                feedObserver
            )
        profileViewModel.errorMessage.removeObserver(errorObserver)
        profileViewModel.errorMessage
            .observe(
                viewLifecycleOwner,
                errorObserver
            )
        profileViewModel.validationStatus.removeObserver(messageTagObserver)
        profileViewModel.validationStatus
            .observe(
                viewLifecycleOwner,
                messageTagObserver
            )
        profileViewModel.notificationResponse
            .removeObserver(networkResponseObserver)
        profileViewModel.notificationResponse
            .observe(
                viewLifecycleOwner,
                networkResponseObserver
            )
        profileViewModel.preApproveCancelResponse
            .removeObserver(preApproveCancelObserver)
        profileViewModel.preApproveCancelResponse
            .observe(
                viewLifecycleOwner,
                preApproveCancelObserver
            )
        profileViewModel.inviteEditResponse.removeObserver(editInviteObserver)
        profileViewModel.inviteEditResponse
            .observe(
                viewLifecycleOwner,
                editInviteObserver
            )
        profileViewModel.flat.removeObserver(flatObserver)
        profileViewModel.flat
            .observe(
                viewLifecycleOwner,
                flatObserver
            )
        // ProfileLoadAction is queued on the same executor ahead of the ProfileFetchAction that
        // fetchProfile queues below.
        profileViewModel.businessExecutor.execute(ProfileLoadAction(profileViewModel))
        navigationCallbackViewModel.frequentDateChangeLiveData.removeObserver(frequentDateChangeObserver)
        navigationCallbackViewModel.frequentDateChangeLiveData
            .observe(
                viewLifecycleOwner,
                frequentDateChangeObserver
            )
        navigationCallbackViewModel.onceDateChangeLiveData.removeObserver(onceDateChangeObserver)
        navigationCallbackViewModel.onceDateChangeLiveData
            .observe(
                viewLifecycleOwner,
                onceDateChangeObserver
            )
        // Touches loaderLayout, so it relies on onCreateView having bound the views, which the
        // fragment lifecycle completes before onActivityCreated.
        fetchProfile()
    }

    /**
     * Earliest point hostActivity is set, before onCreateView dereferences it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hostActivity = activity
    }

    /**
     * Saved state wins over arguments: after a restore cardId comes from the saved "card_id", on
     * first creation from the arguments, and with neither it keeps its current value.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        cardId =
            if (bundle != null) bundle.getString("card_id") else if (getArguments() != null) requireArguments().getString(
                "card_id"
            ) else cardId
        // Created here so the adapter built in onCreateView and feedObserver share one list
        // instance.
        descriptionList = ArrayList()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        Log.debug(TAG, "onCreateView")
        if (activity != null) {
            hostActivity = activity
        }
        hostActivity!!.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val inflate: View = layoutInflater.inflate(R.layout.fragment_visitor_profile, viewGroup, false)
        ButterKnife.bind(this, inflate)
        val arrayList: ArrayList<DescriptionPojo> = descriptionList
        descriptionAdapter =
            VisitorDescriptionAdapter(
                arrayList,
                hostActivity,
                descriptionCallback
            )
        layoutManager = LinearLayoutManager(
            AppController.getAppContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        descriptionListView.setLayoutManager(layoutManager)
        descriptionListView.setAdapter(descriptionAdapter)
        // With nested scrolling off, the list does not scroll on its own inside the outer scroll
        // content.
        descriptionListView.setNestedScrollingEnabled(false)
        return inflate
    }

    /**
     * The close button and the outer container both close the popup; retry reloads the profile.
     */
    @OnClick(R.id.closeCL, R.id.main_container, R.id.retry)
    fun onViewClicked(view: View) {
        val id: Int = view.getId()
        if (id != R.id.closeCL) {
            if (id != R.id.main_container) {
                if (id == R.id.retry) {
                    fetchProfile()
                }
            } else {
                popBackStackImmediate()
            }
        } else {
            popBackStackImmediate()
        }
    }

    /**
     * Saves cardId under "card_id" for onCreate to restore.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("card_id", cardId)
    }

    /**
     * Routes a pre-approval to its editor by user type id: "1022" posts DorriVanCabModel, "1008"
     * posts ParcelDialogModel when parcelId is set and DeliveryModel otherwise, "1213" starts
     * GuestInviteActivity with 3, 0L and 0L for request code 1212, and any other id with a
     * VISITORS card type posts VisitingHelpApprovalModel. Anything else is ignored; data must be
     * non-null.
     */
    fun openPreApprovalEditor(data: PreApproveData?) {
        val userTypeId = data!!.usertypeid
        if ("1022" == userTypeId) {
            navigationViewModel.navigationLiveData.postValue(
                DorriVanCabModel(
                    TAG,
                    requireActivity(),
                    data
                )
            )
        } else if ("1008" == data.usertypeid) {
            if (data.parcelId != null) {
                navigationViewModel.navigationLiveData.postValue(
                    ParcelDialogModel(
                        TAG,
                        requireActivity(),
                        data
                    )
                )
            } else {
                navigationViewModel.navigationLiveData.postValue(
                    DeliveryModel(
                        TAG,
                        requireActivity(),
                        data
                    )
                )
            }
        } else if ("1213" == data.usertypeid) {
            startActivityForResult(
                GuestInviteActivity.createIntent(
                    requireActivity(),
                    3,
                    0L,
                    0L,
                    data
                ),
                1212
            )
        } else if (CardType.VISITORS.equals(data.cardType)) {
            navigationViewModel.navigationLiveData.postValue(
                VisitingHelpApprovalModel(
                    TAG,
                    requireActivity(),
                    data
                )
            )
        }
    }

    /**
     * Saves an "activity-feed" metrics property built from card type, status and action with the
     * source "popup".
     */
    fun trackEvent(cardType: String?, status: String?, action: String?) {
        savePropertyForMetrics(
            "activity-feed",
            CommonUtility.buildCardMap(cardType, status, action, "popup")
        )
    }

    /**
     * Busy state for actions: a transparent overlay with the spinner, so the content stays visible
     * behind it, unlike the white background fetchProfile uses.
     */
    fun showLoader() {
        loaderLayout.setVisibility(View.VISIBLE)
        loaderLayout.setBackgroundColor(
            AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.transparent)
        )
        progressBar.setVisibility(View.VISIBLE)
        retry.setVisibility(View.GONE)
        errorMessage.setVisibility(View.GONE)
        errorIcon.setVisibility(View.GONE)
    }

    /**
     * Opens mainPicUrl in WebviewActivity, titled with the current header text; both are read at
     * tap time, so they follow the latest render.
     */
    private fun profileImageViewClickListener(): View.OnClickListener = View.OnClickListener {
        startActivity(WebviewActivity.createIntent(activity, mainPicUrl, titleHeader.getText().toString()))
    }

    /**
     * Toasts the help text of feedItem as it stands at tap time.
     */
    private fun iconInfoClickListener(): View.OnClickListener = View.OnClickListener {
        CommonUtility.showGreenToastWithBackground(feedItem.getHelpText())
    }

    /**
     * Bottom slot listeners map to indexes 0, 1 and 2 of getButtons() on the tagged item.
     */
    private fun button1ClickListener(): View.OnClickListener = View.OnClickListener { v -> onFeedButtonClick(v, 0) }

    private fun button2ClickListener(): View.OnClickListener = View.OnClickListener { v -> onFeedButtonClick(v, 1) }

    private fun button3ClickListener(): View.OnClickListener = View.OnClickListener { v -> onFeedButtonClick(v, 2) }

    /**
     * Header listeners map to getTopActionButtons() indexes: the single-action and first-of-two
     * listeners use 0, the second-of-two listeners use 1.
     */
    private fun editButtonClicklistener(): View.OnClickListener = View.OnClickListener { v -> onTopActionButtonClick(v, 0) }

    private fun cancelButtonClicklistener(): View.OnClickListener = View.OnClickListener { v -> onTopActionButtonClick(v, 0) }

    private fun firstEditButtonClickListener(): View.OnClickListener = View.OnClickListener { v -> onTopActionButtonClick(v, 0) }

    private fun firstCancelButtonClickListener(): View.OnClickListener = View.OnClickListener { v -> onTopActionButtonClick(v, 0) }

    private fun secondEditButtonClickListener(): View.OnClickListener = View.OnClickListener { v -> onTopActionButtonClick(v, 1) }

    private fun secondCancelButtonClickListener(): View.OnClickListener = View.OnClickListener { v -> onTopActionButtonClick(v, 1) }

    // The clicked view carries the feed item as its tag
    private fun onFeedButtonClick(v: View, index: Int) {
        // feedObserver sets this tag and attaches a listener only for indexes that exist in the
        // item's list, so the lookup stays in range.
        val ui = v.getTag() as ActivityFeedUI
        handleButtonClick(ui, ui.getButtons()[index])
    }

    /**
     * Same for the header icons; the tag is the item rendered when the listener was attached, and
     * the index comes from the top-action layout in feedObserver.
     */
    private fun onTopActionButtonClick(v: View, index: Int) {
        val ui = v.getTag() as ActivityFeedUI
        handleButtonClick(ui, ui.getTopActionButtons()[index])
    }

    /**
     * One member per action that buttons or description rows can trigger; buttonClickHandler is
     * its implementation here, so adding an action means a member here, a body there and a case in
     * handleButtonClick or descriptionCallback.
     */
    interface ButtonClickHandler {
        fun cancelInvite(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun leaveAtGate(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun showPrivacyCallMessage(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun changeDate(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun openWebPage(activityFeedUI: ActivityFeedUI, str: String?)

        fun openAuthenticatedWebPage(activityFeedUI: ActivityFeedUI, str: String?)

        fun resendInvite(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun openEntryLog(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun openHistory(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo)

        fun openGatepass(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo)

        fun confirmDeleteInvite(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun editInvite(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun markWrongEntry(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun shareGuestPass(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun markWrongEntryFromDescription(
            activityFeedUI: ActivityFeedUI,
            descriptionPojo: DescriptionPojo
        )

        fun leaveAtGateFromDescription(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo)

        fun denyEntry(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun showFaq(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo)

        fun allowEntry(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun alwaysAllowRetail(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun reinviteGuest(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun openAttendanceOrExitLog(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun shareGatepass(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun alwaysAllowFromDescription(
            activityFeedUI: ActivityFeedUI,
            descriptionPojo: DescriptionPojo
        )

        fun openMoveStatus(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun handleGatepass(activityFeedUI: ActivityFeedUI, buttons: Buttons)

        fun callVisitor(activityFeedUI: ActivityFeedUI, buttons: Buttons)
    }

    companion object {
        /**
         * Used as log tag, as the tag of navigation models and web-view intents, and as the value
         * messageTagObserver and networkResponseObserver compare response tags against, ignoring
         * case.
         */
        private const val TAG: String = "VisitorProfileFragment"
    }
}
