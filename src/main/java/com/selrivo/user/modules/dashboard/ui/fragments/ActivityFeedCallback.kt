/*
 * Turns taps on activity feed cards into app actions. Each adapter callback gets the tapped card,
 * usually with the pressed button or description, and branches on the card type. It then does one
 * of these: starts an Activity, posts a navigation model to the host fragment's navigation
 * LiveData, hands data to the host's shared view model, opens a confirmation dialog whose listener
 * does the follow-up, or calls showErrorScreen and then sends a request through the feed view
 * model. The class keeps no state besides the host fragment, whose flat, access token,
 * preApproveData, start and end times and selectedPhoneNumber it reads and several handlers
 * overwrite, so a later handler can see values an earlier tap left behind. Most handlers end by
 * logging an activity event built from the card type, its status or title, and a fixed label.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.AddFamilyModel
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.navigation.model.DependentMemberModel
import com.selrivo.user.common.navigation.model.EcomRetailModel
import com.selrivo.user.common.navigation.model.EditFrequentGuestModel
import com.selrivo.user.common.navigation.model.EmergencyNumberModel
import com.selrivo.user.common.navigation.model.FamilyDetailModel
import com.selrivo.user.common.navigation.model.FeedbackModel
import com.selrivo.user.common.navigation.model.GuestOnceAdvanceEditModel
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.common.navigation.model.KidPreApprovalModel
import com.selrivo.user.common.navigation.model.MessageToGuardDetailModel
import com.selrivo.user.common.navigation.model.MultipleVisitorModel
import com.selrivo.user.common.navigation.model.PreApprovalExpiredModel
import com.selrivo.user.common.navigation.model.SecurityAlertModel
import com.selrivo.user.common.navigation.model.SecurityAlertNotificationStatusModel
import com.selrivo.user.common.navigation.model.SecurityAlertRatingModel
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.common.ui.WebviewActivity
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.Buttons
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo
import com.selrivo.user.modules.dashboard.entity.DialogFragmentData
import com.selrivo.user.modules.dashboard.entity.FeedMedia
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.dashboard.entity.ImageSlide
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.modules.dashboard.ui.HowItWorksActivity
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter
import com.selrivo.user.modules.dashboard.ui.viewmodels.DialogDetailData
import com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.elvedex.entity.Dhrating
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity
import com.selrivo.user.modules.elvedex.ui.PaymentDetailsActivity
import com.selrivo.user.modules.elvedex.ui.RateAndReviewFragment
import com.selrivo.user.modules.elvedex.ui.RateAndReviewRevampFragment
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.notifications.entity.FamilyMember
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.modules.vehicles.entity.VehicleCount
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.modules.visitors.entity.ShareInviteModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.PlayUtils
import com.selrivo.user.utilities.logging.Log
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Handles the clicks on the cards of the activity feed.
 */
class ActivityFeedCallback(private val hostFragment: ActivityFeedBasicFragment) : ActivityFeedAdapter.AdapterCallback {

    /**
     * Opens a fixed help page in WebviewActivity with its own title, then records the tap. No card
     * field is read before the page opens, so every card type and description shows the same page;
     * only the analytics call uses the card.
     */
    override fun onDescriptionWrongEntry(
        activityFeedUI: ActivityFeedUI,
        descriptionPojo: DescriptionPojo
    ) {
        hostFragment.startActivity(
            WebviewActivity.createIntent(
                hostFragment.requireContext(),
                "https://static.example/info/verified-visitor/faq.html",
                "FAQs (Validated Entries)"
            )
        )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(Locale.getDefault()),
            "how it works"
        )
    }

    /**
     * Asks for the security alert screen instead of starting it: the SecurityAlertModel goes onto
     * the shared navigation LiveData, and the observer of that LiveData opens the screen. The
     * bundle carries one string under "screenName". No card or button field is read.
     */
    override fun onRaiseAgain(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        val bundle = Bundle()
        bundle.putString("screenName", "1192")
        // postValue hands the value to the main thread later. If several values are posted before
        // the main thread runs, observers get only the latest, so two quick navigation requests
        // from this class can collapse into one.
        hostFragment.navigationViewModel.navigationLiveData.postValue(
            SecurityAlertModel("ActivityFeedFragment", hostFragment.requireActivity(), bundle)
        )

        // Sends a "security alert" metric whose action is "raise again"; the three remaining map
        // fields stay null.
        hostFragment.postCustomMetricEvent("security alert", CommonUtility.buildActionPlaceMap(
            "raise again", null, null, null))
    }

    /**
     * Reopens the approval flow for an existing invite. CAB, DELIVERY, VISITORS and PARCEL cards
     * start from the card's pre-approval data. GUEST cards start from a new object filled from
     * fields shown on the card. Any other type, including ECOM, does nothing and logs nothing.
     */
    override fun onReinvite(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        // The local holds CAB and is only the first of the four accepted types in the chain below.
        val preApproveType = SelriVoConstant.CardType.CAB
        if (preApproveType == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
            || SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType
        ) {
            // Without the card's pre-approval data there is nothing to reopen, so the handler
            // returns before storing, navigating or logging.
            if (activityFeedUI.preApproveData == null) return
            // Replaces whatever an earlier handler left in hostFragment.preApproveData. The !! on
            // the following lines depends on this assignment having just run.
            hostFragment.preApproveData = PreApproveData(activityFeedUI.preApproveData)
            hostFragment.preApproveData?.cardType = activityFeedUI.cardType
            hostFragment.openApprovalScreen(hostFragment.preApproveData!!)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(Locale.getDefault()),
                "re-invite"
            )
        } else if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            // The same guard applies to guests, even though the object built below takes none of
            // its fields from the card's pre-approval data.
            if (activityFeedUI.preApproveData == null) return
            // Only usertypeid, inviteTime, mobile and name are set here. Every other field keeps
            // the value the no-argument constructor gives it.
            hostFragment.preApproveData = PreApproveData()
            hostFragment.preApproveData!!.usertypeid = "1213"
            hostFragment.preApproveData!!.inviteTime = 0
            hostFragment.preApproveData!!.mobile = activityFeedUI.mobileNumber
            hostFragment.preApproveData!!.name = activityFeedUI.title

            // When preApproveType is "R", the start is now and the end is now plus 2,592,000,000
            // ms (30 × 24 × 60 × 60 × 1000). Example: a start of 1,700,000,000,000 gives an end of
            // 1,702,592,000,000. Both values are also kept on the host fragment for later reads.
            if ("R" == activityFeedUI.preApproveType) {
                hostFragment.startTimeMillis = System.currentTimeMillis()
                // valid for 30 days
                hostFragment.endTimeMillis = hostFragment.startTimeMillis + 2592000000L
                // The editor gets the window in milliseconds, the card's gatheringId and the
                // host's current flat, which may be null.
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    EditFrequentGuestModel(
                        "ActivityFeedFragment", hostFragment.requireActivity(), hostFragment.startTimeMillis,
                        hostFragment.endTimeMillis, activityFeedUI.gatheringId, hostFragment.flat
                    )
                )
            } else {
                // inviteTime was set to 0 above, so the calendar data here always carries 0 × 1000
                // = 0 with the "re_invite" key.
                val dialogFragmentData =
                    CalendarDialogData("re_invite", hostFragment.preApproveData!!.inviteTime * 1000)

                // Unlike the "R" branch, this editor also gets the guest object built above.
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    GuestOnceAdvanceEditModel("ActivityFeedFragment", hostFragment.requireActivity(),
                        dialogFragmentData, hostFragment.preApproveData, activityFeedUI.gatheringId, hostFragment.flat
                    )
                )
            }
            // Logged only after one of the two guest editors was requested; the null-data return
            // above skips it.
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "re-invite"
            )
        }
    }

    /**
     * Nothing is started here. The only effect is storing the host's flat as the selected flat in
     * the shared view model. EDUCATION cards report their title with the label "setup eintercom";
     * all other cards report statusText with "review settings".
     */
    override fun onReviewSettings(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        hostFragment.commonBaseViewModel.setSelectedFlat(hostFragment.flat)
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(Locale.getDefault()),
            "setup eintercom"
        ) else hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(Locale.getDefault()),
            "review settings"
        )
    }

    /**
     * Has the same single effect as onReviewSettings, but logs statusText for every card type with
     * the label "setup e-intercom".
     */
    override fun onSetupEIntercom(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        hostFragment.commonBaseViewModel.setSelectedFlat(hostFragment.flat)
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(Locale.getDefault()),
            "setup e-intercom"
        )
    }

    /**
     * Opens the button's link in the in-app web view, passing the name "Authorization" and the
     * host's access token. This happens only when the token is non-empty; TextUtils.isEmpty treats
     * null and "" alike, so with no token nothing opens. The tap is logged either way.
     */
    override fun onParticipate(activityFeed: ActivityFeedUI, button: Buttons) {
        if (!TextUtils.isEmpty(hostFragment.accessToken)) {
            hostFragment.startActivity(
                CustomWebviewActivity.createIntentWithAuth(
                    hostFragment.requireContext(),
                    button.link, "Authorization", hostFragment.accessToken,
                    "ApartmentFragment"
                )
            )
        }
        hostFragment.logActivityEvent(
            activityFeed.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeed.statusText == null) null else activityFeed.statusText.lowercase(
                Locale.getDefault()
            )
            , "onParticipate"
        )
    }


    /**
     * Hands a prepared PreApproveData to the shared view model with isGiveSomthing and
     * isGatepassDirectEdit both "0", a pair neither onGatePass branch uses. isEditableGatepass is
     * left as the constructor sets it. No event is logged.
     */
    override fun onDescriptionView(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
        // Returns silently when the card has no pre-approval data, so nothing reaches the view
        // model.
        if (activityFeedUI.preApproveData == null) return
        val preApproveData =
            PreApproveData(activityFeedUI.preApproveData)
        preApproveData.isGiveSomthing = "0"
        preApproveData.isGatepassDirectEdit = "0"
        preApproveData.dailyHelpName = activityFeedUI.name
        preApproveData.dailyHelpTypeName = activityFeedUI.personnelSubtypeTitle
        preApproveData.cardType = activityFeedUI.cardType
        // guestPic wins when present and mainPic is the fallback. With both null, profileImage
        // keeps whatever the constructor set. Both onGatePass branches pick the picture the same
        // way.
        if (activityFeedUI.guestPic != null) preApproveData.profileImage = activityFeedUI.guestPic
        else if (activityFeedUI.mainPic != null) preApproveData.profileImage =
            activityFeedUI.mainPic
        hostFragment.commonBaseViewModel.setPreApproveData(preApproveData)
    }

    /**
     * Acts only on the first display media item, matching its mediaType string against MediaType
     * constant names. A null or empty list, or a type that matches none of the three names, does
     * nothing and logs nothing.
     */
    override fun onRefresh(activityFeedUI: ActivityFeedUI) {
        val displayMedias: List<FeedMedia>? = activityFeedUI.getDisplayMedia()
        if (displayMedias != null) {
            // Together with the null check above, this makes sure get(0) below has an element to
            // read.
            if (!displayMedias.isNullOrEmpty()) {
                val displayMedia: FeedMedia = displayMedias.get(0)
                // Hands only the embedded id to the shared helper; the media link is not used for
                // this type.
                if (SelriVoConstant.MediaType.VIDEO_YOUTUBE.name == displayMedia.mediaType) {
                    CommonUtility.openYoutubeVideo(hostFragment.requireContext(), displayMedia.embeddId)
                } else if (SelriVoConstant.MediaType.VIDEO_HOSTED.name == displayMedia.mediaType) {
                    try {
                        // A hosted video goes out as an ACTION_VIEW intent with the fixed type
                        // video/mp4, whatever the link's real format. Only apps registered for
                        // that MIME type are offered.
                        val intent = Intent(Intent.ACTION_VIEW)
                        val uri: Uri = Uri.parse(displayMedia.mediaLink)
                        intent.setDataAndType(uri, "video/mp4")
                        // resolveActivity returns null when no installed app handles the intent.
                        // In that case a toast is shown instead of calling startActivity.
                        if (intent.resolveActivity(hostFragment.requireActivity().getPackageManager()) == null) {
                            // no app can play the video
                            Toast.makeText(
                                hostFragment.getHostActivity(),
                                "Could not find any application for playing a video!",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else
                            hostFragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // An ActivityNotFoundException from startActivity is also caught. It is
                        // logged at warn level and shows the same toast as the resolveActivity
                        // check.
                        Log.warn("ActivityFeedFragment", e.message, e)
                        Toast.makeText(
                            hostFragment.getHostActivity(),
                            "Could not find any application for playing a video!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (SelriVoConstant.MediaType.IMAGE.name == displayMedia.mediaType) {
                    // Images ignore the media item itself. The slideshow opens for the whole card,
                    // and only when its slideshow list is non-null and holds at least one slide.
                    val imageSlidersData: ArrayList<ImageSlide>? = activityFeedUI.getSlideShowsData()
                    if (imageSlidersData != null) {
                        if ((imageSlidersData.size > 0)) hostFragment.showSlideShows(activityFeedUI)
                    }
                }
            }
        }
    }

    /**
     * Hands FragmentData built from "1" and the host's flat to setSecondaryFragment;
     * onTestNotification passes the same kind of data to setPrimaryFragment. EDUCATION cards
     * report their title, others their statusText, both with "test voice call".
     */
    override fun onTestVoiceCall(activity: ActivityFeedUI, button: Buttons) {
        val activityFeedDataResponse =
            FragmentData("1", hostFragment.flat)
        hostFragment.commonBaseViewModel.setSecondaryFragment(activityFeedDataResponse)
        if (SelriVoConstant.CardType.EDUCATION == activity.cardType) hostFragment.logActivityEvent(
            activity.cardType.toString().lowercase(Locale.getDefault()),
            if (activity.title == null) null else activity.title.lowercase(
                Locale.getDefault()
            ),
            "test voice call"
        ) else hostFragment.logActivityEvent(
            activity.cardType.toString().lowercase(Locale.getDefault()),
            if (activity.statusText == null) null else activity.statusText.lowercase(
                Locale.getDefault()
            ),
            "test voice call"
        )
    }

    /**
     * Uses the same token-gated web view path as onParticipate and differs only in the logged
     * label "onPaymentsNow".
     */
    override fun onPayNow(activityFeed: ActivityFeedUI, button: Buttons) {
        if (!TextUtils.isEmpty(hostFragment.accessToken)) {
            hostFragment.startActivity(
                CustomWebviewActivity.createIntentWithAuth(
                    hostFragment.requireContext(),
                    button.link, "Authorization", hostFragment.accessToken,
                    "ApartmentFragment"
                )
            )
        }
        hostFragment.logActivityEvent(
            activityFeed.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeed.statusText == null) null else activityFeed.statusText.lowercase(
                Locale.getDefault()
            ),
            "onPaymentsNow"
        )
    }

    /**
     * Shows only a green toast with the privacy message. No number is dialled and no event is
     * logged, unlike onCallVisitor.
     */
    override fun onCall(activityFeed: ActivityFeedUI, button: Buttons) {
        CommonUtility.showGreenToastWithBackground(
            hostFragment.requireContext().getString(R.string.privacy_call_msg)
        )
    }


    /**
     * Builds a share message and hands it to PlayUtils.shareText. The text is the title-cased
     * profile name, then an invitation sentence, then a fixed download link. A loaded user profile
     * is required, since the name is read with !!.
     */
    override fun onInvite(activityFeedUI: ActivityFeedUI, button: Buttons) {
        var message = StringBuilder()
        val userProfile
                = AppController.getInstance().userProfile
        message.append(CommonUtility.toTitleCase(userProfile!!.name))
        // With a flat, the sentence adds the building, flat and society names, each followed by a
        // space, with a period after the society. Without a flat, the sentence ends right after
        // the app's name.
        if (hostFragment.flat == null) message.append(" has invited you to download the Residio. ") else {
            message.append(" has invited you to download the Residio for ")
            message.append(hostFragment.flat!!.buildingName).append(" ")
            message.append(hostFragment.flat!!.flatName).append(" ")
            message.append(hostFragment.flat!!.societyName).append(". ")
        }
        // The link is appended after either sentence form, so it always ends the message.
        message.append("Get the Residio app from: ").append("https://invite.example/app")
        PlayUtils.shareText(
            hostFragment.requireActivity(),
            message.toString()
        )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "invite to residio"
        )
    }

    /**
     * Only EDUCATION cards react. With no warning popup, or a popup value other than CONFIRM, the
     * request is sent right away. With CONFIRM, a Yes/Cancel dialog opens and
     * MaybeLaterDialogListener gets the host and the card for the follow-up. The "not now" event
     * is logged in all three cases, including before the dialog is answered.
     */
    override fun onMaybeLater(activityFeedUI: ActivityFeedUI, button: Buttons) {
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) {
            if (button.buttonWarningPopup == null) {
                // Each request in this class that goes through activityFeedViewModel comes right
                // after showErrorScreen(true, null), in this order.
                hostFragment.showErrorScreen(true, null)
                // The request carries only the card's cardId and societyId.
                hostFragment.activityFeedViewModel.sendDorriVanRequest(activityFeedUI.cardId, activityFeedUI.societyId)
            } else if (button.buttonWarningPopup.equals("CONFIRM", ignoreCase = true)) {
                val dailogTitle = hostFragment.getString(R.string.setup_eintercom_dailog_title)
                val dailogMessage = hostFragment.getString(R.string.setup_eintercom_dailog_message)
                hostFragment.showCustomAlertDialog(
                    hostFragment.getHostActivity(), dailogTitle, dailogMessage,
                    "Yes",
                    "Cancel", MaybeLaterDialogListener(hostFragment, activityFeedUI)
                )
            } else {
                // Any other popup value behaves exactly like the null case.
                hostFragment.showErrorScreen(true, null)
                hostFragment.activityFeedViewModel.sendDorriVanRequest(activityFeedUI.cardId, activityFeedUI.societyId)
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                    Locale.getDefault()
                ),
                "not now"
            )
        }
    }

    /**
     * Two button types lead to the gate pass flow, each with its own flag set for the shared view
     * model. GIVEGATEPASS sets isGiveSomthing "1", isEditableGatepass "0" and isGatepassDirectEdit
     * "0". EDITGATEPASS sets them to "0", "1" and "1". Any other button type does nothing.
     */
    override fun onGatePass(activityFeedUI: ActivityFeedUI, button: Buttons) {
        if (SelriVoConstant.ActionType.GIVEGATEPASS == button.type) {
            // A new object is built rather than starting from the card's data, so the button's
            // actionId becomes the passcode and no card pre-approval data is needed.
            val preApproveData = PreApproveData()
            preApproveData.passcode = button.actionId
            preApproveData.isGiveSomthing = "1"
            preApproveData.isEditableGatepass = "0"
            preApproveData.isGatepassDirectEdit = "0"
            preApproveData.dailyHelpName = activityFeedUI.name
            preApproveData.dailyHelpTypeName = activityFeedUI.personnelSubtypeTitle
            preApproveData.cardType = activityFeedUI.cardType
            if (activityFeedUI.guestPic != null) preApproveData.profileImage =
                activityFeedUI.guestPic
            else if (activityFeedUI.mainPic != null) preApproveData.profileImage =
                activityFeedUI.mainPic
            hostFragment.commonBaseViewModel.setPreApproveData(preApproveData)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "Give Something"
            )
        } else if (SelriVoConstant.ActionType.EDITGATEPASS == button.type) {
            // Editing, unlike giving, starts from the card's pre-approval data and returns early,
            // without logging, when there is none.
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = PreApproveData(activityFeedUI.preApproveData)
            preApproveData.isGiveSomthing = "0"
            preApproveData.isGatepassDirectEdit = "1"
            preApproveData.isEditableGatepass = "1"
            preApproveData.dailyHelpName = activityFeedUI.name
            preApproveData.dailyHelpTypeName = activityFeedUI.personnelSubtypeTitle
            preApproveData.cardType = activityFeedUI.cardType
            if (activityFeedUI.guestPic != null) preApproveData.profileImage =
                activityFeedUI.guestPic
            else if (activityFeedUI.mainPic != null) preApproveData.profileImage =
                activityFeedUI.mainPic
            hostFragment.commonBaseViewModel.setPreApproveData(preApproveData)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "edit gatepass"
            )
        }
    }

    /**
     * Sends the response code "L" for this card to its replyToUrl, identified by validationId,
     * with the fixed source tag. onDescriptionLogs repeats this exact sequence, event label
     * included.
     */
    override fun onLeaveAtGate(
        activityFeedUI: ActivityFeedUI,
        buttons: Buttons
    ) {
        // Because of this guard, the ?. on replyToUrl below always finds an object.
        if (activityFeedUI.preApproveData == null) return
        hostFragment.showErrorScreen(true, null)
        hostFragment.activityFeedViewModel.respondToNotification(
            activityFeedUI.preApproveData?.replyToUrl, activityFeedUI.validationId, "L",
            "ActivityFeedFragment"
        )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "onLeaveAtGate"
        )
    }

    /**
     * Sends the response code "A" to the card's replyToUrl, logs "allow", then stores a three-part
     * analytics action chosen by card type. Example: a CAB card stores
     * mg_selected_allow_cab_from_card, cab_card, mg_cabcard. A VISITORS card shares the visiting
     * help set with DAILYHELP. Any type not listed gets the "other" set.
     */
    override fun onApprove(activityFeedUI: ActivityFeedUI, button: Buttons) {
        // This check runs before the analytics set is chosen, so a card without data records
        // nothing at all.
        if (activityFeedUI.preApproveData == null) return
        // analytics event name, category and label for the card type
        val analyticsParams = arrayOfNulls<String>(3)
        // ECOM and DELIVERY share one set, so the stored analytics do not tell them apart.
        if (SelriVoConstant.CardType.ECOM == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
        ) {
            analyticsParams[0] = "mg_selected_allow_delivery_from_card"
            analyticsParams[1] = "delivery_card"
            analyticsParams[2] = "mg_deliverycard"
        } else if (SelriVoConstant.CardType.CAB == activityFeedUI.cardType) {
            analyticsParams[0] = "mg_selected_allow_cab_from_card"
            analyticsParams[1] = "cab_card"
            analyticsParams[2] = "mg_cabcard"
        } else if (SelriVoConstant.CardType.DAILYHELP == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
        ) {
            analyticsParams[0] = "mg_selected_allow_visiting_help_from_card"
            analyticsParams[1] = "visiting_help_card"
            analyticsParams[2] = "mg_visitinghelpcard"
        } else if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            analyticsParams[0] = "mg_selected_allow_guest_from_card"
            analyticsParams[1] = "guest_card"
            analyticsParams[2] = "mg_guestcard"
        } else {
            analyticsParams[0] = "mg_selected_allow_other_approval"
            analyticsParams[1] = "other_card"
            analyticsParams[2] = "mg_othercard"
        }
        // Follows the same showErrorScreen-then-request order as the other feed responses.
        hostFragment.showErrorScreen(true, null)
        hostFragment.activityFeedViewModel.respondToNotification(
            activityFeedUI.preApproveData!!.replyToUrl, activityFeedUI.validationId, "A",
            "ActivityFeedFragment"
        )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "allow"
        )
        // Every branch above fills all three array slots, so no null from arrayOfNulls reaches
        // this call.
        CommonUtility.saveAnalyticsAction(analyticsParams[0], analyticsParams[1], analyticsParams[2])
    }

    /**
     * Requests the ecom retail screen with the host's screenTag, but only when the host has a
     * flat. The "always allow" event is logged either way. onDescriptionEntryExit does the same.
     */
    override fun onAlwaysAllow(activityFeed: ActivityFeedUI, button: Buttons) {
        if (hostFragment.flat != null) hostFragment.navigationViewModel.navigationLiveData.postValue(
            EcomRetailModel(
                hostFragment.screenTag, hostFragment.requireActivity(), hostFragment.flat
            )
        )
        hostFragment.logActivityEvent(
            activityFeed.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeed.statusText == null) null else activityFeed.statusText.lowercase(
                Locale.getDefault()
            ),
            "always allow"
        )
    }

    /**
     * The deny request is not sent here. A Deny/Cancel dialog appears, and DenyDialogListener gets
     * the host, the card and this callback object. Nothing is logged at this point.
     */
    override fun onDeny(activityFeedUI: ActivityFeedUI, button: Buttons) {
        // Cards without pre-approval data get no dialog.
        if (activityFeedUI.preApproveData == null) return
        val dailogTitle = hostFragment.getString(R.string.dialog_title_confirm_deny)
        val dailogMessage = hostFragment.getString(R.string.dialog_desc_confirm_deny)
        hostFragment.showCustomAlertDialog(
            hostFragment.getHostActivity(),
            dailogTitle, dailogMessage, "Deny", "Cancel",
            DenyDialogListener(hostFragment, activityFeedUI, this)
        )
    }


    /**
     * Runs the same steps as onAlwaysAllow, including the "always allow" label, but is triggered
     * from a card description instead of a button.
     */
    override fun onDescriptionEntryExit(
        activityFeedUI: ActivityFeedUI,
        descriptionPojo: DescriptionPojo
    ) {
        if (hostFragment.flat != null) hostFragment.navigationViewModel.navigationLiveData.postValue(
            EcomRetailModel(
                hostFragment.screenTag, hostFragment.requireActivity(), hostFragment.flat
            )
        )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "always allow"
        )
    }

    /**
     * Identical to onLeaveAtGate: response code "L", the same tag and the same "onLeaveAtGate"
     * event label.
     */
    override fun onDescriptionLogs(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
        if (activityFeedUI.preApproveData == null) return
        hostFragment.showErrorScreen(true, null)
        hostFragment.activityFeedViewModel.respondToNotification(
            activityFeedUI.preApproveData?.replyToUrl, activityFeedUI.validationId, "L",
            "ActivityFeedFragment"
        )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "onLeaveAtGate"
        )
    }

    /**
     * Asks for confirmation before marking a wrong entry. The two checks are separate ifs, but
     * ECOM is not in the first list, so at most one dialog opens; types in neither list get
     * nothing. The two listener constructors take the description and the card in opposite orders.
     */
    override fun onDescriptionRemove(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
        if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType
            || SelriVoConstant.CardType.CAB == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
            || SelriVoConstant.CardType.MOVEIN == activityFeedUI.cardType
            || SelriVoConstant.CardType.MOVEOUT == activityFeedUI.cardType
        ) {
            val dailogTitle = hostFragment.getString(R.string.dialog_title_wrong_entry)
            val noData = hostFragment.getString(R.string.dialog_desc_wrong_entry)
            // This dialog is built on requireContext(), while the ECOM one below uses
            // getHostActivity().
            hostFragment.showCustomAlertDialog(
                hostFragment.requireContext(),
                dailogTitle, noData, "Mark", "Cancel",
                MarkWrongEntryDialogListener(hostFragment, descriptionPojo, activityFeedUI)
            )
        }
        if (SelriVoConstant.CardType.ECOM == activityFeedUI.cardType) {
            val dailogTitle = hostFragment.getString(R.string.dialog_title_wrong_entry)
            val noData = hostFragment.getString(R.string.dialog_desc_wrong_entry)
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(), dailogTitle, noData, "Mark", "Cancel",
                MarkWrongEntryStatusDialogListener(hostFragment, activityFeedUI, descriptionPojo)
            )
        }
    }

    /**
     * Requests the add family screen with no preset member and a flag computed from the host's
     * flat. The flag, named isGuard here, is true only when both CommonUtility checks pass; with
     * no flat, both checks receive null. EDUCATION cards log their title with "add family", others
     * their statusText.
     */
    override fun onAddFamily(
        activityFeedUI: ActivityFeedUI,
        button: Buttons
    ) {
        // The two checks read different fields of the flat: occupantt for the first and occupants
        // for the second.
        val isGuard = CommonUtility.isSpecialRegType(hostFragment.flat?.occupantt)
                && CommonUtility.isRegTypeOwnerGroup(hostFragment.flat?.occupants)
        hostFragment.navigationViewModel.navigationLiveData.postValue(
            AddFamilyModel("ActivityFeedFragment", hostFragment.requireActivity(), null, isGuard, hostFragment.flat)
        )

        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                Locale.getDefault()
            ),
            "add family"
        ) else hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ), "add family"
        )
    }

    /**
     * Only reports the host's flat through setFlatChanged, then logs "add secondary number".
     */
    override fun onAddSecondaryNumber(
        activityFeedUI: ActivityFeedUI,
        button: Buttons
    ) {
        hostFragment.commonBaseViewModel.setFlatChanged(hostFragment.flat)
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                Locale.getDefault()
            ),
            "add secondary number"
        ) else hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "add secondary number"
        )
    }

    /**
     * Opens url in the web view as a POST whose body is a form-encoded string of the profile's key
     * and ids. Each value goes through URLEncoder with UTF-8, which turns spaces into + and other
     * reserved characters into %XX. Example body:
     * access-key=k1&societyid=s1&appVersion=4.2.0&deviceType=N&userid=u1, with &flatid=... and
     * &is_kairos_enabled=... added when a real flat is set.
     */
    override fun onBrowseByIdPost(activityFeed: ActivityFeedUI, url: String) {
        var mobile: String
        try {
            // Both profile reads use !!, so this path needs a loaded user profile.
            val accessKey: String = AppController.getInstance().userProfile!!.apiKey
            val accessKeyParse = URLEncoder.encode(accessKey, StandardCharsets.UTF_8.name())
            val societyId = hostFragment.flat?.societyid
            // A missing flat or society id is sent as an empty value, giving "societyid=" in the
            // body.
            val societyIdParsed = URLEncoder.encode(societyId ?: "", StandardCharsets.UTF_8.name())
            // Encoding leaves "4.2.0" and "N" unchanged, because letters, digits and dots are not
            // escaped.
            val appVersion = URLEncoder.encode("4.2.0", StandardCharsets.UTF_8.name())
            val deviceType = URLEncoder.encode("N", StandardCharsets.UTF_8.name())
            val userid: String = AppController.getInstance().userProfile!!.userid
            // The user id is held in the variable named mobile and sent under the key userid.
            mobile = URLEncoder.encode(userid, StandardCharsets.UTF_8.name())
            var postData = ("access-key=" + accessKeyParse + "&societyid=" + societyIdParsed + "&appVersion=" + appVersion
                    + "&deviceType=" + deviceType + "&userid=" + mobile)
            // flat details are only sent for a real flat
            if (hostFragment.flat != null && "-1" != hostFragment.flat!!.flatId) {
                // flatid and is_kairos_enabled are added only after the check above.
                // is_kairos_enabled carries the text form of enable_kairo, where a Kotlin null
                // would become the string "null".
                postData += ("&flatid=" + URLEncoder.encode(hostFragment.flat?.flatId, StandardCharsets.UTF_8.name()))
                postData += ("&is_kairos_enabled=" + URLEncoder.encode(
                    (hostFragment.flat?.enable_kairo).toString(),
                    StandardCharsets.UTF_8.name()
                ))
            }
            // The POST intent gets the body as one string. No token is passed, unlike the
            // token-gated web view handlers.
            hostFragment.startActivity(
                CustomWebviewActivity.createPostDataIntent(
                    hostFragment.requireContext(),
                    url, postData
                )
            )
        } catch (e: UnsupportedEncodingException) {
            // When encoding fails, the error is logged, a toast is shown and no page opens.
            Log.error("ActivityFeedFragment", e.message)
            CommonUtility.showCompleteToast(hostFragment.requireContext().resources.getString(R.string.error_encoding_data))
        }
    }

    /**
     * Hands FragmentData("1", flat) to setPrimaryFragment, then logs "test notification", using
     * the title for EDUCATION cards and statusText for others.
     */
    override fun onTestNotification(activityFeedUI: ActivityFeedUI, button: Buttons) {
        val activityFeedDataResponse =
            FragmentData("1", hostFragment.flat)
        hostFragment.commonBaseViewModel.setPrimaryFragment(activityFeedDataResponse)
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                Locale.getDefault()
            ),
            "test notification"
        ) else hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "test notification"
        )
    }

    /**
     * Sends a reminder for the host's flat; with no flat, nothing is sent or logged. A flatId of
     * "-1" makes the request use tempFlatId instead of flatId. Both calls pass the profile's
     * userid, which is null when no profile is loaded.
     */
    override fun onSendReminder(
        activityFeedUI: ActivityFeedUI,
        button: Buttons
    ) {
        val flat = hostFragment.flat
        if (flat != null) {
            // Example: flatId "-1" with tempFlatId "t9" sends "t9"; flatId "42" sends "42".
            if ("-1" == flat.flatId) {
                hostFragment.showErrorScreen(true, null)
                hostFragment.activityFeedViewModel.sendReminder(
                    AppController.getInstance().userProfile?.userid, hostFragment.flat?.tempFlatId
                )
            } else {
                hostFragment.showErrorScreen(true, null)
                hostFragment.activityFeedViewModel.sendReminder(
                    AppController.getInstance().userProfile?.userid,
                    hostFragment.flat?.flatId
                )
            }
            if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                    Locale.getDefault()
                ),
                "send a reminder"
            ) else hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "send a reminder"
            )
        }
    }

    /**
     * Only PROVIDER and DAILYHELP cards open the payment details screen. It gets a HelpProfilePojo
     * built from the card's tableId, title, mainPic, passcode and subtype, under the extra key
     * "mHelpProfile". No event is logged.
     */
    override fun onPayDues(activity: ActivityFeedUI, button: Buttons) {
        if (SelriVoConstant.CardType.PROVIDER == activity.cardType || SelriVoConstant.CardType.DAILYHELP == activity.cardType) {
            val paymentDetailsIntent = Intent(hostFragment.getHostActivity(), PaymentDetailsActivity::class.java)
            val helpProfilePojo = HelpProfilePojo()
            helpProfilePojo.setDhelpid(activity.tableId)
            helpProfilePojo.setDhelpname(activity.title)
            helpProfilePojo.setDimage(activity.mainPic)
            helpProfilePojo.passcode = activity.passcode
            helpProfilePojo.setDhelptypename(activity.personnelSubtypeTitle)
            paymentDetailsIntent.putExtra("mHelpProfile", helpProfilePojo)
            hostFragment.startActivity(paymentDetailsIntent)
        }
    }

    /**
     * Uses the same token-gated web view path as onParticipate, logged as "onViewDetails".
     */
    override fun onViewErpDetails(
        activity: ActivityFeedUI,
        button: Buttons
    ) {
        if (!TextUtils.isEmpty(hostFragment.accessToken)) {
            hostFragment.startActivity(
                CustomWebviewActivity.createIntentWithAuth(
                    hostFragment.requireContext(),
                    button.link, "Authorization", hostFragment.accessToken,
                    "ApartmentFragment"
                )
            )
        }
        hostFragment.logActivityEvent(
            activity.cardType.toString().lowercase(Locale.getDefault()),
            if (activity.statusText == null) null else activity.statusText.lowercase(
                Locale.getDefault()
            ),
            "onViewDetails"
        )
    }

    /**
     * Picks the local services entry screen by the flat's isPassportEnabled flag. Exactly "1"
     * opens the category list. Anything else, including no flat or a null flag, opens the start
     * screen. onExtraAction's LOCALSERVICESCREEN branch uses the same rule.
     */
    override fun onAddDailyHelp(activityFeedUI: ActivityFeedUI, button: Buttons) {
        val intentToDailyHelp: Intent = if (("1" == hostFragment.flat?.isPassportEnabled)) {
            Intent(hostFragment.requireContext(), LocalServicesCategoryListActivity::class.java)
        } else {
            Intent(hostFragment.requireContext(), LocalServicesStartActivity::class.java)
        }
        hostFragment.startActivity(intentToDailyHelp)
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                Locale.getDefault()
            ),
            "add daily help"
        ) else hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "add daily help"
        )
    }

    /**
     * Has two routes. A button with a link opens it in the token-gated web view, and nothing opens
     * without a token. A button without a link names a screen in actionId. The "switch screen"
     * event is logged after either route, including the store fallback.
     */
    override fun onExtraAction(activity: ActivityFeedUI, button: Buttons) {
        if (button.link != null) {
            if (!TextUtils.isEmpty(hostFragment.accessToken)) {
                hostFragment.startActivity(
                    CustomWebviewActivity.createIntentWithAuth(
                        hostFragment.requireContext(), button.link, "Authorization",
                        hostFragment.accessToken, "ApartmentFragment"
                    )
                )
            }
        } else {
            try {
                // valueOf needs the exact constant name, case included. "SETTINGSSCREEN" matches,
                // but "settingsScreen" throws IllegalArgumentException, which the catch below
                // turns into a log line and the store fallback.
                when (SelriVoConstant.ScreenNavigation.valueOf(button.actionId)) {
                    SelriVoConstant.ScreenNavigation.SETTINGSSCREEN -> {
                        hostFragment.startActivity(
                            SettingsActivity.createIntent(hostFragment.getHostActivity(), null)
                        )
                    }
                    SelriVoConstant.ScreenNavigation.FEEDBACK -> {
                        hostFragment.navigationViewModel.navigationLiveData.postValue(
                            FeedbackModel(
                                "ActivityFeedFragment",
                                hostFragment.requireActivity(),
                                hostFragment.flat
                            )
                        )
                    }
                    // Unlike onAlwaysAllow, the retail screen is requested here even when the host
                    // has no flat; the model then carries null.
                    SelriVoConstant.ScreenNavigation.VALIDATEDSCREEN -> {
                        hostFragment.navigationViewModel.navigationLiveData.postValue(
                            EcomRetailModel(
                                hostFragment.screenTag, hostFragment.requireActivity(), hostFragment.flat
                            )
                        )
                    }
                    SelriVoConstant.ScreenNavigation.WHOSCREEN -> {
                        hostFragment.startActivity(
                            Intent(hostFragment.getHostActivity(),
                                HowItWorksActivity::class.java)
                        )
                    }
                    SelriVoConstant.ScreenNavigation.HELPSCREEN -> {
                        hostFragment.startActivity(
                            WebviewActivity.createIntent(
                                hostFragment.requireContext(), "https://help.example",
                                hostFragment.requireContext().getResources().getString(R.string.action_FAQs)
                            )
                        )
                    }
                    // All five household constants open HouseHoldActivity the same way, with
                    // nothing passed to say which one was chosen.
                    SelriVoConstant.ScreenNavigation.HOUSEHOLDSCREEN,
                    SelriVoConstant.ScreenNavigation.HOUSEHOLDDAILYHELPSCREEN,
                    SelriVoConstant.ScreenNavigation.HOUSEHOLDVEHICLESCREEN,
                    SelriVoConstant.ScreenNavigation.HOUSEHOLDFREQUENTENTRYSCREEN,
                    SelriVoConstant.ScreenNavigation.HOUSEHOLDFREQUENTGUESTSCREEN -> {
                        hostFragment.startActivity(
                            HouseHoldActivity.buildIntent(hostFragment.requireContext())
                        )
                    }
                    SelriVoConstant.ScreenNavigation.NOTIFICATIONSETTINGSSCREEN -> {
                        val intent = Intent(
                            hostFragment.getHostActivity(),
                            NotificationSettingActivity::class.java
                        )
                        hostFragment.startActivity(intent)
                    }
                    // Does the same as onTestNotification but logs no label of its own.
                    SelriVoConstant.ScreenNavigation.INTERCOMSETUPSCREEN -> {
                        val activityFeedDataResponse = FragmentData("1", hostFragment.flat)
                        hostFragment.commonBaseViewModel.setPrimaryFragment(activityFeedDataResponse)
                    }
                    SelriVoConstant.ScreenNavigation.LOCALSERVICESCREEN -> {
                        val intentToDailyHelp = if (("1" == hostFragment.flat?.isPassportEnabled)) Intent(
                            hostFragment.requireContext(), LocalServicesCategoryListActivity::class.java
                        ) else Intent(hostFragment.requireContext(), LocalServicesStartActivity::class.java)
                        hostFragment.startActivity(intentToDailyHelp)
                    }
                    SelriVoConstant.ScreenNavigation.RESIDENTSCREEN -> {
                        hostFragment.startActivity(Intent(hostFragment.requireContext(), ResDirCatalogActivity::class.java))
                    }
                    // Reads societyid and flatId through !!, so this constant needs the host to
                    // have a flat.
                    SelriVoConstant.ScreenNavigation.NOTICEBOARDSCREEN -> {
                        NoticeRedirectionUtil.openNoticeListing(
                            hostFragment.requireContext(), NoticeScreenReference.COMMUNITY,
                            hostFragment.flat!!.societyid, hostFragment.flat!!.flatId
                        )
                    }
                    // The emergency number model gets 0 and the flat's residentToGuardCalling
                    // value, which is null when there is no flat.
                    SelriVoConstant.ScreenNavigation.EMERGENCTCONTACTSCREEN -> {
                        hostFragment.navigationViewModel.navigationLiveData.postValue(
                            EmergencyNumberModel(
                                "ActivityFeedFragment", hostFragment.requireActivity(),
                                0, hostFragment.flat?.residentToGuardCalling
                            )
                        )
                    }
                    // Builds the same Dhelp request as onRateNow, without onRateNow's activity
                    // event and metric.
                    SelriVoConstant.ScreenNavigation.RATENOWSCREEN -> {
                        val dhelpProfile = Dhelp(
                            activity.tableId, activity.title,
                            hostFragment.flat?.isPassportEnabled
                        )
                        dhelpProfile.setDhelpimage(activity.mainPic)
                        dhelpProfile.setIsPassportEnabled(hostFragment.flat?.isPassportEnabled)
                        hostFragment.commonBaseViewModel.setHelpRequest(dhelpProfile)
                    }
                    else -> {}
                }
            } catch (e: IllegalArgumentException) {
                // The exception message is logged at info level, then PlayUtils opens its store
                // fallback on the host activity.
                Log.info("ActivityFeedFragment", e.message)
                PlayUtils.openPlayStoreFallback(hostFragment.getHostActivity())
            }
        }
        hostFragment.logActivityEvent(
            activity.cardType.toString().lowercase(Locale.getDefault()),
            if (activity.statusText == null) null else activity.statusText.lowercase(
                Locale.getDefault()
            ),
            "switch screen"
        )
    }

    /**
     * Only EDUCATION cards react: the card's slideshow opens and "show me how" is logged with the
     * title. Other types ignore the button.
     */
    override fun onViewDetails(
        activityFeedUI: ActivityFeedUI,
        button: Buttons
    ) {
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) {
            hostFragment.showSlideShows(activityFeedUI)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                    Locale.getDefault()
                ),
                "show me how"
            )
        }
    }

    /**
     * Extends an invite. Non-guest types reopen the approval screen with the card's data stored on
     * the host; guests go to one of the two guest editors. Other card types do nothing. The
     * VISITORS test uses ===, which compares identity; for enum constants that gives the same
     * result as ==.
     */
    override fun onExtendValidity(
        activityFeedUI: ActivityFeedUI,
        buttons: Buttons
    ) {
        val preApproveType = SelriVoConstant.CardType.CAB
        if (preApproveType == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS === activityFeedUI.cardType
            || SelriVoConstant.CardType.ECOM == activityFeedUI.cardType
            || SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType
        ) {
            if (activityFeedUI.preApproveData == null) return
            // Stores the constructed data on the host before navigating, replacing any earlier
            // value. The event label is "re-invite", the same as in onReinvite.
            hostFragment.preApproveData = PreApproveData(activityFeedUI.preApproveData)
            hostFragment.preApproveData?.cardType = activityFeedUI.cardType
            hostFragment.openApprovalScreen(hostFragment.preApproveData!!)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "re-invite"
            )
        } else if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) {
                return
            }
            // Unlike onReinvite, the guest branch here starts from the card's own data.
            hostFragment.preApproveData = PreApproveData(activityFeedUI.preApproveData)
            if ("R" == activityFeedUI.preApproveType) {
                // Stored start and end are multiplied by 1000 into milliseconds; a stored
                // 1,700,000,000 becomes 1,700,000,000,000. There are three outcomes. A start
                // falling today moves to now and keeps its end. An earlier start moves to now and
                // gets a fresh 30-day end. A later start keeps both values.
                hostFragment.startTimeMillis = hostFragment.preApproveData!!.startTime * 1000
                hostFragment.endTimeMillis = hostFragment.preApproveData!!.endTime * 1000
                if (CommonUtility.isToday(hostFragment.startTimeMillis)) hostFragment.startTimeMillis =
                    System.currentTimeMillis() else if (CommonUtility.isDateBefore(
                        hostFragment.startTimeMillis, System.currentTimeMillis()
                    )
                ) {
                    hostFragment.startTimeMillis = System.currentTimeMillis()
                    // valid for 30 days
                    hostFragment.endTimeMillis = hostFragment.startTimeMillis + 2592000000L
                }
                // This editor call takes no pre-approval data, while onEdit's and onChangeDate's
                // matching calls pass it.
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    EditFrequentGuestModel(
                        "ActivityFeedFragment",
                        hostFragment.requireActivity(),
                        hostFragment.startTimeMillis,
                        hostFragment.endTimeMillis,
                        activityFeedUI.gatheringId, hostFragment.flat
                    )
                )
            } else {
                // The editor gets the invite time in milliseconds under "inviteInfo", and null in
                // place of pre-approval data.
                val dialogFragmentData =
                    CalendarDialogData("inviteInfo", hostFragment.preApproveData!!.inviteTime * 1000)
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    GuestOnceAdvanceEditModel(
                        "ActivityFeedFragment", hostFragment.requireActivity(),
                        dialogFragmentData, null, activityFeedUI.gatheringId, hostFragment.flat
                    )
                )
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "re-invite"
            )
        }
    }

    /**
     * Edits an invite. For CAB, DELIVERY, VISITORS, ECOM and PARCEL, a local object goes to the
     * approval screen and, unlike onReinvite, is not stored on the host. GUEST applies the same
     * date rules as onExtendValidity. DEPENDENT opens the kid pre-approval editor for the card's
     * gmid.
     */
    override fun onEdit(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        val preApproveType = SelriVoConstant.CardType.CAB
        if (preApproveType == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
            || SelriVoConstant.CardType.ECOM == activityFeedUI.cardType
            || SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType
        ) {
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = PreApproveData(activityFeedUI.preApproveData)
            preApproveData.cardType = activityFeedUI.cardType
            hostFragment.openApprovalScreen(preApproveData)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "edit"
            )
        } else if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) {
                return
            }
            hostFragment.preApproveData = PreApproveData(activityFeedUI.preApproveData)
            // Applies the same three-way start adjustment as onExtendValidity: today moves to now,
            // past moves to now with a fresh 30-day end, future stays as it is.
            if ("R" == activityFeedUI.preApproveType) {
                hostFragment.startTimeMillis = hostFragment.preApproveData!!.startTime * 1000
                hostFragment.endTimeMillis = hostFragment.preApproveData!!.endTime * 1000
                if (CommonUtility.isToday(hostFragment.startTimeMillis)) hostFragment.startTimeMillis =
                    System.currentTimeMillis() else if (CommonUtility.isDateBefore(
                        hostFragment.startTimeMillis, System.currentTimeMillis()
                    )
                ) {
                    hostFragment.startTimeMillis = System.currentTimeMillis()
                    // valid for 30 days
                    hostFragment.endTimeMillis = hostFragment.startTimeMillis + 2592000000L
                }
                // This editor call gets the host's pre-approval data, as onChangeDate's does and
                // onExtendValidity's does not.
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    EditFrequentGuestModel(
                        "ActivityFeedFragment",
                        hostFragment.requireActivity(),
                        hostFragment.startTimeMillis,
                        hostFragment.endTimeMillis,
                        hostFragment.preApproveData,
                        activityFeedUI.gatheringId, hostFragment.flat
                    )
                )
            } else {
                // Only this handler and onChangeDate pass the trailing true; onReinvite and
                // onExtendValidity use the shorter constructor.
                val dialogFragmentData =
                    CalendarDialogData("inviteInfo", hostFragment.preApproveData!!.inviteTime * 1000)
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    GuestOnceAdvanceEditModel(
                        "ActivityFeedFragment",
                        hostFragment.requireActivity(),
                        dialogFragmentData,
                        hostFragment.preApproveData!!,
                        activityFeedUI.gatheringId,
                        hostFragment.flat,
                        true
                    )
                )
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "edit"
            )
        } else if (SelriVoConstant.CardType.DEPENDENT == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) return
            // gmid is read after the null check, so the kid editor gets whatever id the data
            // holds, possibly null.
            val gatheringId = activityFeedUI.preApproveData!!.gmid
            hostFragment.navigationViewModel.navigationLiveData.postValue(
                KidPreApprovalModel("ActivityFeedFragment", hostFragment.requireActivity(), gatheringId)
            )
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "edit"
            )
        }
    }

    override fun onAllowKidExit(
        activityFeedUI: ActivityFeedUI,
        buttons: Buttons
    ) {
    }

    /**
     * The button's actionId is the address handed to the custom tab helper, which opens it on the
     * host activity.
     */
    override fun onBrowse(activityFeedUI: ActivityFeedUI, button: Buttons) {
        CustomTabHelper.openCustomTab(button.actionId, hostFragment.getHostActivity())
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "browse"
        )
    }

    /**
     * DAILYHELP and PROVIDER cards show an Add/Cancel dialog. AddDailyHelpDialogListener takes the
     * button first, then the host and the card. No event is logged, and other types do nothing.
     */
    override fun onAdd(activityFeedUI: ActivityFeedUI, button: Buttons) {
        if (SelriVoConstant.CardType.DAILYHELP == activityFeedUI.cardType
            || SelriVoConstant.CardType.PROVIDER == activityFeedUI.cardType
        ) {
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(),
                hostFragment.getString(R.string.dailog_title_add_dailyhelp),
                hostFragment.getString(R.string.dailog_desc_add_dailyhelp),
                "Add",
                "Cancel",
                AddDailyHelpDialogListener(button, hostFragment, activityFeedUI)
            )
        }
    }

    /**
     * Shares a guest invite. The invite is rebuilt from the card's data as a one-element
     * Invitation list and handed to GuestShareModel with the host's flat. Without pre-approval
     * data, only the "share" event is logged. Other card types do nothing.
     */
    override fun onShare(activityFeedUI: ActivityFeedUI, button: Buttons) {
        if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            val preApproveData: PreApproveData? = activityFeedUI.getPreApproveData()
            if (preApproveData != null) {
                // The calendar uses an English locale, but the formatter below uses the device's
                // default locale, so the month abbreviation follows the device setting.
                val inviteCal = Calendar.getInstance(Locale.ENGLISH)
                inviteCal.timeInMillis = preApproveData.getInviteTime() * 1000
                // The pattern "dd MMM" gives a two-digit day, a space and a short month name, with
                // no year.
                val date = SimpleDateFormat("dd MMM").format(CalendarDay.from(inviteCal).date)
                val invitations: ArrayList<Invitation> = ArrayList()
                // When isMulti is present and equals 1, the date slot is null; otherwise the
                // formatted date fills it. Start and end times are passed as stored, without the
                // factor of 1000 applied to the invite time above.
                invitations.add(
                    Invitation(
                        preApproveData.getInviteId(),
                        preApproveData.getName(), preApproveData.getMobile(), preApproveData.getPasscode(),
                        null, if ((preApproveData.getIsMulti() != null && preApproveData.getIsMulti()
                                .toInt() == 1)
                        )
                            null
                        else
                            date, preApproveData.getStartTime().toLong(), preApproveData.getEndTime().toLong(),
                        preApproveData.getIsMulti()!!.toInt()
                    )
                )
                // The list always holds exactly the one invite built above.
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    GuestShareModel("ActivityFeedFragment", hostFragment.requireActivity(), invitations, hostFragment.flat)
                )
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "share"
            )
        }
    }

    /**
     * Opens the history screen that fits the card type: attendance for PROVIDER and DAILYHELP,
     * vehicle history for VEHICLE, family exit history for DEPENDENT, and the frequent entry log
     * for the guest-like types. A type in none of these groups only writes the info log line.
     */
    override fun onViewEntryExitLog(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        Log.info("ActivityFeedFragment", "OnEntryExitLog")
        if (SelriVoConstant.CardType.PROVIDER == activityFeedUI.cardType
            || SelriVoConstant.CardType.DAILYHELP == activityFeedUI.cardType
        ) {
            // The help id comes from the button's actionId, not from the card.
            val intent = Intent(
                hostFragment.getHostActivity(),
                DailyHelpAttendanceActivity::class.java
            )
            intent.putExtra(
                "dhelpId",
                buttons.actionId
            )
            intent.putExtra("dhelpName", activityFeedUI.title)
            intent.putExtra(
                "dhelptypename",
                activityFeedUI.personnelSubtypeTitle
            )
            // For daily help, both the activity event and the metric are sent before the screen
            // starts. The other branches start the screen first and log afterwards.
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "check attendance"
            )
            hostFragment.postCustomMetricEvent(
                "my daily help", CommonUtility.buildDailyHelpMap(
                    "attendance", "", "activity feed", null, ""
                )
            )
            hostFragment.startActivity(intent)
        } else if (SelriVoConstant.CardType.VEHICLE == activityFeedUI.cardType) {
            val intent = VehicleHistoryActivity.createIntent(
                hostFragment.getHostActivity(), buttons.actionId,
                activityFeedUI.title
            )
            hostFragment.startActivity(intent)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "entry exit log"
            )
        } else if (SelriVoConstant.CardType.DEPENDENT == activityFeedUI.cardType) {
            // The extras carry the button's actionId and the card's title, passcode and main
            // picture under member keys.
            val intent = Intent(hostFragment.getHostActivity(), FamilyExitHistoryActivity::class.java)
            intent.putExtra("memberId", buttons.actionId)
            intent.putExtra("memberName", activityFeedUI.title)
            intent.putExtra("memberPasscode", activityFeedUI.passcode)
            intent.putExtra("memberImage", activityFeedUI.mainPic)
            hostFragment.startActivity(intent)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "entry exit log"
            )
        } else if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType
            || SelriVoConstant.CardType.CAB == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
        ) {
            // GUEST passes this id as the invitation id, with a share model. The other types pass
            // it in the second id slot, with no share model.
            val invitationId: String? = buttons.actionId

            if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
                // startActivityForResult is called on the host Activity, not the fragment, so the
                // result for request code 1213 goes to the Activity's onActivityResult.
                hostFragment.requireActivity()
                    .startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            hostFragment.getHostActivity(), invitationId, null,
                            CommonUtility.toShareInviteModel(activityFeedUI)
                        ), 1213
                    )
            } else {
                hostFragment.requireActivity()
                    .startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            hostFragment.getHostActivity(), null, invitationId, null
                        ), 1213
                    )
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "entry exit log"
            )
        }
    }

    /**
     * Lets the user pick a new date. For the non-guest types, stime, etime, gmid and inviteId are
     * cleared on a new object before the approval screen opens. GUEST uses one of the two guest
     * editors instead, and DEPENDENT opens the kid editor with no id. Other types do nothing.
     */
    override fun onChangeDate(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        if (SelriVoConstant.CardType.CAB == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
            || SelriVoConstant.CardType.ECOM == activityFeedUI.cardType
            || SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType
        ) {
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = PreApproveData(activityFeedUI.preApproveData)
            preApproveData.stime = null
            preApproveData.etime = null
            preApproveData.gmid = null
            preApproveData.inviteId = null
            preApproveData.cardType = activityFeedUI.cardType
            // This object is local; unlike in the guest branch, the host's preApproveData stays as
            // it was.
            hostFragment.openApprovalScreen(preApproveData)
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "change date"
            )
        } else if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) return
            // This branch assigns a copy of the card's data to the host field. The four fields
            // cleared below are therefore cleared on the copy, not on the card's own object.
            hostFragment.preApproveData = PreApproveData(activityFeedUI.preApproveData)
            hostFragment.preApproveData!!.stime = null
            hostFragment.preApproveData!!.etime = null
            hostFragment.preApproveData!!.gmid = null
            hostFragment.preApproveData!!.inviteId = null
            if ("R" == activityFeedUI.preApproveType) {
                // When preApproveType is "R", the window always restarts from now with a 30-day
                // end, whatever dates it had before, as in onReinvite.
                hostFragment.startTimeMillis = System.currentTimeMillis()
                // valid for 30 days
                hostFragment.endTimeMillis = hostFragment.startTimeMillis + 2592000000L
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    EditFrequentGuestModel(
                        "ActivityFeedFragment",
                        hostFragment.requireActivity(),
                        hostFragment.startTimeMillis,
                        hostFragment.endTimeMillis,
                        hostFragment.preApproveData,
                        activityFeedUI.gatheringId,
                        hostFragment.flat
                    )
                )
            } else {
                // The editor gets the "inviteExpired" key with a time of 0, plus the cleared guest
                // data.
                val dialogFragmentData = CalendarDialogData("inviteExpired", 0)
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    GuestOnceAdvanceEditModel(
                        "ActivityFeedFragment",
                        hostFragment.requireActivity(),
                        dialogFragmentData,
                        hostFragment.preApproveData,
                        activityFeedUI.gatheringId,
                        hostFragment.flat,
                        true
                    )
                )
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "change date"
            )
        } else if (SelriVoConstant.CardType.DEPENDENT == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) return
            // The kid editor gets null here, where onEdit passes the card's gmid.
            hostFragment.navigationViewModel.navigationLiveData.postValue(
                KidPreApprovalModel("ActivityFeedFragment", hostFragment.requireActivity(), null)
            )
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "change date"
            )
        }
    }

    /**
     * Needs the card's pre-approval data, which the host then receives together with a
     * VehicleCount tagged "AddVehicleFragment". onDescriptionClicked's VEHICLE branch makes the
     * same host call with the tag "VehicleDetailFragment".
     */
    override fun onAddVehicle(
        activityFeedUI: ActivityFeedUI,
        button: Buttons
    ) {
        if (activityFeedUI.preApproveData == null) return
        val vehicleCount = VehicleCount()
        vehicleCount.tag = "AddVehicleFragment"
        hostFragment.updateVehicleCount(activityFeedUI.preApproveData, vehicleCount)
        if (SelriVoConstant.CardType.EDUCATION == activityFeedUI.cardType) hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.title == null) null else activityFeedUI.title.lowercase(
                Locale.getDefault()
            ),
            "add vehicle"
        ) else hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "add vehicle"
        )
    }

    /**
     * Dials the number held in the button's actionId and logs "call". For daily help cards it also
     * sends a "my daily help" metric.
     */
    override fun onCallVisitor(activityFeedUI: ActivityFeedUI, button: Buttons) {
        hostFragment.dialPhoneNumber(button.actionId)
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "call"
        )
        // The lowercased type is compared with the constant's name, ignoring case. A type whose
        // text is "DAILYHELP" becomes "dailyhelp" and still matches.
        if ((activityFeedUI.cardType.toString().lowercase(Locale.getDefault()).equals(
                SelriVoConstant.CardType.DAILYHELP.name,
                ignoreCase = true
            ))
        ) {
            hostFragment.postCustomMetricEvent("my daily help", CommonUtility.buildDailyHelpMap(
                "call", "", "household", null, "hired"
            ))
        }
    }

    /**
     * Opens the detail view for a tapped card. Checks run in order and the first match wins:
     * multi-card grouping first, then each card type. A card whose popupDisable is "1" opens
     * nothing, and a type that fits no branch does nothing.
     */
    override fun onDescriptionClicked(activityFeedUI: ActivityFeedUI, position: Int) {
        // The string comparison alone would reject null too; only the exact value "1" stops the
        // tap here.
        if (activityFeedUI.getPopupDisable() != null && "1" == activityFeedUI.getPopupDisable()) return
        // Only a non-null value replaces the host field. When this card has none, the host keeps
        // the value an earlier handler stored, and the multiple-card check below sees that older
        // value.
        if (activityFeedUI.getPreApproveData() != null) hostFragment.preApproveData =
            activityFeedUI.getPreApproveData()
        if (activityFeedUI.isMultipleCards) {
            if (hostFragment.preApproveData == null) return
            // The bundle always holds table_id and card_id. The validation id, the reply URL and
            // the action_button flag are added only when the card has an APPROVE button.
            val b = Bundle()
            b.putString("table_id", activityFeedUI.tableId)
            b.putString("card_id", activityFeedUI.cardId)
            var buttonPresent = false
            // The loop visits every button, since continue does not stop it. buttonPresent ends
            // true if any button has the APPROVE type.
            for (buttons: Buttons in activityFeedUI.buttons) {
                if (SelriVoConstant.ActionType.APPROVE == buttons.type) {
                    buttonPresent = true
                    continue
                }
            }
            if (buttonPresent) {
                b.putString("validation_id", activityFeedUI.validationId)
                // The reply URL goes under the key "preapprove_data". let skips it only when the
                // host field is null, which the return above already rules out.
                hostFragment.preApproveData?.let { b.putString("preapprove_data", it.replyToUrl) }
                b.putBoolean("action_button", true)
            }
            hostFragment.navigationViewModel.navigationLiveData.postValue(
                MultipleVisitorModel("ActivityFeedFragment", hostFragment.requireActivity(), b)
            )
        } else if (SelriVoConstant.CardType.PROVIDER == activityFeedUI.cardType
            || SelriVoConstant.CardType.DAILYHELP == activityFeedUI.cardType
        ) {
            // Analytics and the metric are recorded before the profile screen starts. The enhanced
            // profile opens only when isPassportEnabled is exactly "1"; otherwise the revamp
            // profile opens.
            CommonUtility.saveAnalyticsAction("mg_open_daily_help_profile_from_card", "daily_help_card", "mg_dailyhelpcard")
            val intent = if (("1" == hostFragment.flat?.isPassportEnabled)) Intent(
                hostFragment.requireContext(), DailyHelpProfileEnhancedActivity::class.java
            ) else Intent(hostFragment.requireContext(), DailyHelpProfileRevampActivity::class.java)

            hostFragment.postCustomMetricEvent("Local services", CommonUtility.buildActionMap("open profile"))
            intent.putExtra("helpid", activityFeedUI.tableId)
            intent.putExtra("profile_url", activityFeedUI.mainPic)
            intent.putExtra("profile_name", activityFeedUI.name)
            intent.putExtra("KEY_PROFILE_TYPE", activityFeedUI.personnelSubtypeTitle)
            hostFragment.startActivity(intent)
        } else if (SelriVoConstant.CardType.NOTICE == activityFeedUI.cardType) {
            // noticeId falls back to the card's tableId when the data has no notice id. The data
            // itself must be present because of the !!.
            val noticeId = activityFeedUI.getPreApproveData()!!.getNoticeId() ?: activityFeedUI.getTableId()
            NoticeRedirectionUtil.openNoticeDetail(
                hostFragment.context, NoticeScreenReference.FEED, noticeId,
                hostFragment.flat?.societyid, hostFragment.flat?.flatId
            )
        } else if (SelriVoConstant.CardType.GATEMESSAGE == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = activityFeedUI.preApproveData!!
            val title = preApproveData.alertMessageTitle
            val content = preApproveData.alertMessageDesc
            val resolutionTime = preApproveData.alertMessageTime
            val resolvedBy = preApproveData.alertMessageActionBy
            val title1 = preApproveData.resolvedBy
            // The gate message dialog gets false, no popup id and the card type's name. The
            // security alert branch below passes true and the tableId. Both put
            // alertMessageActionBy fourth and resolvedBy fifth; only the local names differ.
            val dialogDetailDataResponse = DialogDetailData(
                title, content, resolutionTime, resolvedBy, title1, false, null,
                SelriVoConstant.CardType.GATEMESSAGE.toString()
            )
            hostFragment.navigationViewModel.navigationLiveData.postValue(
                MessageToGuardDetailModel(
                    "ActivityFeedFragment",
                    hostFragment.requireActivity(),
                    dialogDetailDataResponse
                )
            )
        } else if (SelriVoConstant.CardType.SECURITYALERT == activityFeedUI.cardType) {
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = activityFeedUI.preApproveData!!
            val title = preApproveData.alertMessageTitle
            val content = preApproveData.alertMessageDesc
            val resolutionTime = preApproveData.alertMessageTime
            val actionBy = preApproveData.alertMessageActionBy
            val resolvedBy = preApproveData.resolvedBy
            val popup_id = activityFeedUI.tableId
            val dialogDetailDataResponse = DialogDetailData(
                title, content, resolutionTime, actionBy, resolvedBy, true, popup_id
            )
            hostFragment.navigationViewModel.navigationLiveData.postValue(
                SecurityAlertNotificationStatusModel(
                    "ActivityFeedFragment",
                    hostFragment.requireActivity(), null, dialogDetailDataResponse
                )
            )
        } else if (SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType) {
            // The status comparison ignores case. Example: "arrived" or "Expired" opens the
            // expired view for cardId. Any other status, or null, reopens the approval screen with
            // the card's data.
            if ("PREAPPROVED".equals(activityFeedUI.statusText, ignoreCase = true)
                || "ARRIVED".equals(activityFeedUI.statusText, ignoreCase = true)
                || "CANCELLED".equals(activityFeedUI.statusText, ignoreCase = true)
                || "EXPIRED".equals(activityFeedUI.statusText, ignoreCase = true)
            ) {
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    PreApprovalExpiredModel(
                        "ActivityFeedFragment", hostFragment.requireActivity(), activityFeedUI.cardId
                    )
                )
            } else {
                if (activityFeedUI.preApproveData == null) return
                val preApproveData = activityFeedUI.preApproveData
                if (preApproveData != null) hostFragment.openApprovalScreen(preApproveData)
            }
        } else if (SelriVoConstant.CardType.VEHICLE == activityFeedUI.cardType) {
            // Removed vehicles open nothing.
            if ("REMOVED".equals(activityFeedUI.statusText, ignoreCase = true)) return
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = activityFeedUI.preApproveData
            val vehicleDataResponse = VehicleCount()
            // vehicleType is copied only when present, so a null never overwrites the VehicleCount
            // default.
            vehicleDataResponse.setPrai(preApproveData?.vehicleId)
            if (preApproveData?.vehicleType != null) vehicleDataResponse.vehicleType =
                preApproveData.vehicleType
            vehicleDataResponse.setShowRFID(preApproveData!!.isRFIDEnabled)
            vehicleDataResponse.tag = "VehicleDetailFragment"
            hostFragment.updateVehicleCount(preApproveData, vehicleDataResponse)
        } else if (SelriVoConstant.CardType.DEPENDENT == activityFeedUI.cardType) {
            // REMOVED and ALLOWEXIT dependents open nothing, and neither does a dependent without
            // fMemberId.
            if ("REMOVED".equals(activityFeedUI.statusText, ignoreCase = true)) return
            if ("ALLOWEXIT".equals(activityFeedUI.statusText, ignoreCase = true)) return
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = activityFeedUI.preApproveData!!
            if (preApproveData.getfMemberId() == null) return
            // Unlike the HOUSEHOLD branch, no mobile number is copied, and userType is copied even
            // when null.
            val familyMember = FamilyMember()
            familyMember.fUserId = (preApproveData.userid)
            familyMember.fpasscode = (preApproveData.getfPasscode())
            familyMember.fMemberId = (preApproveData.getfMemberId())
            familyMember.fname = (preApproveData.getfName())
            familyMember.fimage = (preApproveData.getfImage())
            familyMember.lock_user_profile = (hostFragment.flat?.lockUserProfile)
            if (preApproveData.verificationMode != null) familyMember.verificationMode = (preApproveData.verificationMode)
            familyMember.userType = (preApproveData.userType)
            hostFragment.navigationViewModel.navigationLiveData.postValue(
                DependentMemberModel(
                    "ActivityFeedFragment",
                    hostFragment.requireActivity(), familyMember
                )
            )
        } else if (SelriVoConstant.CardType.HOUSEHOLD == activityFeedUI.cardType) {
            if ("REMOVED".equals(activityFeedUI.statusText, ignoreCase = true)) return
            if (activityFeedUI.preApproveData == null) return
            val preApproveData = activityFeedUI.preApproveData!!
            // A household member opens when either the member id or the user id exists. Only when
            // both are null does the tap do nothing.
            if (preApproveData.getfMemberId() == null && preApproveData.userid == null) return
            val familyMember = FamilyMember()
            familyMember.fUserId = (preApproveData.userid)
            familyMember.fpasscode = (preApproveData.getfPasscode())
            familyMember.fMemberId = (preApproveData.getfMemberId())
            familyMember.fname = (preApproveData.getfName())
            familyMember.fmobile = (preApproveData.getfMobile())
            familyMember.fimage = (preApproveData.getfImage())
            familyMember.lock_user_profile = (hostFragment.flat?.lockUserProfile)
            if (preApproveData.verificationMode != null) familyMember.verificationMode = (preApproveData.verificationMode)
            if (preApproveData.userType != null) {
                familyMember.userType = (preApproveData.userType)
                // A userType of "K", in any case, opens the dependent view. Every other value, and
                // a null userType, opens the family detail view.
                if ("K".equals(preApproveData.userType, ignoreCase = true)) {
                    hostFragment.navigationViewModel.navigationLiveData.postValue(
                        DependentMemberModel(
                            "ActivityFeedFragment", hostFragment.requireActivity(),
                            familyMember
                        )
                    )
                } else {
                    hostFragment.navigationViewModel.navigationLiveData.postValue(
                        FamilyDetailModel(
                            "ActivityFeedFragment",
                            hostFragment.requireActivity(), familyMember
                        )
                    )
                }
            } else {
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    FamilyDetailModel(
                        "ActivityFeedFragment",
                        hostFragment.requireActivity(), familyMember
                    )
                )
            }
        } else if (SelriVoConstant.CardType.VALIDATEDPARTNER == activityFeedUI.cardType) {
            // The ecom retail screen opens only when a flat is present and its flat id is neither
            // null nor -1. A missing flat, or such a flat id, leads to the approval pending screen.
            if (hostFragment.flat != null && !KotlinUtils.isNullOrMinusOne(hostFragment.flat!!.flatId)) {
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    EcomRetailModel(
                        hostFragment.screenTag,
                        hostFragment.requireActivity(), hostFragment.flat
                    )
                )
            } else {
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    ApprovalPendingModel("ActivityFeedFragment", hostFragment.requireActivity())
                )
            }
        } else if (SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.ECOM == activityFeedUI.cardType
            || SelriVoConstant.CardType.GUEST == activityFeedUI.cardType
            || SelriVoConstant.CardType.CAB == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
            || SelriVoConstant.CardType.MOVEOUT == activityFeedUI.cardType
            || SelriVoConstant.CardType.MOVEIN == activityFeedUI.cardType
        ) {
            // Cards whose preApproveType is "R" and whose recurringTxn is false open the frequent
            // entry log. Every other card in this group opens the expired pre-approval view for
            // cardId. On the first path getPreApproveData() must be non-null because of the !!.
            if ("R" == activityFeedUI.preApproveType && !activityFeedUI.recurringTxn) {
                val preapproveResponse: PreApproveData = activityFeedUI.getPreApproveData()!!
                val invitationId: String? = preapproveResponse.getInviteId()
                val gatheringId: String? = activityFeedUI.getPreApproveData()!!.getGmid()
                val cardType: ShareInviteModel?
                if ((invitationId != null)) {
                    // The invitation id takes priority; only when it is null is the gmid passed,
                    // in the second id slot. The share model, held in the local named cardType, is
                    // built only for GUEST cards.
                    cardType = if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) CommonUtility.toShareInviteModel(activityFeedUI) else
                        null
                    hostFragment.requireActivity()
                        .startActivityForResult(
                            FrequentEntryLogActivity.createIntent(
                                hostFragment.getHostActivity(), invitationId, null, cardType
                            ), 1213
                        )
                } else {
                    cardType = if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) CommonUtility.toShareInviteModel(activityFeedUI) else
                        null
                    hostFragment.requireActivity()
                        .startActivityForResult(
                            FrequentEntryLogActivity.createIntent(
                                hostFragment.getHostActivity(), null, gatheringId, cardType
                            ), 1213
                        )
                }
            } else {
                hostFragment.navigationViewModel.navigationLiveData.postValue(
                    PreApprovalExpiredModel(
                        "ActivityFeedFragment", hostFragment.requireActivity(), activityFeedUI.cardId
                    )
                )
            }
        } else if (SelriVoConstant.CardType.INTERCOM == activityFeedUI.cardType) {
            // Only reports the host's flat to the shared view model.
            hostFragment.commonBaseViewModel.setFlatChanged(hostFragment.flat)
        } else if (SelriVoConstant.CardType.HELPDESK == activityFeedUI.cardType
            || SelriVoConstant.CardType.DISCUSSION == activityFeedUI.cardType
            || SelriVoConstant.CardType.MEETING == activityFeedUI.cardType
            || SelriVoConstant.CardType.POLL == activityFeedUI.cardType
            || SelriVoConstant.CardType.PAYMENT == activityFeedUI.cardType
            || SelriVoConstant.CardType.AMENITY == activityFeedUI.cardType
        ) {
            // These card types open their ERP redirect URL in the token-gated web view; with no
            // token nothing happens. The URL must be non-null because of the !!.
            if (!TextUtils.isEmpty(hostFragment.accessToken)) {
                hostFragment.startActivity(
                    CustomWebviewActivity.createIntentWithAuth(
                        hostFragment.requireContext(),
                        activityFeedUI.getErpRedirUrl()!!, "Authorization", hostFragment.accessToken,
                        "ApartmentFragment"
                    )
                )
            }
        }
    }

    /**
     * Opens the move-in or move-out status screen for the card's flat. moveInId, flatid, flatName,
     * buildingName and societyName must all be non-empty. If any is empty, or the host activity is
     * gone, nothing opens and nothing is logged.
     */
    override fun onViewApplication(activityFeed: ActivityFeedUI, button: Buttons) {
        if (hostFragment.getHostActivity() != null) {
            if (SelriVoConstant.CardType.MOVEIN == activityFeed.cardType && !TextUtils.isEmpty(activityFeed.preApproveData.moveInId) && !TextUtils.isEmpty(
                    activityFeed.preApproveData.flatid
                ) && !TextUtils.isEmpty(activityFeed.preApproveData.flatName) && !TextUtils.isEmpty(
                    activityFeed.preApproveData.buildingName
                ) && !TextUtils.isEmpty(activityFeed.preApproveData.societyName)
            ) {
                // society falls back to "" when it is null or empty, so the !! below always has a
                // value.
                val society: String? = if (!TextUtils.isEmpty(activityFeed.preApproveData.society)) activityFeed.preApproveData.society else ""
                // FlatDetails gets, in order, flat id, flat name, society, society name, null,
                // building name, null and null, the same in both branches.
                val flatDetails = FlatDetails(
                    activityFeed.preApproveData.flatid,
                    activityFeed.preApproveData.flatName,
                    society!!,
                    activityFeed.preApproveData.societyName,
                    null,
                    activityFeed.preApproveData.buildingName, null, null
                )
                // Move-in passes a trailing false that the move-out call does not take.
                hostFragment.startActivity(
                    MoveInStatusActivity.createIntent(
                        (hostFragment.getHostActivity())!!, flatDetails,
                        activityFeed.preApproveData.moveInId,
                        false
                    )
                )
            } else if (SelriVoConstant.CardType.MOVEOUT == activityFeed.cardType && !TextUtils.isEmpty(activityFeed.preApproveData.moveInId) && !TextUtils.isEmpty(
                    activityFeed.preApproveData.flatid
                ) && !TextUtils.isEmpty(activityFeed.preApproveData.flatName) && !TextUtils.isEmpty(
                    activityFeed.preApproveData.buildingName
                ) && !TextUtils.isEmpty(activityFeed.preApproveData.societyName)
            ) {
                val society: String? = if (!TextUtils.isEmpty(activityFeed.preApproveData.society)) activityFeed.preApproveData.society else ""
                val flatDetails = FlatDetails(
                    activityFeed.preApproveData.flatid,
                    activityFeed.preApproveData.flatName,
                    society!!,
                    activityFeed.preApproveData.societyName,
                    null,
                    activityFeed.preApproveData.buildingName, null, null
                )
                hostFragment.startActivity(
                    MoveOutStatusActivity.createIntent(
                        (hostFragment.getHostActivity())!!, flatDetails,
                        activityFeed.preApproveData.moveInId
                    )
                )
            }
        }
    }

    /**
     * For DAILYHELP and PROVIDER cards, shows a rate-and-review dialog through the shared view
     * model. When isUserRating holds, a Dhrating with rate "1" is passed; otherwise null.
     * isPassportEnabled "1" picks the revamp fragment and anything else the other one; both
     * register under the tag "RateAndReviewFragment".
     */
    override fun onRemove(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        if (SelriVoConstant.CardType.DAILYHELP == activityFeedUI.cardType
            || SelriVoConstant.CardType.PROVIDER == activityFeedUI.cardType
        ) {
            try {
                var dhrating: Dhrating? = null
                if (activityFeedUI.isUserRating) {
                    dhrating = Dhrating()
                    dhrating.setDhrrate("1")
                }
                val dialogFragment: CommonBaseDialogFragment = if (("1" == hostFragment.flat?.isPassportEnabled)) RateAndReviewRevampFragment.newInstance(
                    dhrating, buttons.actionId, activityFeedUI.title,
                    activityFeedUI.mainPic, true
                ) else RateAndReviewFragment.newInstance(
                    dhrating, buttons.actionId, activityFeedUI.title, activityFeedUI.mainPic, true
                )
                val fragmentData = DialogFragmentData(dialogFragment, "RateAndReviewFragment")
                hostFragment.commonBaseViewModel.showDialog(fragmentData)
            } catch (e: IllegalStateException) {
                // An IllegalStateException while building or posting the dialog is only logged,
                // and the "remove" event below is still recorded.
                Log.warn("ActivityFeedFragment", e.message, e)
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "remove"
            )
        }
    }

    /**
     * Confirms deleting an invite with a Yes/No dialog, handing the button's actionId and the card
     * to CancelInviteDialogListener. No event is logged here.
     */
    override fun onCancelInvite(activityFeedUI: ActivityFeedUI, button: Buttons) {
        val actionId = button.actionId
        hostFragment.showCustomAlertDialog(
            hostFragment.requireContext(),
            hostFragment.getString(R.string.delete_invite),
            hostFragment.getString(R.string.are_you_sure_you_want_to_delete_this_entry),
            "Yes",
            "No",
            CancelInviteDialogListener(
                hostFragment, actionId, activityFeedUI
            )
        )
    }

    /**
     * Posts the security alert rating screen with a bundle holding the flat id, the button's
     * actionId as entityid, and the society id; missing flat values go in as null. Then sends a
     * "rate" metric.
     */
    override fun onRate(activityFeed: ActivityFeedUI, button: Buttons) {
        val familyMemberData = Bundle()
        familyMemberData.putString("flatid", hostFragment.flat?.flatId)
        familyMemberData.putString("entityid", button.actionId)
        familyMemberData.putString("societyid", hostFragment.flat?.societyid)
        hostFragment.navigationViewModel.navigationLiveData.postValue(
            SecurityAlertRatingModel("ActivityFeedFragment", hostFragment.requireActivity(), familyMemberData)
        )
        hostFragment.postCustomMetricEvent("security alert", CommonUtility.buildActionPlaceMap(
            "rate", null, null, null
        ))
    }

    /**
     * Opens this app's own store listing, first through a market: URI and, if no app handles that,
     * through the https store page. The "app rate now" event follows either path.
     */
    override fun onRateAgain(activityFeedUI: ActivityFeedUI, button: Buttons) {
        val appPackageName: String = hostFragment.requireContext()
            .getPackageName()
        try {
            hostFragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            hostFragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "app rate now"
        )
    }

    /**
     * Shows a "Yes, Collected"/Cancel dialog and hands the host and the card to
     * MarkParcelCollectedDialogListener. There is no card type check and no event here.
     */
    override fun onMarkAsCollected(activityFeedUI: ActivityFeedUI, button: Buttons) {
        hostFragment.showCustomAlertDialog(
            hostFragment.requireContext(),
            hostFragment.getString(R.string.mark_collected_parcel_title),
            hostFragment.getString(R.string.mark_collected_parcel_desc),
            "Yes, Collected", "Cancel",
            MarkParcelCollectedDialogListener(hostFragment, activityFeedUI)
        )
    }

    /**
     * The button version of onDescriptionRemove: same two type groups, same dialog texts, with the
     * button passed to the listener instead of the description. Again the two listener
     * constructors take their arguments in different orders.
     */
    override fun onWrongEntry(
        activity: ActivityFeedUI,
        button: Buttons
    ) {
        if (SelriVoConstant.CardType.GUEST == activity.cardType
            || SelriVoConstant.CardType.CAB == activity.cardType
            || SelriVoConstant.CardType.DELIVERY == activity.cardType
            || SelriVoConstant.CardType.VISITORS == activity.cardType
            || SelriVoConstant.CardType.MOVEIN == activity.cardType
            || SelriVoConstant.CardType.MOVEOUT == activity.cardType
        ) {
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(),
                hostFragment.getString(R.string.dialog_title_wrong_entry),
                hostFragment.getString(R.string.dialog_desc_wrong_entry),
                "Mark",
                "Cancel",
                WrongEntryDialogListener(hostFragment, button, activity)
            )
        }
        if (SelriVoConstant.CardType.ECOM == activity.cardType) {
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(),
                hostFragment.getString(R.string.dialog_title_wrong_entry),
                hostFragment.getString(R.string.dialog_desc_wrong_entry),
                "Mark",
                "Cancel",
                WrongEntryStatusDialogListener(hostFragment, activity, button)
            )
        }
    }

    /**
     * DAILYHELP and PROVIDER cards open the safety meter screen with the card's name, subtype,
     * mobile, main picture and the button's actionId. Both an analytics action and a metric are
     * then recorded. Other types do nothing.
     */
    override fun onCovidMeter(activityFeed: ActivityFeedUI, button: Buttons) {
        if ((SelriVoConstant.CardType.DAILYHELP == activityFeed.cardType
                    || SelriVoConstant.CardType.PROVIDER == activityFeed.cardType)
        ) {
            hostFragment.startActivity(
                CovidSafetyMeterActivity.createIntentWithDetails(
                    hostFragment.requireContext(), activityFeed.name, activityFeed.personnelSubtypeTitle,
                    activityFeed.mobileNumber, activityFeed.mainPic, button.actionId
                )
            )
            CommonUtility.saveAnalyticsAction("health_meter", "activity-feed", "ActivityFeedFragment")
            hostFragment.postCustomMetricEvent("health_meter", CommonUtility.buildPlaceMap(
                null, "activity feed"
            ))
        }
    }

    /**
     * Hands the shared view model a Dhelp rating request built from the card's tableId and title.
     * The passport flag goes into the constructor and is then set again to the same value. The
     * "Provider Rating" event uses the card's title rather than statusText.
     */
    override fun onRateNow(activityFeed: ActivityFeedUI, button: Buttons) {
        val dhelpProfile = Dhelp(
            activityFeed.tableId, activityFeed.title,
            hostFragment.flat?.isPassportEnabled
        )
        dhelpProfile.setDhelpimage(activityFeed.mainPic)
        dhelpProfile.setIsPassportEnabled(hostFragment.flat?.isPassportEnabled)
        Log.info("feed base ", "commonBaseViewModel" + hostFragment.commonBaseViewModel)
        hostFragment.commonBaseViewModel.setHelpRequest(dhelpProfile)
        hostFragment.logActivityEvent(
            activityFeed.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeed.title == null) null else activityFeed.title.lowercase(
                Locale.getDefault()
            ),
            "Provider Rating"
        )
        hostFragment.postCustomMetricEvent("my daily help", CommonUtility.buildDailyHelpMap(
            "rate now", null, "activity feed", null, "hired"
        ))
    }

    /**
     * Confirms cancelling a pre-approval. hostFragment.selectedPhoneNumber is set to a per-type
     * label before the dialog opens, so it changes even if the user answers No. Example: a PARCEL
     * card sets "Parcel" and titles the dialog "Delete Parcel Pre-approval"; ECOM and DELIVERY
     * both use "Delivery". No event is logged.
     */
    override fun onCancel(activity: ActivityFeedUI, button: Buttons) {
        val preApproveType = SelriVoConstant.CardType.CAB
        if (preApproveType == activity.cardType
            || SelriVoConstant.CardType.DELIVERY == activity.cardType || SelriVoConstant.CardType.VISITORS === activity.cardType
            || SelriVoConstant.CardType.ECOM == activity.cardType || SelriVoConstant.CardType.PARCEL == activity.cardType
        ) {
            if (activity.preApproveData == null) return
            // gmid may be null and is passed to the listener as it is.
            val gatheringId = activity.preApproveData?.gmid
            val vtype: String?
            if (preApproveType == activity.cardType) {
                hostFragment.selectedPhoneNumber = "Cab"
                vtype = "Cancel Cab Pre-approval"
            } else if (SelriVoConstant.CardType.DELIVERY == activity.cardType
                || SelriVoConstant.CardType.ECOM == activity.cardType
            ) {
                hostFragment.selectedPhoneNumber = "Delivery"
                vtype = "Cancel Delivery Pre-approval"
            } else if (SelriVoConstant.CardType.PARCEL == activity.cardType) {
                hostFragment.selectedPhoneNumber = "Parcel"
                vtype = "Delete Parcel Pre-approval"
            } else if (SelriVoConstant.CardType.VISITORS == activity.cardType) {
                hostFragment.selectedPhoneNumber = "Visiting Help"
                vtype = "Cancel Visiting Help Pre-approval"
            } else vtype = ""
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(),
                vtype,
                hostFragment.getString(R.string.dialog_desc_preapproval),
                "Yes", "No",
                CancelPreApprovalDialogListener(hostFragment, gatheringId, activity)
            )
        } else if (SelriVoConstant.CardType.GUEST == activity.cardType) {
            // Guests clear the label to null and get a message that KotlinUtils builds from the
            // card.
            hostFragment.selectedPhoneNumber = null
            val actionId = button.actionId
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(),
                hostFragment.getString(R.string.delete_invite),
                KotlinUtils.getDeleteConfirmationMessage(activity, hostFragment.context),
                "Yes",
                "No",
                CancelInviteDialogListener(
                    hostFragment, actionId, activity
                )
            )
        } else if (SelriVoConstant.CardType.DEPENDENT == activity.cardType) {
            if (activity.preApproveData == null) return
            // Dependents use the label "Your Kid" and RespondDorriVanDialogListener with the
            // card's gmid.
            hostFragment.selectedPhoneNumber = "Your Kid"
            val gatheringId = activity.preApproveData?.gmid
            hostFragment.showCustomAlertDialog(
                hostFragment.getHostActivity(),
                hostFragment.getString(R.string.dialog_delete_kid_checkout_title),
                hostFragment.getString(R.string.dialog_delete_kid_checkout_message),
                "Yes", "NO",
                RespondDorriVanDialogListener(hostFragment, gatheringId, activity)
            )
        }
    }

    /**
     * Sends a move-in or move-out metric, then hands the card's pre-approval data to the shared
     * view model with cardType set. Unlike onGatePass, no new object is built: cardType is written
     * onto the data object the card itself holds.
     */
    override fun onShareGatePass(
        activityFeed: ActivityFeedUI,
        button: Buttons
    ) {

        if (SelriVoConstant.CardType.MOVEIN == activityFeed.cardType)
            hostFragment.postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap(
                "share gatepass", "moving in", null, "activity feed", KotlinUtils.getStatusLabel("approved")
            ))
        else if (SelriVoConstant.CardType.MOVEOUT == activityFeed.cardType)
            hostFragment.postCustomMetricEvent("move out delete", CommonUtility.buildMoveOutMap(
                "share gatepass", "activity feed", KotlinUtils.getStatusLabel("approved")
            ))

        val preApproveData: PreApproveData = activityFeed.preApproveData
        preApproveData.cardType = activityFeed.cardType
        hostFragment.commonBaseViewModel.setPreApproveData(preApproveData)
    }

    /**
     * Opens url in the web view with the fixed tag, without a POST body or a token. Nothing is
     * logged.
     */
    override fun onBrowseById(activityFeed: ActivityFeedUI, url: String) {
        hostFragment.startActivity(
            CustomWebviewActivity.createIntent(
                hostFragment.requireContext(), url,
                "ActivityFeedFragment"
            )
        )
    }

    /**
     * Opens the frequent entry log for the button's actionId: as the invitation id with a share
     * model for GUEST cards, and as the gathering id for any other type. Unlike
     * onViewEntryExitLog, no type filter applies.
     */
    override fun onViewFrequentEntryLog(activityFeedUI: ActivityFeedUI, buttons: Buttons) {
        val actionId = buttons.actionId
        var gatheringId: String? = null
        var invitationId: String? = null
        var cardType: ShareInviteModel? = null
        if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType) {
            invitationId = actionId
            cardType = CommonUtility.toShareInviteModel(activityFeedUI)
        } else {
            gatheringId = actionId
        }
        // Request code 1213 matches the other frequent entry log launches in this class.
        hostFragment.requireActivity()
            .startActivityForResult(
                FrequentEntryLogActivity.createIntent(
                    hostFragment.getHostActivity(), invitationId, gatheringId, cardType
                ), 1213
            )
        hostFragment.logActivityEvent(
            activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
            if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                Locale.getDefault()
            ),
            "entry exit log"
        )
    }

    /**
     * Opens a history screen from a description tap, using the description's onClickId where the
     * button handlers use actionId. The two type groups checked here do not overlap, so at most
     * one screen opens.
     */
    override fun onDescriptionCancel(activityFeedUI: ActivityFeedUI, descriptionPojo: DescriptionPojo) {
        if (SelriVoConstant.CardType.PROVIDER == activityFeedUI.cardType
            || SelriVoConstant.CardType.DAILYHELP == activityFeedUI.cardType
        ) {
            // The metric is sent before the attendance screen starts. Unlike onViewEntryExitLog,
            // no activity event is logged for these types.
            hostFragment.postCustomMetricEvent("my daily help", CommonUtility.buildDailyHelpMap(
                "attendance", "", "activity feed", null, ""
            ))
            val intent = Intent(
                hostFragment.requireActivity(),
                DailyHelpAttendanceActivity::class.java
            )
            intent.putExtra(
                "dhelpId",
                descriptionPojo.onClickId
            )
            intent.putExtra("dhelpName", activityFeedUI.title)
            intent.putExtra(
                "dhelptypename",
                activityFeedUI.personnelSubtypeTitle
            )
            hostFragment.startActivity(intent)
        } else if (SelriVoConstant.CardType.VEHICLE == activityFeedUI.cardType) {
            val preApproveData = activityFeedUI.preApproveData
            val intent = VehicleHistoryActivity.createIntent(
                hostFragment.requireActivity(), descriptionPojo.onClickId,
                activityFeedUI.title
            )
            hostFragment.startActivity(intent)
        } else if (SelriVoConstant.CardType.DEPENDENT == activityFeedUI.cardType) {
            val intent = Intent(hostFragment.getHostActivity(), FamilyExitHistoryActivity::class.java)
            intent.putExtra("memberId", descriptionPojo.onClickId)
            intent.putExtra("memberName", activityFeedUI.title)
            intent.putExtra("memberPasscode", activityFeedUI.passcode)
            intent.putExtra("memberImage", activityFeedUI.mainPic)
            hostFragment.startActivity(intent)
        }
        // For the guest-like types, a screen opens only when preApproveType is "R". Otherwise
        // nothing opens, but the "entry exit log" event is still recorded.
        if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType
            || SelriVoConstant.CardType.CAB == activityFeedUI.cardType
            || SelriVoConstant.CardType.DELIVERY == activityFeedUI.cardType
            || SelriVoConstant.CardType.PARCEL == activityFeedUI.cardType
            || SelriVoConstant.CardType.VISITORS == activityFeedUI.cardType
        ) {
            var invitationId: String? = null
            var gatheringId: String? = null
            val invitationId_: String? = descriptionPojo.onClickId
            var cardType: ShareInviteModel? = null
            // A GUEST card sends the id as the invitation id, with a share model. The other types
            // in this group send it as the gathering id, with no model.
            if (SelriVoConstant.CardType.GUEST == activityFeedUI.cardType && "R" == activityFeedUI.preApproveType) {
                invitationId = invitationId_
                cardType = CommonUtility.toShareInviteModel(activityFeedUI)
                hostFragment.requireActivity()
                    .startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            hostFragment.getHostActivity(), invitationId, gatheringId, cardType
                        ), 1213
                    )
            } else if ("R" == activityFeedUI.preApproveType) {
                gatheringId = invitationId_
                hostFragment.requireActivity()
                    .startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            hostFragment.getHostActivity(), invitationId, gatheringId, cardType
                        ), 1213
                    )
            }
            hostFragment.logActivityEvent(
                activityFeedUI.cardType.toString().lowercase(Locale.getDefault()),
                if (activityFeedUI.statusText == null) null else activityFeedUI.statusText.lowercase(
                    Locale.getDefault()
                ),
                "entry exit log"
            )
        }
    }
}
