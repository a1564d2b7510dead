/*
 * Shows one helper's profile, picked by the helpid extra, and lets the resident hire the helper,
 * switch entry notifications, rate them, and edit their phone number or free time slots. onCreate
 * builds the view bindings by hand and registers an observer on each HelpProfileViewModel
 * LiveData. It then calls loadActiveFlat; the flat observer calls loadProfile, and
 * profileSuccessObserver fills every section from the returned HelpProfilePojo. Phone and slot
 * edits run inside one bottom sheet whose panels showSheetPanel swaps. The shared fields
 * isContactEditing and requestTag tell the OTP and passcode observers which flow and which step a
 * response belongs to.
 */
package com.selrivo.user.modules.elvedex.ui

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.entity.BaseResponseModel
import com.selrivo.user.common.extensions.highlightText
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.PinEntryEditText
import com.selrivo.user.databinding.ActivityDailyHelpProfileRevampBinding
import com.selrivo.user.databinding.LayoutEditProfileBottomBinding
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.entity.AdditionalInfo
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.elvedex.entity.Dhrating
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo
import com.selrivo.user.modules.elvedex.interfaces.IRatingClickListener
import com.selrivo.user.modules.elvedex.ui.adapter.WorksInFlatsAdapter
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModel
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ExpandableHeightGridView
import com.selrivo.user.utilities.GlideRequests
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.LocalHelpsUtil
import com.selrivo.user.utilities.ScreenRedirection
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log
import app.elvedex.listeners.DailyHelpVerifyOtpClickListener
import app.elvedex.listeners.DailyHelpProgressBarAnimator
import app.elvedex.listeners.DailyHelpVerifyCodeClickListener
import app.elvedex.listeners.DailyHelpResendMobileClickListener
import app.elvedex.listeners.DailyHelpMessageObserver
import app.elvedex.listeners.DailyHelpSecondProgressAnimator
import app.elvedex.listeners.DailyHelpClearTaskRunnable
import app.elvedex.listeners.DailyHelpRecordPaymentClickListener
import app.elvedex.listeners.PunctualProgressAnimatorListener
import app.elvedex.listeners.DailyHelpRequestClickListener
import app.elvedex.listeners.ProfileImageClickListener
import app.elvedex.listeners.CallClickListener
import app.elvedex.listeners.NumberCorrectErrorObserver
import app.elvedex.listeners.NotificationToggleClickListener
import app.elvedex.listeners.MobileVerifyClickListener
import app.elvedex.listeners.TimeSlotItemClickListener
import app.elvedex.listeners.VerifyOtpClickListener
import app.elvedex.listeners.HideSheetClickListener
import app.elvedex.listeners.InitViewsRunnable
import app.elvedex.listeners.ToggleEditClickListener
import app.elvedex.listeners.ShareInvitationClickListener
import app.elvedex.listeners.EditFreeSlotsClickListener
import app.elvedex.listeners.PaymentDetailsRunnable
import app.elvedex.listeners.ToggleMobileVerifiedClickListener
import app.elvedex.listeners.NumberUpdateErrorObserver
import app.elvedex.listeners.CovidMeterClickListener
import app.elvedex.listeners.SheetStateClickListener
import app.elvedex.listeners.ReviewsClickListener
import app.elvedex.listeners.ExpandSectionClickListener
import app.elvedex.listeners.RegularProgressAnimatorListener
import app.elvedex.listeners.SendRequestClickListener
import app.elvedex.listeners.EditContactClickListener
import app.elvedex.listeners.GatepassClickListener
import app.elvedex.listeners.RequestOtpClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DailyHelpProfileRevampActivity : MgBaseActivity(), WorksInFlatsAdapter.AdapterCheckListCallback {
    /**
     * Selects the flow that a shared OTP or passcode response belongs to. True means the helper's
     * phone number is being edited; false means the free-slot flow. editContactListener sets it to
     * true before it opens the sheet. otpErrorObserver, passcodeErrorObserver,
     * passcodeResponseObserver and otpResponseObserver all branch on it first.
     */
    @JvmField var isContactEditing = false

    /**
     * Marks the step of the running sheet flow. The observers compare it with ==, so while it is
     * null no branch matches. A response that arrives then only hides the sheet spinner and
     * changes nothing else.
     */
    @JvmField var requestTag: REQUEST_TAG? = null

    /**
     * Assigned in onCreate before any observer is registered or any listener is attached. Each
     * later use depends on that order, because reading a lateinit property before assignment
     * throws.
     */
    lateinit var binding: ActivityDailyHelpProfileRevampBinding

    /**
     * Adapter for the horizontal review strip. onCreate creates it, and profileSuccessObserver
     * refills it for helpers who are not hired. It receives at most five ratings plus one "more"
     * placeholder.
     */
    var reviewsAdapter: ReviewsAdapter? = null

    lateinit var viewModel: HelpProfileViewModel

    /**
     * Read from the OPEN_RATE_NOW extra. The first profile that arrives for a hired helper opens
     * the rate sheet and resets this flag to false, so later reloads do not open the sheet again.
     */
    var openRateNow = false

    /**
     * The profile most recently received from the view model, or restored from saved state. Most
     * methods below dereference it with !!, so they must run only after a profile has been
     * received or restored.
     */
    @JvmField var helpProfile: HelpProfilePojo? = null

    /**
     * Mirrors the star icon: true while the icon shows notifications as on. The notification
     * observers set it whenever they redraw the icon.
     */
    @JvmField var notifyOn = false

    /**
     * Image URL passed by the launching screen. onCreate loads it straight away.
     * profileSuccessObserver skips the Glide load when the profile's dimage equals this value,
     * ignoring case, so the same picture is not loaded twice.
     */
    var profileUrl: String? = null

    /**
     * Name passed by the launching screen and shown at once in onCreate. profileSuccessObserver
     * rewrites the name only when the profile's dhelpname differs from this value, ignoring case.
     */
    var profileName: String? = null

    /**
     * Set once the enter-from-bottom layout animation has been attached to the container. This
     * makes the animation play on the first profile only and not on every reload.
     */
    var layoutAnimated = false

    /**
     * Taken from the moved_to extra. Each time a profile arrives, three specific values each
     * schedule a follow-up action 500 ms later; any other value does nothing.
     */
    @JvmField var movedTo: String? = null

    /**
     * The active flat last emitted by the view model. It is passed to ScreenRedirection when a
     * flat row is tapped.
     */
    @JvmField var flat: Flat? = null

    @JvmField var isLoaded = false

    /**
     * The single resend countdown. startResendTimer cancels the previous timer before it starts a
     * new one, and onDestroy cancels whichever timer is running.
     */
    var otpTimer: CountDownTimer? = null

    /**
     * Built in onCreate from the bottom sheet's root layout. The observers collapse the sheet
     * through !!, which is safe because onCreate assigns this before any observer can fire.
     */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Rebuilt every time showTimeSlotSheet runs, so the grid always starts from the helper's saved
     * slots.
     */
    @JvmField var timeSlotAdapter: TimeSlotAdapter? = null

    /**
     * A non-null message keeps the progress view up and puts the message on it. showProgress
     * forces showing whenever the message is non-empty, and the loading flag false selects the
     * white background variant.
     */
    val profileFailureObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(message: String?) {
            Log.debug(TAG, "helperProfileFailureObserver: $helpProfile")
            if (message != null) {
                showProgress(true, message, false)
            }
        }
    }

    /**
     * Receives the outcome of hireDailyHelp, which onClickAddHouseHold starts. On success it shows
     * a toast and calls openHomeActivity(true); the progress view is not hidden here because the
     * screen is being left. On failure it hides the progress view and shows the server's error
     * text.
     */
    val hireObserver: Observer<NetworkResponseData?> = object : Observer<NetworkResponseData?> {
        override fun onChanged(networkResponseData: NetworkResponseData?) {
            Log.debug(TAG, "hireDailyHelpObserver: $helpProfile")
            if (networkResponseData != null) {
                if (networkResponseData.success) {
                    CommonUtility.showGreenToast(getString(R.string.dailyhelp_added_success))
                    openHomeActivity(true)
                } else {
                    showProgress(false, null, false)
                    CommonUtility.showCompleteToast(networkResponseData.errorMessage)
                }
            }
        }
    }

    /**
     * The Dhelp payload is ignored. The new state is worked out by flipping the stored isNotify:
     * "0" becomes "1" with a filled star, and any other value, null included, becomes "0" with an
     * outline star. Each direction logs its own metrics event, labelled with the helper type in
     * lower case.
     */
    val notificationSuccessObserver: Observer<Dhelp?> = object : Observer<Dhelp?> {
        override fun onChanged(dhelp: Dhelp?) {
            Log.debug(TAG, "dailyHelpNotificationSuccessObserver: $helpProfile")
            if (helpProfile == null) {
                return
            }
            showProgress(false, null, false)
            if ("0" == helpProfile!!.isNotify) {
                binding.notifBtn.setImageResource(R.drawable.ic_star)
                helpProfile!!.setIsNotify("1")
                notifyOn = true
                CommonUtility.showGreenToast("Notifications turned on successfully.")
                savePropertyForMetrics("my daily help",
                    CommonUtility.buildDailyHelpMap("notify on",
                        CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                        "Profile",
                        null,
                        null))
            } else {
                binding.notifBtn.setImageResource(R.drawable.ic_star_outline)
                helpProfile!!.setIsNotify("0")
                notifyOn = false
                CommonUtility.showGreenToast("Notifications turned off successfully.")
                savePropertyForMetrics("my daily help",
                    CommonUtility.buildDailyHelpMap("notify off",
                        CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                        "Profile",
                        null,
                        null))
            }
        }
    }

    /**
     * On failure the stored isNotify is left as it was, and the icon and notifyOn are redrawn from
     * it. Here "1" counts as on and any other value as off. A null message or a missing profile
     * returns before the progress view is hidden.
     */
    val notificationFailureObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(message: String?) {
            Log.debug(TAG, "dailyHelpNotificationFailureObserver: $helpProfile")
            if (message == null || helpProfile == null) {
                return
            }
            showProgress(false, null, false)
            if ("1" == helpProfile!!.isNotify) {
                binding.notifBtn.setImageResource(R.drawable.ic_star)
                notifyOn = true
            } else {
                binding.notifBtn.setImageResource(R.drawable.ic_star_outline)
                notifyOn = false
            }
            CommonUtility.showCompleteToast(message)
        }
    }

    /**
     * The first profile load waits here. onCreate calls loadActiveFlat, and each non-null flat it
     * emits stores the flat and reloads the profile with the force flag. Without a helpId the
     * screen leaves through onBackPressed, since at this point the sheet is not expanded.
     */
    val flatObserver: Observer<Flat?> = object : Observer<Flat?> {
        override fun onChanged(flat: Flat?) {
            if (flat != null) {
                this@DailyHelpProfileRevampActivity.flat = flat
                if (helpId == null) {
                    Log.debug(TAG, "Could not find Help id")
                    onBackPressed()
                } else {
                    loadProfile(true)
                }
            }
        }
    }

    /**
     * The sheet spinner is hidden first, even for a null message. In the contact flow, a send
     * error goes under the number field and a verify error goes under the contact OTP pins. In the
     * slot flow, send and update errors appear as toasts, and a verify error goes under the slot
     * OTP pins.
     */
    val otpErrorObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(message: String?) {
            hideSheetLoading()
            if (message != null) {
                if (isContactEditing) {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        binding.bottomSheetLayout.editNoTextLayout.error = message
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        binding.bottomSheetLayout.contactOtpError.visibility = View.VISIBLE
                        binding.bottomSheetLayout.contactOtpError.text = message
                    }
                } else {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        CommonUtility.showCompleteToast(message)
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        binding.bottomSheetLayout.freeSlotOtpError.visibility = View.VISIBLE
                        binding.bottomSheetLayout.freeSlotOtpError.text = message
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        CommonUtility.showCompleteToast(message)
                    }
                }
            }
        }
    }

    /**
     * In both flows a verify-step failure goes to the same codeHelperErrorText. In the slot flow
     * an update failure appears as a toast. Errors for SEND_REQUEST, and contact-flow errors for
     * any other tag, are not shown.
     */
    val passcodeErrorObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(message: String?) {
            hideSheetLoading()
            if (message != null) {
                if (isContactEditing) {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        binding.bottomSheetLayout.codeHelperErrorText.visibility = View.VISIBLE
                        binding.bottomSheetLayout.codeHelperErrorText.text = message
                    }
                } else {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        binding.bottomSheetLayout.codeHelperErrorText.visibility = View.VISIBLE
                        binding.bottomSheetLayout.codeHelperErrorText.text = message
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        CommonUtility.showCompleteToast(message)
                    }
                }
            }
        }
    }

    /**
     * A passcode check that passes moves the sheet to its next panel. In the contact flow,
     * VERIFY_REQUEST opens the phone entry panel. In the slot flow, VERIFY_REQUEST opens the slot
     * grid, and UPDATE_SLOTS_REQUEST stores freeSlotsSelection, redraws the slots and collapses
     * the sheet. That last branch matches slotUpdateObserver.
     */
    val passcodeResponseObserver: Observer<EditProfileAuthResponse?> = object : Observer<EditProfileAuthResponse?> {
        override fun onChanged(editProfileAuthResponse: EditProfileAuthResponse?) {
            hideSheetLoading()
            if (editProfileAuthResponse != null) {
                if (isContactEditing) {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        showEditMobileSheet()
                    }
                } else {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        showTimeSlotSheet()
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        helpProfile!!.setFreeslots(freeSlotsSelection)
                        populateFreeSlots()
                        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        CommonUtility.showGreenToast(getString(R.string.slot_update_success))
                    }
                }
            }
        }
    }

    /**
     * Fills the whole page from one HelpProfilePojo. It hides the progress view, stores the
     * profile and shows the container. The sections are filled only when the returned dhelpid
     * equals helpId, ignoring case. Throughout, a helper counts as hired when hiredDate is
     * non-empty: that test picks between two versions of the rating, attendance, works-in, slot
     * and contact sections.
     */
    val profileSuccessObserver: Observer<HelpProfilePojo?> = object : Observer<HelpProfilePojo?> {
        override fun onChanged(helpProfilePojo: HelpProfilePojo?) {
            Log.debug(TAG, "helpProfileSuccessObserver: $helpProfile")
            showProgress(false, null, false)
            if (helpProfilePojo != null) {
                val activity = this@DailyHelpProfileRevampActivity
                helpProfile = helpProfilePojo
                Log.debug(TAG, "dailyHelpNotificationFailureObserver: $helpProfile")
                binding.container.visibility = View.VISIBLE
                // A layout animation set on a ViewGroup plays the next time its children are laid
                // out. layoutAnimated keeps later reloads from animating again.
                if (!layoutAnimated) {
                    val animation = AnimationUtils.loadLayoutAnimation(activity,
                        R.anim.layout_enter_anim_from_bottom)
                    binding.container.layoutAnimation = animation
                    layoutAnimated = true
                }
                // helpId is checked for null in flatObserver before the first load and is not
                // reassigned afterwards in this class. The !! here depends on that.
                if (helpId!!.equals(helpProfile!!.dhelpid, ignoreCase = true)) {
                    // hiredStatus is stored as "hired" or "unhired" and is later sent with the
                    // attendance and rating metrics events.
                    if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        hiredStatus = "unhired"
                    } else {
                        hiredStatus = "hired"
                    }
                    // The type name plus " Profile" is passed through CommonUtility.capitalize;
                    // when the type name is empty the title is left as it was.
                    if (!TextUtils.isEmpty(helpProfile!!.dhelptypename)) {
                        binding.inviteTitle.text =
                            CommonUtility.capitalize(helpProfile!!.dhelptypename + " Profile")
                    }
                    // The notification star and the delete icon apply to hired helpers only. In
                    // the hired branch, showProgress(false, null, true) also hides the progress
                    // view using the transparent-background variant.
                    if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        binding.notifyOnEntry.visibility = View.GONE
                        binding.deleteBtn.visibility = View.GONE
                    } else {
                        binding.notifyOnEntry.visibility = View.VISIBLE
                        binding.deleteBtn.visibility = View.VISIBLE
                        showProgress(false, null, true)
                        if ("1" == helpProfile!!.isNotify) {
                            binding.notifBtn.setImageResource(R.drawable.ic_star)
                            notifyOn = true
                        } else {
                            binding.notifBtn.setImageResource(R.drawable.ic_star_outline)
                            notifyOn = false
                        }
                        binding.deleteBtn.setOnClickListener(removeClickListener)
                        binding.notifBtn.setOnClickListener(NotificationToggleClickListener(activity))
                    }
                    // Glide is called only when the URL differs from the one onCreate already
                    // displayed. The two placeholder calls pass the same drawable.
                    if (!helpProfile!!.dimage.equals(profileUrl, ignoreCase = true)) {
                        (Glide.with(activity) as GlideRequests)
                            .load(helpProfile!!.dimage)
                            .v(R.drawable.ic_image_user_white)
                            .l(R.drawable.ic_image_user_white)
                            .into(binding.profileImage)
                    }
                    // The profile image listener is built with this activity.
                    binding.profileImage.setOnClickListener(ProfileImageClickListener(activity))
                    // The status badge shows "inside" when inout is 1. Otherwise, for a hired
                    // helper, it shows "left" if dhrEnteredLogCounts is at least 1 and "not in
                    // yet" if not. For a helper who is not hired and not inside, the badge keeps
                    // whatever text it had.
                    if (helpProfile!!.inout == 1) {
                        binding.userStatus.setText(R.string.inside)
                        binding.userStatus.setBackgroundResource(R.drawable.round_pale_teal)
                    } else if (!TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        if (helpProfile!!.dhrEnteredLogCounts >= 1) {
                            binding.userStatus.setText(R.string.left)
                            binding.userStatus.setBackgroundResource(R.drawable.round_grey_opaque)
                        } else {
                            binding.userStatus.setText(R.string.not_in_yet)
                            binding.userStatus.setBackgroundResource(R.drawable.round_grey_opaque)
                        }
                    }
                    // The title-cased name is set only when it differs from the name passed in the
                    // intent, ignoring case.
                    if (!helpProfile!!.dhelpname.equals(profileName, ignoreCase = true)) {
                        binding.userName.text = CommonUtility.toTitleCase(helpProfile!!.dhelpname)
                    }
                    // The share icon appears for every matched profile. The gate-pass icon appears
                    // for hired helpers only, and its listener is cleared otherwise so that a
                    // reload after unhiring leaves no live click target behind.
                    binding.shareImage.visibility = View.VISIBLE
                    binding.shareImage.setOnClickListener(ShareInvitationClickListener(activity))
                    if (!TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        binding.gatePassImage.visibility = View.VISIBLE
                        binding.gatePassImage.setOnClickListener(GatepassClickListener(activity))
                    } else {
                        binding.gatePassImage.visibility = View.GONE
                        binding.gatePassImage.setOnClickListener(null)
                    }
                    // Contact row, verified badge and call icon are handled in
                    // populateContactDetails. It reads helpProfile and mobileNumber and may set
                    // mobileNumber.
                    populateContactDetails()
                    // The health meter card is shown only when the entity exists and
                    // isHealthMeterOn is true. Otherwise the card is hidden.
                    val healthMeterEntity = helpProfile!!.healthMeterEntity
                    if (healthMeterEntity != null && healthMeterEntity.isHealthMeterOn) {
                        binding.healthMeterLayout.visibility = View.VISIBLE
                        binding.healthMeterLayout.setOnClickListener(healthMeterClickListener)
                    } else {
                        binding.healthMeterLayout.visibility = View.GONE
                    }
                    // Attendance is a comma pair: "12, 30" becomes "12/30". dropLastWhile removes
                    // trailing empty pieces, and trim with it <= ' ' strips spaces and control
                    // characters. A hired helper whose text contains a comma gets the hired card
                    // and the record-payment link. Otherwise, if lastCheckedIn is set, the
                    // non-hired card is shown instead. With neither, both cards are hidden.
                    val helpText = helpProfile!!.dhelpattend
                    if (!TextUtils.isEmpty(helpProfile!!.hiredDate) && helpText != null && helpText.contains(",")) {
                        val hired = helpText.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val monthAtt = hired[0].trim { it <= ' ' } + "/" + hired[1].trim { it <= ' ' }
                        binding.attendenceValue.text = monthAtt
                        binding.attendanceLayout.visibility = View.VISIBLE
                        binding.attendanceLayoutNonHired.visibility = View.GONE
                        binding.attendanceLayout.setOnClickListener(attendanceClickListener)
                        binding.recordPayment.setOnClickListener(DailyHelpRecordPaymentClickListener(activity))
                    } else if (helpProfile!!.lastCheckedIn != null) {
                        binding.attendanceLayout.visibility = View.GONE
                        binding.attendanceLayoutNonHired.visibility = View.VISIBLE
                        binding.attendanceLayoutNonHired.setOnClickListener(attendanceClickListener)
                        binding.lastCheckedIn.text = helpProfile!!.lastCheckedIn
                        // Same format as the hired case: " 3 ,10" becomes "3/10". Pieces [0] and
                        // [1] are read directly.
                        val unhired = helpProfile!!.dhelpattendUnhired.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val monthAtt = unhired[0].trim { it <= ' ' } + "/" + unhired[1].trim { it <= ' ' }
                        binding.nonHiredAttendenceValue.text = monthAtt
                    } else {
                        binding.attendanceLayout.visibility = View.GONE
                        binding.attendanceLayoutNonHired.visibility = View.GONE
                    }
                    // At most the first three characters of rating are shown: "4.567" becomes
                    // "4.5" and "4" stays "4". The stars use the parsed number. Text that fails to
                    // parse still appears as is, but the stars get 0. An empty rating leaves both
                    // the text and the stars at empty and 0.
                    var ratingReceivedtext = ""
                    var ratingReceived = 0f
                    if (!TextUtils.isEmpty(helpProfile!!.rating)) {
                        ratingReceivedtext = if (helpProfile!!.rating.length > 2) {
                            helpProfile!!.rating.substring(0, 3)
                        } else {
                            helpProfile!!.rating
                        }
                        try {
                            ratingReceived = ratingReceivedtext.toFloat()
                        } catch (e: NumberFormatException) {
                            Log.warn(TAG, e.message, e)
                            ratingReceived = 0f
                        }
                    }
                    binding.ratingValueTv.text = ratingReceivedtext
                    binding.userRatingValue.rating = ratingReceived
                    // These four counts appear as whole numbers. They are also the numerators for
                    // the arc percentages worked out further down.
                    binding.punctualValue.text = helpProfile!!.dhrPunctualRating.toString()
                    binding.regularValue.text = helpProfile!!.dhrRegularRating.toString()
                    binding.serviceValue.text = helpProfile!!.dhrServiceRating.toString()
                    binding.atitudeValue.text = helpProfile!!.dhrAtitudeRating.toString()
                    val rateCount = helpProfile!!.totalRatingCount
                    val reviewCount = helpProfile!!.totalReviewCount
                    // With no ratings, a helper who is not hired gets a plain "no ratings"
                    // message. A hired helper gets an invitation to be the first to rate, which
                    // opens the rate flow; the name in it is lower-cased and then capitalized.
                    if (rateCount == 0) {
                        if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                            binding.ratingGroup.visibility = View.GONE
                            binding.emptyRateLayout.visibility = View.GONE
                            binding.noRatingLayout.visibility = View.VISIBLE
                            binding.noRatingDesc.setText(R.string.no_ratings)
                        } else {
                            binding.ratingGroup.visibility = View.GONE
                            binding.emptyRateLayout.visibility = View.VISIBLE
                            binding.noRatingLayout.visibility = View.GONE
                            binding.emptyRateLayout.setOnClickListener(rateClickListener)
                            binding.emptyRateDesc.text = getString(R.string.be_the_first_one_to_rate,
                                CommonUtility.capitalize(helpProfile!!.dhelpname.lowercase(Locale.getDefault())))
                        }
                    } else {
                        binding.ratingGroup.setOnClickListener(viewAllRatingsClickListener)
                        binding.ratingGroup.visibility = View.VISIBLE
                        binding.emptyRateLayout.visibility = View.GONE
                        binding.noRatingLayout.visibility = View.GONE
                        // Builds the summary. For example, 3 ratings and 1 review give "3 Ratings,
                        // 1 Review", and 1 rating with 0 reviews gives "1 Rating" with no review
                        // part.
                        val ratingText = StringBuilder()
                        ratingText.append(rateCount.toInt()).append(" Rating").append(if (rateCount.toInt() > 1) "s" else "")
                        var reviewText = ""
                        if (reviewCount > 0) {
                            reviewText = ", " + reviewCount + " Review" + if (reviewCount > 1) "s" else ""
                        }
                        binding.userRatingSmry.text = ratingText.toString() + reviewText
                        // A helper who is not hired shows the review strip, and every nearby view
                        // opens all ratings. A hired helper hides the strip, and the action reads
                        // "rate now" when the user has not rated yet and "edit ratings" when they
                        // have. Both lead to rateClickListener.
                        if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                            binding.ratingAction.text = getString(R.string.view_all_normal)
                            binding.reviewList.visibility = View.VISIBLE
                            binding.reviewList.setOnClickListener(viewAllRatingsClickListener)
                            binding.ratingAction.setOnClickListener(viewAllRatingsClickListener)
                            binding.ratedLayout.setOnClickListener(viewAllRatingsClickListener)
                            // The strip gets its list rebuilt from scratch. The other residents'
                            // ratings are copied first. The current user's own rating, if any, is
                            // then inserted at index 0 so it leads the strip.
                            val adapter = reviewsAdapter
                            if (adapter != null) {
                                val profile = helpProfile!!
                                adapter.profile = profile
                                adapter.ratings.clear()
                                val dhratings = ArrayList<Dhrating>()
                                if (profile.dhratings != null && profile.dhratings.size > 0) {
                                    dhratings.addAll(profile.dhratings)
                                }
                                if (profile.dhratinguser != null) {
                                    val dhrating = Dhrating(profile.dhratinguser)
                                    if (!TextUtils.isEmpty(profile.hiredDate)) {
                                        dhrating.setRatingGivenByYou("1")
                                    } else {
                                        dhrating.setRatingGivenByYou("0")
                                    }
                                    dhratings.add(0, dhrating)
                                }
                                // Caps the strip at five. For example, 8 ratings show the first 5,
                                // followed by a placeholder with dhrid "-1" and more "3", the
                                // count left out. Five or fewer are added unchanged.
                                if (dhratings.size > 5) {
                                    adapter.ratings.addAll(dhratings.subList(0, 5))
                                    val remaining = Dhrating()
                                    remaining.setDhrid("-1")
                                    remaining.setMore("" + (dhratings.size - 5))
                                    adapter.ratings.add(remaining)
                                } else adapter.ratings.addAll(
                                    dhratings)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            if (helpProfile!!.dhratinguser == null) {
                                binding.ratingAction.text = getString(R.string.rate_now)
                                binding.reviewList.visibility = View.GONE
                                binding.ratingAction.setOnClickListener(rateClickListener)
                                binding.ratedLayout.setOnClickListener(rateClickListener)
                            } else {
                                binding.ratingAction.text = getString(R.string.edit_ratings)
                                binding.reviewList.visibility = View.GONE
                                binding.ratingAction.setOnClickListener(rateClickListener)
                                binding.ratedLayout.setOnClickListener(rateClickListener)
                            }
                        }
                    }
                    // These three targets open all ratings for hired and non-hired helpers alike.
                    // The listener itself ignores the tap while the total rating count is 0.
                    binding.userRatingValueLayout.setOnClickListener(viewAllRatingsClickListener)
                    binding.ratingValueTv.setOnClickListener(viewAllRatingsClickListener)
                    binding.userRatingSmry.setOnClickListener(viewAllRatingsClickListener)
                    // Each arc shows the share of ratings that chose that category: 3 of 4 ratings
                    // gives 3 / 4 * 100 = 75. With no ratings, every percentage stays 0, which
                    // avoids dividing by zero. A negative result animates to 0.
                    val punctual = helpProfile!!.dhrPunctualRating
                    val reliable = helpProfile!!.dhrRegularRating
                    val service = helpProfile!!.dhrServiceRating
                    val attitude = helpProfile!!.dhrAtitudeRating
                    var punctualProgress = 0f
                    var reliabilityProgress = 0f
                    var serviceProgress = 0f
                    var attitudeProgress = 0f
                    if (rateCount > 0) {
                        punctualProgress = punctual.toFloat() / rateCount * 100
                        reliabilityProgress = reliable.toFloat() / rateCount * 100
                        serviceProgress = service.toFloat() / rateCount * 100
                        attitudeProgress = attitude.toFloat() / rateCount * 100
                    }
                    // Each arc animates from 0 to its percentage over 1000 ms. The update listener
                    // is added right after start(), so it receives the frames from then on.
                    ValueAnimator.ofInt(0, if (punctualProgress >= 0) punctualProgress.toInt() else 0)
                        .apply { duration = 1000L; start() }
                        .addUpdateListener(PunctualProgressAnimatorListener(activity))
                    ValueAnimator.ofInt(0, if (reliabilityProgress >= 0) reliabilityProgress.toInt() else 0)
                        .apply { duration = 1000L; start() }
                        .addUpdateListener(RegularProgressAnimatorListener(activity))
                    ValueAnimator.ofInt(0, if (serviceProgress >= 0) serviceProgress.toInt() else 0)
                        .apply { duration = 1000L; start() }
                        .addUpdateListener(DailyHelpProgressBarAnimator(activity))
                    ValueAnimator.ofInt(0, if (attitudeProgress >= 0) attitudeProgress.toInt() else 0)
                        .apply { duration = 1000L; start() }
                        .addUpdateListener(DailyHelpSecondProgressAnimator(activity))
                    // Opens the rate sheet once, for a hired helper. The flag is cleared so that
                    // reloads after rating do not reopen the sheet.
                    if (openRateNow && !TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        showRateReview(false)
                        openRateNow = false
                    }
                    // houselist is a comma-separated list of homes. The adapter receives the home
                    // names, the tenures and the flat IDs, or an empty list when there are none.
                    // For example, "A-101,B-202" gives "Works in 2 Houses". The layout manager has
                    // reverseLayout set, so item 0 is drawn at the bottom.
                    if (!TextUtils.isEmpty(helpProfile!!.houselist)) {
                        val worksInFlats = helpProfile!!.houselist.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val flats = "" + worksInFlats.size
                        if (!TextUtils.isEmpty(flats)) {
                            val stringList = ArrayList(worksInFlats.asList())
                            val arrayList = ArrayList<String>()
                            val flatIds: List<String> = if (helpProfile!!.flatIDs != null && helpProfile!!.flatIDs.size > 0) {
                                helpProfile!!.flatIDs
                            } else {
                                arrayList
                            }
                            val adapter = WorksInFlatsAdapter(activity,
                                stringList,
                                helpProfile!!.flatTenures,
                                flatIds, activity)
                            val flatsmanager = LinearLayoutManager(activity,
                                RecyclerView.VERTICAL,
                                true)
                            binding.recyclerWI.layoutManager = flatsmanager
                            binding.recyclerWI.adapter = adapter
                            binding.worksInText.text = "Works in " + stringList.size + " House" +
                                (if (stringList.size > 1) "s" else "")
                            // For a hired helper the list starts collapsed behind the expand icon,
                            // reset to a rotation of 0, and the tenure line is hidden. For a
                            // helper who is not hired, the list and the tenure line are shown with
                            // no expand control.
                            if (!TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                                binding.workingTenure.visibility = View.GONE
                                binding.recyclerWI.visibility = View.GONE
                                binding.workExpandCollapseIcon.visibility = View.VISIBLE
                                binding.workExpandCollapseIcon.rotation = 0f
                                binding.worksInLayout.setOnClickListener(ExpandSectionClickListener(activity))
                            } else {
                                populateTenure()
                                binding.workExpandCollapseIcon.visibility = View.GONE
                                binding.recyclerWI.visibility = View.VISIBLE
                            }
                        } else {
                            // Reached when the count string is empty, which cannot happen because
                            // it is built from a size. This branch only hides the list and, for an
                            // empty array, shows the "not working anywhere" text.
                            binding.recyclerWI.visibility = View.GONE
                            if (worksInFlats.isEmpty()) {
                                binding.worksInText.text = getString(R.string.notWorkingAnywhere)
                                populateTenure()
                            }
                        }
                    } else {
                        // Used when no home list is present. A housecount above 0 reads "works in
                        // other societies". A count of 0 or below, or an empty count, reads "not
                        // working anywhere". The tenure line is filled in each case.
                        val houseCount = helpProfile!!.housecount
                        if (!TextUtils.isEmpty(houseCount)) {
                            if (houseCount.toInt() > 0) {
                                binding.worksInText.setText(R.string.works_in_other_societies)
                                populateTenure()
                            } else {
                                binding.worksInText.text = getString(R.string.notWorkingAnywhere)
                                populateTenure()
                            }
                        } else {
                            binding.worksInText.text = getString(R.string.notWorkingAnywhere)
                            populateTenure()
                        }
                    }
                    // Fills the free-slot card from helpProfile.freeslots; see populateFreeSlots.
                    populateFreeSlots()
                    // A helper who is not hired gets the "added by" line and the remove button
                    // made INVISIBLE, which keeps their space in the layout. For a hired helper,
                    // the "on <date>" part is added only when hiredDate is all digits; that number
                    // is passed to CommonUtility.formatDayMonthYearFromSeconds. The whole line is
                    // then upper-cased.
                    if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        binding.addedByText.visibility = View.INVISIBLE
                        binding.removeBtn.visibility = View.INVISIBLE
                    } else {
                        var addBy = "Added by " + helpProfile!!.addedBy
                        if (TextUtils.isDigitsOnly(helpProfile!!.hiredDate)) {
                            addBy = addBy + " on " +
                                CommonUtility.formatDayMonthYearFromSeconds(helpProfile!!.hiredDate.toLong())
                        }
                        binding.addedByText.visibility = View.VISIBLE
                        binding.addedByText.text = addBy.uppercase(Locale.getDefault())
                        binding.removeBtn.setOnClickListener(removeClickListener)
                    }
                    // The add-to-household button shows only when duserhire is "1" and hiredDate
                    // is empty. An empty duserhire leaves its visibility untouched.
                    if (!TextUtils.isEmpty(helpProfile!!.duserhire)) {
                        if ("1" == helpProfile!!.duserhire) {
                            if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                                binding.addHousehold.visibility = View.VISIBLE
                            } else {
                                binding.addHousehold.visibility = View.GONE
                            }
                        } else {
                            binding.addHousehold.visibility = View.GONE
                        }
                    }
                    // For a helper who is not hired, the sections are shown in reverse order
                    if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        // Walks from the last child down to the first. Each child is removed and
                        // re-added at the end, which reverses the order: A,B,C becomes A,B,C, then
                        // A,C,B, then C,B,A. The loop reverses whatever order the container holds
                        // when it runs.
                        var i = binding.customContainer.childCount - 1
                        while (i >= 0) {
                            val child = binding.customContainer.getChildAt(i)
                            binding.customContainer.removeViewAt(i)
                            binding.customContainer.addView(child)
                            i--
                        }
                    }
                }
                // This runs even when the helper ID did not match. Each recognised moved_to value
                // posts its runnable on a view with a 500 ms delay, after this pass has filled the
                // page.
                if (!TextUtils.isEmpty(movedTo)) {
                    when (movedTo) {
                        "selrivo_move_to_dailyhelp_payment" -> binding.recordPayment
                            .postDelayed(
                                PaymentDetailsRunnable(activity),
                                500L)
                        "selrivo_move_to_dailyhelp_rating" -> binding.containerNested
                            .postDelayed(
                                InitViewsRunnable(activity),
                                500L)
                        "selrivo_move_to_dailyhelp_attendence" -> binding.attendanceLayout
                            .postDelayed(
                                DailyHelpClearTaskRunnable(activity),
                                500L)
                    }
                }
            }
        }
    }

    /**
     * A number change was accepted. The profile takes the edited mobileNumber, the verified marks
     * are hidden, and the status resets to DEFAULT with lastUpdatedAt set to the current time in
     * seconds (milliseconds / 1000). The next edit sheet therefore shows that time as the last
     * update.
     */
    val numberUpdateObserver: Observer<BaseResponseModel?> = object : Observer<BaseResponseModel?> {
        override fun onChanged(baseResponseModel: BaseResponseModel?) {
            hideSheetLoading()
            if (baseResponseModel != null) {
                helpProfile!!.setDhelpmobile(mobileNumber)
                binding.verifiedText.visibility = View.GONE
                binding.verifiedImage.visibility = View.GONE
                helpProfile!!.setAdditionalInfo(AdditionalInfo(MOBILENUMBERSTATUS.DEFAULT.name,
                    System.currentTimeMillis() / 1000L,
                    null))
                populateContactDetails()
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                CommonUtility.showGreenToast(getString(R.string.contact_update_success))
            }
        }
    }

    /**
     * The user confirmed the number. The status becomes VERIFIED with the label "Verified today",
     * and the previous lastUpdatedAt is kept. The !! on additionalInfo assumes the profile already
     * carries one.
     */
    val numberVerifiedObserver: Observer<BaseResponseModel?> = object : Observer<BaseResponseModel?> {
        override fun onChanged(baseResponseModel: BaseResponseModel?) {
            hideSheetLoading()
            if (baseResponseModel != null) {
                val lastUpdated = helpProfile!!.additionalInfo.lastUpdatedAt
                helpProfile!!.setAdditionalInfo(AdditionalInfo(MOBILENUMBERSTATUS.VERIFIED.name,
                    lastUpdated,
                    "Verified today"))
                populateContactDetails()
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                CommonUtility.showGreenToast(getString(R.string.number_verified))
            }
        }
    }

    /**
     * The server saved the new slots. freeSlotsSelection is copied into the profile, the card is
     * redrawn and the sheet collapses.
     */
    val slotUpdateObserver: Observer<BaseResponseModel?> = object : Observer<BaseResponseModel?> {
        override fun onChanged(baseResponseModel: BaseResponseModel?) {
            hideSheetLoading()
            if (baseResponseModel != null) {
                helpProfile!!.setFreeslots(freeSlotsSelection)
                populateFreeSlots()
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                CommonUtility.showGreenToast(getString(R.string.slot_update_success))
            }
        }
    }

    /**
     * The three error observers for slot updates, number updates and number confirmations are
     * separate classes built with this activity.
     */
    val timeSlotErrorObserver: Observer<Any?> = DailyHelpMessageObserver(this)

    val numberUpdateErrorObserver: Observer<Any?> = NumberUpdateErrorObserver(this)

    val numberCorrectErrorObserver: Observer<Any?> = NumberCorrectErrorObserver(this)

    /**
     * Records what showProgress last decided. onResume reads it to hide a progress view that
     * should no longer be up.
     */
    var isProgressShowing = false

    /**
     * Handles a successful OTP call, routed by flow and step. In the contact flow, SEND_REQUEST
     * opens the OTP entry panel and VERIFY_REQUEST saves the number. In the slot flow,
     * SEND_REQUEST opens the slot OTP panel, VERIFY_REQUEST opens the slot grid and
     * UPDATE_SLOTS_REQUEST saves the slots.
     */
    val otpResponseObserver: Observer<EditProfileAuthResponse?> = object : Observer<EditProfileAuthResponse?> {
        override fun onChanged(editProfileAuthResponse: EditProfileAuthResponse?) {
            hideSheetLoading()
            if (editProfileAuthResponse != null) {
                val activity = this@DailyHelpProfileRevampActivity
                if (isContactEditing) {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        // The verificationId from the send step is kept for the verify call. A
                        // resend replaces it.
                        verificationId = editProfileAuthResponse.verificationId
                        showSheetPanel(binding.bottomSheetLayout.contactOtpContentLayout)
                        // Starts the 45-second resend countdown for the contact panel. The resend
                        // link stays invisible until the countdown finishes.
                        startResendTimer(binding.bottomSheetLayout.contactOtpOnCallHint,
                            binding.bottomSheetLayout.contactOtpResendView)
                        binding.bottomSheetLayout.contactOtpResendView
                            .setOnClickListener(DailyHelpResendMobileClickListener(activity))
                        binding.bottomSheetLayout.mobileNumView.text = mobileNumber
                        CommonUtility.requestFocusAndShowKeyboard(activity,
                            binding.bottomSheetLayout.pinEntryViewContactOtp)
                        // The pins are cleared and the old error hidden on every send, so a resend
                        // starts from an empty input.
                        binding.bottomSheetLayout.pinEntryViewContactOtp.setText("")
                        binding.bottomSheetLayout.contactOtpError.visibility = View.GONE
                        binding.bottomSheetLayout.editNumber.setOnClickListener(ToggleEditClickListener(activity))
                        binding.bottomSheetLayout.verifyContactOtpBtn.setOnClickListener(VerifyOtpClickListener(activity))
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        // This step marks the number with the "Verified Today" text through
                        // setVerifiedMobileTime. It does not touch additionalInfo.
                        helpProfile!!.setDhelpmobile(mobileNumber)
                        helpProfile!!.setVerifiedMobileTime("Verified Today")
                        populateContactDetails()
                        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        CommonUtility.showGreenToast(getString(R.string.contact_update_success))
                    }
                } else {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        // The slot flow sends its OTP to the helper's stored number, which is also
                        // the number the description text shows.
                        verificationId = editProfileAuthResponse.verificationId
                        showSheetPanel(binding.bottomSheetLayout.verifySlotOtpContentLayout)
                        startResendTimer(binding.bottomSheetLayout.otpOnCallHint,
                            binding.bottomSheetLayout.resendSlotOtpView)
                        binding.bottomSheetLayout.resendSlotOtpView
                            .setOnClickListener(SendRequestClickListener(activity))
                        binding.bottomSheetLayout.verifySlotOtpDesc.text = getString(R.string.verify_slot_otp_helper_text,
                            helpProfile!!.dhelpname,
                            helpProfile!!.dhelpmobile)
                        CommonUtility.requestFocusAndShowKeyboard(activity,
                            binding.bottomSheetLayout.pinEntryView)
                        binding.bottomSheetLayout.pinEntryView.setText("")
                        binding.bottomSheetLayout.freeSlotOtpError.visibility = View.GONE
                        binding.bottomSheetLayout.verifyDetailsBtn.setOnClickListener(DailyHelpVerifyOtpClickListener(activity))
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        showTimeSlotSheet()
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        helpProfile!!.setFreeslots(freeSlotsSelection)
                        populateFreeSlots()
                        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        CommonUtility.showGreenToast(getString(R.string.slot_update_success))
                    }
                }
            }
        }
    }

    /**
     * Holds the list of time slots. An entry's index is the slot value minus 5, both here and in
     * the grid. It is reset before each use.
     */
    @JvmField var localHelpsUtil = LocalHelpsUtil()

    /**
     * Read from the intent, or from saved state, in onCreate. It is sent with every profile,
     * notification and hire request.
     */
    @JvmField var helpId: String? = null

    /**
     * Logs a "Remove" metrics event and then opens the rate-and-review fragment with forceShow set
     * to true.
     */
    val removeClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            savePropertyForMetrics("my daily help",
                CommonUtility.buildDailyHelpMap("Remove",
                    CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                    "Profile",
                    null,
                    null))
            showRateReview(true)
        }
    }

    /**
     * Stays null until the first profile whose ID matches arrives. It is passed as is to the
     * metrics maps.
     */
    @JvmField var hiredStatus: String? = null

    val healthMeterClickListener: View.OnClickListener = CovidMeterClickListener(this)

    /**
     * Logs the attendance event, with hiredStatus, before opening the attendance screen for result
     * 1105.
     */
    val attendanceClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            savePropertyForMetrics("my daily help",
                CommonUtility.buildDailyHelpMap("attendance",
                    CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                    "Profile",
                    null,
                    hiredStatus))
            openAttendance()
        }
    }

    /**
     * One listener instance is shared by the empty-rate card, the rate-now and edit-ratings
     * action, and the rated layout.
     */
    @JvmField val rateClickListener: View.OnClickListener = HideSheetClickListener(this)

    /**
     * Callbacks from the review strip. A tapped rating opens the review detail screen for result
     * 1104. Dismissing the rating reopens the rate sheet without forcing it, and cancelling opens
     * the full review list.
     */
    val ratingClickListener: IRatingClickListener = object : IRatingClickListener {
        override fun onRatingClicked(dhrating: Dhrating, view: View) {
            val intentRating = Intent(AppController.getAppContext(), DetailsReviewActivity::class.java)
            intentRating.putExtra("preApprove", helpProfile)
            intentRating.putExtra("review", dhrating.dhrcomment)
            intentRating.putExtra("review_date", dhrating.dhrdate)
            // The four category flags and the star value travel as separate extras next to the
            // full profile. Each extra is read from the tapped rating.
            intentRating.putExtra("KEY_RATING_NUM", dhrating.dhrrate)
            intentRating.putExtra("KEY_IS_REGULAR", dhrating.isIsdhrRegularRating)
            intentRating.putExtra("KEY_IS_ATITUDE", dhrating.isIsdhrAtitudeRating)
            intentRating.putExtra("KEY_IS_SERVICE", dhrating.isIsdhrServiceRating)
            intentRating.putExtra("KEY_IS_PUNCTUAL", dhrating.isIsdhrPunctualRating)
            intentRating.putExtra("KEY_REVIEW_BY_USER", "1".equals(dhrating.ratingGivenByYou, ignoreCase = true))
            // The tapped view is the shared element, under the rating_bar transition name, so the
            // detail screen animates out of it.
            val pair = Pair<View, String>(view, getString(R.string.rating_bar))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@DailyHelpProfileRevampActivity, pair)
            startActivityForResult(intentRating, 1104, options.toBundle())
        }

        override fun onRatingDismissed() {
            showRateReview(false)
        }

        override fun onRatingCancelled() {
            openReviews()
        }
    }

    /**
     * Does nothing while the total rating count is 0. Otherwise it logs two metrics events and
     * opens the review list.
     */
    val viewAllRatingsClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (helpProfile!!.totalRatingCount > 0f) {
                savePropertyForMetrics("Local services",
                    CommonUtility.buildNavigationMap(null,
                        null,
                        null,
                        "rating view all"))
                saveActionForAnalytics("mg_selected_my_daily_help_avg_rating", "my_daily_help",
                    "mg_dailyHelpsProfilePage")
                openReviews()
            }
        }
    }

    var ulPath = ArrayList<String>()

    /**
     * The number being edited. populateContactDetails copies the helper's number into it,
     * showEditMobileSheet prefills the input with it, and numberUpdateObserver writes it back into
     * the profile.
     */
    @JvmField var mobileNumber: String = ""

    /**
     * The ID returned by the last OTP send, kept so the verify call can refer to it.
     */
    @JvmField var verificationId: String = ""

    /**
     * The comma list chosen in the slot grid. It is copied into the profile only after one of the
     * three success observers confirms the update.
     */
    @JvmField var freeSlotsSelection: String = ""

    /**
     * Starts the contact flow. A helper with no number gets the code-entry panel, with an empty
     * input and no error shown. A helper with a number gets the panel that shows the number and
     * the last update time, with choices to fix the number or confirm it. In both cases the sheet
     * is then expanded.
     */
    val editContactListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val activity = this@DailyHelpProfileRevampActivity
            isContactEditing = true
            Log.debug("SAMPLE", "onClick: " + helpProfile!!.dhelpmobile)
            if (TextUtils.isEmpty(helpProfile!!.dhelpmobile)) {
                binding.bottomSheetLayout.dialogHeader.text = getString(R.string.edit_profile_bottom_sheet_header2)
                savePropertyForMetrics("my daily help",
                    CommonUtility.buildDailyHelpMap("add phone",
                        CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                        "Profile",
                        null,
                        null))
                showSheetPanel(binding.bottomSheetLayout.selrivoCodeContentLayout)
                binding.bottomSheetLayout.selrivoCodeDesc.text = getString(R.string.selrivo_code_helper_text,
                    helpProfile!!.dhelpname)
                CommonUtility.requestFocusAndShowKeyboard(activity, binding.bottomSheetLayout.codeEditText)
                binding.bottomSheetLayout.codeEditText.setText("")
                binding.bottomSheetLayout.codeHelperErrorText.visibility = View.GONE
                binding.bottomSheetLayout.selrivoCodeVerifyDetailsBtn
                    .setOnClickListener(DailyHelpVerifyCodeClickListener(activity))
            } else {
                binding.bottomSheetLayout.dialogHeader.text = getString(R.string.edit_profile_bottom_sheet_header3)
                savePropertyForMetrics("my daily help",
                    CommonUtility.buildDailyHelpMap("verify phone",
                        CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                        "Profile",
                        null,
                        null))
                showSheetPanel(binding.bottomSheetLayout.newSelrivoCodeContentLayout)
                binding.bottomSheetLayout.dialogHeader.text = getString(R.string.edit_profile_bottom_sheet_header3)
                // lastUpdatedAt is in seconds and is multiplied by 1000 to give milliseconds for
                // SimpleDateFormat. It is formatted as dd/MM/yyyy HH:mm in the device's default
                // time zone. Without a timestamp the line is hidden.
                if (helpProfile!!.additionalInfo != null && helpProfile!!.additionalInfo.lastUpdatedAt != null) {
                    val timestamp = helpProfile!!.additionalInfo.lastUpdatedAt!! * 1000L
                    val date = SimpleDateFormat("dd/MM/yyyy HH:mm").format(timestamp)
                    binding.bottomSheetLayout.newLastUpdatedBy.text = getString(R.string.last_updated,
                        date)
                    binding.bottomSheetLayout.newLastUpdatedBy.visibility = View.VISIBLE
                } else {
                    binding.bottomSheetLayout.newLastUpdatedBy.visibility = View.GONE
                }
                binding.bottomSheetLayout.newHelperText.text = getString(R.string.help_message,
                    helpProfile!!.dhelpname)
                binding.bottomSheetLayout.newEditWrongNumber.setOnClickListener(EditContactClickListener(activity))
                binding.bottomSheetLayout.newNumberIsCorrect.setOnClickListener(MobileVerifyClickListener(activity))
            }
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Passes the tapped flat's URL and tenure to ScreenRedirection with the FLAT_RESIDENTS
     * feature. An IllegalStateException is logged and the screen stays where it is.
     */
    override fun onItemChecked(url: String?, tenure: String?) {
        try {
            ScreenRedirection.handleCallToAction(FEATURES.FLAT_RESIDENTS.toString(), flat, this, url, tenure, null, null)
        } catch (e: IllegalStateException) {
            Log.warn(TAG, e.message, e)
        }
    }

    /**
     * Reloads with the force flag, the same way the first load does.
     */
    fun retryLoad() {
        loadProfile(true)
    }

    /**
     * Shows progress, with the transparent background when isForceLoad is true and the white one
     * otherwise, then asks the view model for the profile. The answer arrives in
     * profileSuccessObserver or profileFailureObserver.
     */
    fun loadProfile(isForceLoad: Boolean) {
        showProgress(true, null, isForceLoad)
        viewModel.fetchHelpProfile(helpId)
    }

    /**
     * Hides the spinner overlay inside the bottom sheet. Each sheet observer calls this first,
     * before looking at the result.
     */
    fun hideSheetLoading() {
        binding.bottomSheetLayout.progressBarLayout.visibility = View.GONE
    }

    /**
     * Makes the given panel visible and sets the other seven panels to GONE. Matching is by
     * identity (===), so the argument must be one of the binding's own views; any other view
     * changes nothing. The verify-mode and time-slot panels also hide the keyboard, since neither
     * has a text field.
     */
    fun showSheetPanel(layoutType: View) {
        val sheet = binding.bottomSheetLayout
        val selrivoCodeLayout = sheet.selrivoCodeContentLayout
        if (layoutType === selrivoCodeLayout) {
            selrivoCodeLayout.visibility = View.VISIBLE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.newEditContact.visibility = View.GONE
        } else if (layoutType === sheet.newSelrivoCodeContentLayout) {
            sheet.newSelrivoCodeContentLayout.visibility = View.VISIBLE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.selrivoCodeContentLayout.visibility = View.GONE
            sheet.newEditContact.visibility = View.GONE
        } else if (layoutType === sheet.newEditContact) {
            sheet.newEditContact.visibility = View.VISIBLE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.selrivoCodeContentLayout.visibility = View.GONE
        } else if (layoutType === sheet.editNoContentLayout) {
            selrivoCodeLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.VISIBLE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.newEditContact.visibility = View.GONE
        } else if (layoutType === sheet.contactOtpContentLayout) {
            selrivoCodeLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.VISIBLE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.newEditContact.visibility = View.GONE
        } else if (layoutType === sheet.verifyModeContentLayout) {
            CommonUtility.hideKeyboard(this)
            sheet.selrivoCodeContentLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.VISIBLE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.newEditContact.visibility = View.GONE
        } else if (layoutType === sheet.verifySlotOtpContentLayout) {
            selrivoCodeLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.VISIBLE
            sheet.timeSlotContentLayout.visibility = View.GONE
            sheet.newEditContact.visibility = View.GONE
        } else if (layoutType === sheet.timeSlotContentLayout) {
            CommonUtility.hideKeyboard(this)
            sheet.selrivoCodeContentLayout.visibility = View.GONE
            sheet.editNoContentLayout.visibility = View.GONE
            sheet.contactOtpContentLayout.visibility = View.GONE
            sheet.newSelrivoCodeContentLayout.visibility = View.GONE
            sheet.verifyModeContentLayout.visibility = View.GONE
            sheet.verifySlotOtpContentLayout.visibility = View.GONE
            sheet.timeSlotContentLayout.visibility = View.VISIBLE
            sheet.newEditContact.visibility = View.GONE
        }
    }

    /**
     * NEW_TASK together with CLEAR_TOP brings HomeActivity forward and clears the screens above
     * it. The extras steer home to the household daily-help list, with a flag saying whether a
     * helper was just added.
     */
    fun openHomeActivity(isDailyHelpAdded: Boolean) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("selrivo_household", "com.selrivo.user.action.selrivo_household")
        intent.putExtra("moved_to", "selrivo_move_to_dailyhelp_list")
        intent.putExtra("isDailyHelpAdded", isDailyHelpAdded)
        startActivity(intent)
    }

    /**
     * Passes ID, name, type, passcode and a hired flag, which is true only when hiredDate is
     * non-null and non-empty. Result 1105 with RESULT_OK triggers a forced reload.
     */
    fun openAttendance() {
        saveActionForAnalytics("mg_selected_my_daily_help_attendance", "my_daily_help", "mg_dailyHelpsProfilePage")
        val intent = Intent(this, DailyHelpAttendanceActivity::class.java)
        intent.putExtra("dhelpId", helpProfile!!.dhelpid)
        intent.putExtra("dhelpName", helpProfile!!.dhelpname)
        intent.putExtra("dhelptypename", helpProfile!!.dhelptypename)
        intent.putExtra("dhelpPasscode", helpProfile!!.passcode)
        intent.putExtra("hired",
            if (helpProfile!!.hiredDate != null) !TextUtils.isEmpty(helpProfile!!.hiredDate) else false)
        startActivityForResult(intent, 1105)
        saveActionForAnalytics("mg_clicked_attendance", "dailyHelpsProfile",
            "mg_dailyHelpsProfilePage")
    }

    /**
     * Opens the full review list for result 1100. ratedLayout is the shared element. The list
     * screen reports IsRatingsUpdated when the profile needs reloading.
     */
    fun openReviews() {
        savePropertyForMetrics("Local services",
            CommonUtility.buildNavigationMap(null,
                null,
                null,
                "rating view all"))
        val reviewIntent = Intent(this, DailyHelpReviewsActivity::class.java)
        reviewIntent.putExtra("preApprove", helpProfile)
        reviewIntent.putExtra("profile_url", profileUrl)
        reviewIntent.putExtra("profile_name", profileName)
        val pair = Pair<View, String>(binding.ratedLayout, getString(R.string.rating_transition))
        startActivityForResult(reviewIntent, 1100,
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair).toBundle())
    }

    /**
     * Does nothing without a profile. The fragment receives the user's existing rating, or null
     * when there is none, along with the helper's ID, name and image and forceShow. An
     * IllegalStateException from adding the fragment is logged instead of propagating.
     */
    fun showRateReview(forceShow: Boolean) {
        try {
            if (helpProfile == null) {
                return
            }
            saveActionForAnalytics("mg_selected_give_ratings_reviews", "my_daily_help", "mg_dailyHelpsProfilePage")
            val fragment: RateAndReviewFragment?
            if (helpProfile!!.dhratinguser != null) {
                fragment = RateAndReviewFragment.newInstance(helpProfile!!.dhratinguser,
                    helpId,
                    helpProfile!!.dhelpname,
                    helpProfile!!.dimage,
                    forceShow)
                savePropertyForMetrics("my daily help",
                    CommonUtility.buildDailyHelpMap("rate now",
                        CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                        "profile",
                        null,
                        hiredStatus))
            } else {
                fragment = RateAndReviewFragment.newInstance(null,
                    helpId,
                    helpProfile!!.dhelpname,
                    helpProfile!!.dimage,
                    forceShow)
                savePropertyForMetrics("my daily help",
                    CommonUtility.buildDailyHelpMap("edit rating",
                        CommonUtility.toLowerCaseOrEmpty(helpProfile!!.dhelptypename),
                        "profile",
                        null,
                        hiredStatus))
            }
            addDialogFragment(fragment, "RateAndReviewFragment")
        } catch (ise: IllegalStateException) {
            Log.error(TAG, ise.message, ise)
        }
    }

    /**
     * A number counts as usable when it is non-empty and not equal to the fixed value
     * "9999999999". For a usable number, the number is shown; for a hired helper, a verify action
     * is also set up unless contact actions are hidden. Without a usable number, a helper who is
     * not hired shows "not available", and a hired helper with an empty number gets an "add
     * contact" action. The call icon is handled at the end.
     */
    fun populateContactDetails() {
        if (!TextUtils.isEmpty(helpProfile!!.dhelpmobile) && "9999999999" != helpProfile!!.dhelpmobile) {
            binding.helperContactNo.visibility = View.VISIBLE
            binding.helperContactNo.text = helpProfile!!.dhelpmobile
            if (!TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                if (KotlinUtils.shouldHideContactActions()) {
                    binding.contactContainerTv.visibility = View.GONE
                    binding.callImage.visibility = View.GONE
                } else {
                    binding.contactContainerTv.visibility = View.VISIBLE
                    binding.contactContainerTv.setText(R.string.profile_verify_no_text)
                    binding.contactContainerTv.setTextColor(resources.getColor(com.selrivo.adsdk.R.color.white))
                    binding.contactContainerTv.background = ContextCompat
                        .getDrawable(applicationContext, R.drawable.round_purple)
                    binding.contactContainerTv.setOnClickListener(editContactListener)
                    mobileNumber = helpProfile!!.dhelpmobile
                }
            }
            Log.debug(TAG, "populateContactDetails: " + helpProfile!!.additionalInfo)
            // The verified badge needs additionalInfo, a mobileStatus and a mobileVerified value.
            // A VERIFIED status shows the badge. Any other status hides it and, for a hired
            // helper, offers the verify action on both the text and the call icon.
            if (helpProfile!!.additionalInfo != null && helpProfile!!.additionalInfo.mobileStatus != null && helpProfile!!.additionalInfo.mobileVerified != null) {
                if (helpProfile!!.additionalInfo.mobileStatus == MOBILENUMBERSTATUS.VERIFIED.toString()) {
                    binding.verifiedImage.visibility = View.VISIBLE
                    binding.verifiedImage.setOnClickListener(ToggleMobileVerifiedClickListener(this))
                } else {
                    binding.verifiedImage.visibility = View.GONE
                    binding.verifiedText.visibility = View.GONE
                    if (!TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                        if (KotlinUtils.shouldHideContactActions()) {
                            binding.contactContainerTv.visibility = View.GONE
                            binding.callImage.visibility = View.GONE
                        } else {
                            binding.contactContainerTv.visibility = View.VISIBLE
                            binding.contactContainerTv.setText(R.string.profile_verify_no_text)
                            binding.contactContainerTv.setTextColor(resources.getColor(com.selrivo.adsdk.R.color.white))
                            binding.contactContainerTv.background = ContextCompat
                                .getDrawable(applicationContext, R.drawable.round_purple)
                            binding.contactContainerTv.setOnClickListener(editContactListener)
                            binding.callImage.setOnClickListener(editContactListener)
                            mobileNumber = helpProfile!!.dhelpmobile
                        }
                    }
                }
            } else {
                binding.verifiedImage.visibility = View.GONE
                binding.verifiedText.visibility = View.GONE
            }
        } else {
            if (TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                binding.helperContactNo.setText(R.string.no_not_available)
            } else {
                binding.helperContactNo.visibility = View.GONE
                if (KotlinUtils.shouldHideContactActions()) {
                    binding.contactContainerTv.visibility = View.GONE
                    binding.callImage.visibility = View.GONE
                } else if (TextUtils.isEmpty(helpProfile!!.dhelpmobile)) {
                    binding.contactContainerTv.visibility = View.VISIBLE
                    binding.contactContainerTv.setText(R.string.add_contact_no)
                    binding.contactContainerTv.setTextColor(resources.getColor(R.color.coral_two))
                    binding.contactContainerTv.background = ContextCompat
                        .getDrawable(applicationContext, R.drawable.round_transparent)
                    binding.contactContainerTv.setOnClickListener(editContactListener)
                }
            }
        }
        // A hired helper's call icon stays hidden where contact actions are hidden.
        if (!TextUtils.isEmpty(helpProfile!!.hiredDate) && KotlinUtils.shouldHideContactActions()) return
        // A usable number gets the call icon and a dial listener. Otherwise the icon changes to
        // its alternate drawable and keeps whatever listener it had before.
        binding.callImage.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(helpProfile!!.dhelpmobile) && "9999999999" != helpProfile!!.dhelpmobile) {
            binding.callImage.setImageResource(R.drawable.ic_call)
            binding.callImage.setOnClickListener(CallClickListener(this))
        } else {
            binding.callImage.setImageResource(R.drawable.ic_photo_call)
        }
    }

    /**
     * null freeslots hides the card and the edit icon. An empty string shows the "no free slot"
     * text. Otherwise each comma value v goes to one of three rows: v <= 11 morning, 12 to 16
     * afternoon, above 16 evening. The label is timeSlots[v - 5]. For example, "6,8,13" gives
     * morning "label1 · label3" and afternoon "label8". Non-numeric values are logged and skipped.
     */
    fun populateFreeSlots() {
        val freeSlots = helpProfile!!.freeslots
        if (freeSlots != null) {
            binding.freeTimeSlotLayout.visibility = View.VISIBLE
            // Only a hired helper gets the edit icon made visible here. The icon is hidden only in
            // the null case.
            if (!TextUtils.isEmpty(helpProfile!!.hiredDate)) {
                binding.editFreeSlotIcon.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(freeSlots)) {
                localHelpsUtil.resetTimeSlots()
                val morningSlots = StringBuilder()
                val noonSlots = StringBuilder()
                val eveningSlots = StringBuilder()
                val split = freeSlots.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                var counterM = true
                var counterE = true
                var counterN = true
                for (day in split) {
                    try {
                        if (day.toInt() <= 11) {
                            if (counterM) {
                                counterM = false
                            } else {
                                morningSlots.append(" ")
                                morningSlots.append(getString(R.string.dot))
                                morningSlots.append(" ")
                            }
                            morningSlots.append(localHelpsUtil.timeSlots[day.toInt() - 5].displayMsg)
                        } else if (11 < day.toInt() && day.toInt() <= 16) {
                            if (counterN) {
                                counterN = false
                            } else {
                                noonSlots.append(" ")
                                noonSlots.append(getString(R.string.dot))
                                noonSlots.append(" ")
                            }
                            noonSlots.append(localHelpsUtil.timeSlots[day.toInt() - 5].displayMsg)
                        } else {
                            if (counterE) {
                                counterE = false
                            } else {
                                eveningSlots.append(" ")
                                eveningSlots.append(getString(R.string.dot))
                                eveningSlots.append(" ")
                            }
                            eveningSlots.append(localHelpsUtil.timeSlots[day.toInt() - 5].displayMsg)
                        }
                    } catch (e: NumberFormatException) {
                        Log.warn(TAG, e.message, e)
                    }
                }
                binding.noFreeTimeSlot.visibility = View.GONE
                if (morningSlots.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.slotMorningLayout.visibility = View.GONE
                } else {
                    binding.slotMorningLayout.visibility = View.VISIBLE
                    binding.slotMorningText.text = morningSlots.toString()
                }
                if (noonSlots.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.slotAfternoonLayout.visibility = View.GONE
                } else {
                    binding.slotAfternoonLayout.visibility = View.VISIBLE
                    binding.slotAfternoonText.text = noonSlots.toString()
                }
                if (eveningSlots.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.slotEveningLayout.visibility = View.GONE
                } else {
                    binding.slotEveningLayout.visibility = View.VISIBLE
                    binding.slotEveningText.text = eveningSlots.toString()
                }
            } else {
                binding.slotMorningLayout.visibility = View.GONE
                binding.slotAfternoonLayout.visibility = View.GONE
                binding.slotEveningLayout.visibility = View.GONE
                binding.noFreeTimeSlot.visibility = View.VISIBLE
            }
        } else {
            binding.freeTimeSlotLayout.visibility = View.GONE
            binding.editFreeSlotIcon.visibility = View.GONE
        }
    }

    /**
     * Switches to the number entry panel, focuses it, prefills mobileNumber and clears any
     * previous error. editText is nullable on TextInputLayout, so the prefill is guarded.
     */
    fun showEditMobileSheet() {
        showSheetPanel(binding.bottomSheetLayout.editNoContentLayout)
        CommonUtility.requestFocusAndShowKeyboard(this, binding.bottomSheetLayout.editNoTextLayout.editText)
        if (binding.bottomSheetLayout.editNoTextLayout.editText != null) {
            binding.bottomSheetLayout.editNoTextLayout.editText!!.setText(mobileNumber)
        }
        binding.bottomSheetLayout.editNoTextLayout.error = ""
        binding.bottomSheetLayout.editNoRequestBtn.setOnClickListener(RequestOtpClickListener(this))
    }

    /**
     * Rebuilds the slot grid. All slots are reset, and each saved value v selects timeSlots[v -
     * 5], so "7,14" selects indexes 2 and 9. The confirm button starts disabled and grey. The item
     * click listener and the confirm listener are built with this activity.
     */
    fun showTimeSlotSheet() {
        showSheetPanel(binding.bottomSheetLayout.timeSlotContentLayout)
        localHelpsUtil.resetTimeSlots()
        binding.bottomSheetLayout.showSelected.isEnabled = false
        binding.bottomSheetLayout.showSelected.setBackgroundResource(R.drawable.left_right_grey_plain)
        val slots = localHelpsUtil.timeSlots
        val freeSlots = helpProfile!!.freeslots
        if (!TextUtils.isEmpty(freeSlots)) {
            val split = freeSlots!!.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (day in split) {
                slots[day.toInt() - 5].setSelected(true)
            }
        }
        timeSlotAdapter = TimeSlotAdapter(this,
            R.layout.row_time_slot,
            butterknife.R.id.title,
            slots)
        binding.bottomSheetLayout.gridViewLS.adapter = timeSlotAdapter
        binding.bottomSheetLayout.gridViewLS.onItemClickListener = TimeSlotItemClickListener(this)
        binding.bottomSheetLayout.showSelected.setOnClickListener(DailyHelpRequestClickListener(this))
    }

    /**
     * Shows the sheet's spinner overlay. hideSheetLoading is its counterpart.
     */
    fun showSheetLoading() {
        binding.bottomSheetLayout.progressBarLayout.visibility = View.VISIBLE
    }

    /**
     * A non-empty message forces showing whatever the first argument says, so showProgress(false,
     * "x", false) still shows the progress view. loading chooses the overlay background:
     * transparent when true, white when false. The final decision is stored in isProgressShowing.
     */
    fun showProgress(
        showProgress: Boolean,
        message: String?,
        loading: Boolean,
    ) {
        var showProgressNew = showProgress
        Log.debug(TAG, "showProgressbar:")
        if (!TextUtils.isEmpty(message)) {
            showProgressNew = true
        }
        this.isProgressShowing = showProgressNew
        if (loading) {
            showProgressView(showProgressNew,
                message,
                com.selrivo.adsdk.R.color.transparent)
        } else {
            showProgressView(showProgressNew,
                message,
                com.selrivo.adsdk.R.color.white)
        }
    }

    /**
     * A null tenure hides the line. "New", ignoring case, gives a fixed sentence. Any other value
     * is put into "Working in your society for <tenure>" with the tenure part highlighted in
     * spec_black_80.
     */
    fun populateTenure() {
        if (helpProfile!!.tenure != null) {
            val tenure = helpProfile!!.tenure
            if ("New".equals(tenure, ignoreCase = true)) {
                binding.workingTenure.text = "New in your society"
            } else {
                val tenureText = "Working in your society for $tenure"
                binding.workingTenure.text = highlightText(tenureText,
                    helpProfile!!.tenure,
                    resources.getColor(R.color.spec_black_80),
                    false,
                    true)
            }
            binding.workingTenure.visibility = View.VISIBLE
        } else {
            binding.workingTenure.visibility = View.GONE
        }
    }

    /**
     * Counts down 45 seconds with one tick per second. Each tick shows the remaining whole seconds
     * (44,999 ms shows 44) and keeps the resend link INVISIBLE so the layout does not shift. When
     * the count ends, the link appears.
     */
    fun startResendTimer(
        timerTextView: TextView,
        resendTextView: TextView,
    ) {
        if (otpTimer != null) {
            otpTimer!!.cancel()
        }
        otpTimer = object : CountDownTimer(45000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val text = getString(R.string.resend_otp_after,
                    millisUntilFinished / 1000L)
                timerTextView.text = text
                timerTextView.visibility = View.VISIBLE
                resendTextView.visibility = View.INVISIBLE
            }

            override fun onFinish() {
                timerTextView.visibility = View.INVISIBLE
                resendTextView.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * Shows progress and sends the requested status. The notification observers redraw the star
     * from the response.
     */
    fun setNotificationStatus(status: String) {
        showProgress(true, null, true)
        viewModel.setDailyHelpsNotificationStatus("notification", status, helpId)
    }

    /**
     * Each code reloads only when its screen reports a change. 1100 needs IsRatingsUpdated true,
     * 1101 needs IsGatepassUpdated true, and 1104 needs an EditReview key of any value; these
     * three reload without the force flag. 1105 needs RESULT_OK and 1106 needs IsViewUpdated true;
     * these two reload with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1100) {
            if (data != null && data.extras != null && data.extras!!.containsKey("IsRatingsUpdated") && data.extras!!.getBoolean("IsRatingsUpdated")) {
                loadProfile(false)
            }
        } else if (requestCode == 1101) {
            if (data != null && data.extras != null && data.extras!!.containsKey("IsGatepassUpdated") && data.extras!!.getBoolean("IsGatepassUpdated")) {
                loadProfile(false)
            }
        } else if (requestCode == 1104) {
            if (data != null && data.extras != null && data.extras!!.containsKey("EditReview")) {
                loadProfile(false)
            }
        } else if (requestCode == 1105) {
            if (resultCode == RESULT_OK) {
                loadProfile(true)
            }
        } else if (requestCode == 1106) {
            if (data != null && data.extras != null && data.extras!!.containsKey("IsViewUpdated") &&
                data.extras!!.getBoolean("IsViewUpdated")
            ) {
                loadProfile(true)
            }
        }
    }

    /**
     * An expanded sheet collapses first, and the collapse callback hides the keyboard. Only a back
     * press with the sheet not expanded leaves the screen.
     */
    override fun onBackPressed() {
        val behavior = bottomSheetBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else super.onBackPressed()
    }

    /**
     * Logs an "add to household" event, then asks for confirmation. On Add, progress is shown and
     * hireDailyHelp is sent; hireObserver handles the result.
     */
    fun onClickAddHouseHold(view: View) {
        savePropertyForMetrics("Local services",
            CommonUtility.buildNavigationMap(null,
                null,
                null,
                "add to household"))
        showAlertDialog(this, getString(R.string.dailog_title_add_dailyhelp),
            getString(R.string.dailog_desc_add_dailyhelp),
            "Add",
            "Cancel",
            object : AlertDialogButtonClickListener {
                override fun onNegativeClick(alertDialog: Dialog) {
                    alertDialog.dismiss()
                }

                override fun onPositiveClick(alertDialog: Dialog) {
                    // The hire date is built as day-month-year with no zero padding. Calendar
                    // months start at 0, hence the +1: day 5 of the third month gives "5-3-"
                    // followed by the year.
                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                    val hiredDate = calendar[Calendar.DAY_OF_MONTH]
                        .toString() + "-" + (calendar[Calendar.MONTH] + 1).toString() + "-" + calendar[Calendar.YEAR]
                    showProgress(true, null, false)
                    viewModel.hireDailyHelp(helpId, hiredDate, "dhelpid")
                    alertDialog.dismiss()
                    savePropertyForMetrics("Local services",
                        CommonUtility.buildNavigationMap(null,
                            null,
                            null,
                            "add to household"))
                    saveActionForAnalytics("mg_clicked_add_daily_help",
                        "dailyHelpsProfile", "mg_dailyHelpsProfilePage")
                }
            })
    }

    /**
     * Sets up the whole screen in this order: bindings, toolbar, IDs from the intent or saved
     * state, the view model and its observers, the reviews strip, placeholder name and image, and
     * the bottom sheet. loadActiveFlat is called after every observer is registered, so
     * flatObserver is in place to start the profile load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        // Inflated against baseLayout only for layout params and not attached. The
        // CoordinatorLayout root is passed to setContentView further down.
        val view = layoutInflater.inflate(R.layout.activity_daily_help_profile_revamp, baseBinding.baseLayout, false)
        // Each lookup throws with the resource name if its ID is missing. A layout change
        // therefore fails here, at startup, rather than later.
        val addHousehold = requireChildView<ConstraintLayout>(view, R.id.add_household)
        val addIcon = requireChildView<AppCompatImageView>(view, R.id.add_icon)
        val addedByText = requireChildView<AppCompatTextView>(view, R.id.added_by_text)
        val arrowIcon = requireChildView<AppCompatImageView>(view, R.id.arrow_icon)
        val arrowIconHealthMeter = requireChildView<AppCompatImageView>(view, R.id.arrow_icon_health_meter)
        val atitudeImage = requireChildView<AppCompatImageView>(view, R.id.atitude_image)
        val atitudeLayout = requireChildView<ConstraintLayout>(view, R.id.atitude_layout)
        val atitudeProgress = requireChildView<ArcProgress>(view, R.id.atitude_Progress)
        val atitudeTv = requireChildView<AppCompatTextView>(view, R.id.atitude_tv)
        val atitudeValue = requireChildView<AppCompatTextView>(view, R.id.atitude_value)
        val attendanceLabel = requireChildView<AppCompatTextView>(view, R.id.attendance_label)
        val attendanceLayout = requireChildView<CardView>(view, R.id.attendance_layout)
        val attendanceLayoutNonHired = requireChildView<CardView>(view, R.id.attendance_layout_non_hired)
        val attendanceSubLayout = requireChildView<ConstraintLayout>(view, R.id.attendance_sub_layout)
        val attendanceSubLayoutNonHired = requireChildView<ConstraintLayout>(view, R.id.attendance_sub_layout_non_hired)
        val attendenceImage = requireChildView<AppCompatImageView>(view, R.id.attendence_image)
        val attendenceImageNonHired = requireChildView<AppCompatImageView>(view, R.id.attendence_image_non_hired)
        val attendenceValue = requireChildView<AppCompatTextView>(view, R.id.attendence_value)
        val blankStar = requireChildView<AppCompatImageView>(view, R.id.blank_star)
        // The bottom sheet's own views are looked up under the sheet view, so IDs that repeat
        // elsewhere in the page resolve inside the sheet.
        val bottomSheetView = requireChildView<View>(view, R.id.bottom_sheet_layout)
        val bottomSheetRoot = bottomSheetView as ConstraintLayout
        val codeEditText = requireChildView<PinEntryEditText>(bottomSheetView, R.id.code_edit_text)
        val codeHelperErrorText = requireChildView<TextView>(bottomSheetView, R.id.code_helper_error_text)
        val contactOtpContentLayout = requireChildView<ConstraintLayout>(bottomSheetView, R.id.contact_otp_content_layout)
        val contactOtpError = requireChildView<TextView>(bottomSheetView, R.id.contactOtpError)
        val contactOtpOnCallHint = requireChildView<TextView>(bottomSheetView, R.id.contactOtpOnCallHint)
        val contactOtpResendView = requireChildView<TextView>(bottomSheetView, R.id.contactOtpResendView)
        val containerLayout = requireChildView<FrameLayout>(bottomSheetView, R.id.container_layout)
        val dialogHeader = requireChildView<TextView>(bottomSheetView, R.id.dialog_header)
        val editNoContentLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.edit_no_content_layout)
        val editNoRequestBtn = requireChildView<Button>(bottomSheetView, R.id.edit_no_request_btn)
        val editNoTextLayout = requireChildView<TextInputLayout>(bottomSheetView, R.id.edit_no_text_layout)
        val editNumber = requireChildView<ImageView>(bottomSheetView, R.id.editNumber)
        val freeSlotOtpError = requireChildView<TextView>(bottomSheetView, R.id.freeSlotOtpError)
        val gridViewLS = requireChildView<ExpandableHeightGridView>(bottomSheetView, R.id.gridViewLS)
        val mobileNumView = requireChildView<TextView>(bottomSheetView, R.id.mobileNumView)
        val selrivoCodeBtn = requireChildView<Button>(bottomSheetView, R.id.selrivo_code_btn)
        val selrivoCodeContentLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.selrivo_code_content_layout)
        val selrivoCodeDesc = requireChildView<TextView>(bottomSheetView, R.id.selrivo_code_desc)
        val selrivoCodeVerifyDetailsBtn = requireChildView<Button>(bottomSheetView, R.id.selrivo_code_verify_details_btn)
        val newEditContact = requireChildView<LinearLayout>(bottomSheetView, R.id.new_edit_contact)
        val newEditNoRequestBtn = requireChildView<AppCompatButton>(bottomSheetView, R.id.new_edit_no_request_btn)
        val newEditNoTextLayout = requireChildView<EditText>(bottomSheetView, R.id.new_edit_no_text_layout)
        val newEditWrongNumber = requireChildView<AppCompatTextView>(bottomSheetView, R.id.new_edit_wrong_number)
        val newHelperText = requireChildView<AppCompatTextView>(bottomSheetView, R.id.new_helper_text)
        val newLastUpdatedBy = requireChildView<AppCompatTextView>(bottomSheetView, R.id.new_last_updated_by)
        val newSelrivoCodeContentLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.new_selrivo_code_content_layout)
        val newNumberIsCorrect = requireChildView<AppCompatTextView>(bottomSheetView, R.id.new_number_is_correct)
        val otpBtn = requireChildView<Button>(bottomSheetView, R.id.otp_btn)
        val otpOnCallHint = requireChildView<TextView>(bottomSheetView, R.id.otpOnCallHint)
        val pinEntryView = requireChildView<PinEntryEditText>(bottomSheetView, R.id.pinEntryView)
        val pinEntryViewContactOtp = requireChildView<PinEntryEditText>(bottomSheetView, R.id.pinEntryViewContactOtp)
        val progressBar = requireChildView<ProgressBar>(bottomSheetView, R.id.progress_bar)
        val progressBarLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.progress_bar_layout)
        val resendSlotOtpView = requireChildView<TextView>(bottomSheetView, R.id.resendSlotOtpView)
        val showSelected = requireChildView<ImageButton>(bottomSheetView, R.id.showSelected)
        val timeSlotContentLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.time_slot_content_layout)
        val title1 = requireChildView<TextView>(bottomSheetView, R.id.title1)
        val verifyContactOtpBtn = requireChildView<Button>(bottomSheetView, R.id.verify_contact_otp_btn)
        val verifyDetailsBtn = requireChildView<Button>(bottomSheetView, R.id.verify_details_btn)
        val verifyModeContentLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.verify_mode_content_layout)
        val verifyModeDesc = requireChildView<TextView>(bottomSheetView, R.id.verify_mode_desc)
        val verifySlotOtpContentLayout = requireChildView<ConstraintLayout>(bottomSheetView, R.id.verify_slot_otp_content_layout)
        val verifySlotOtpDesc = requireChildView<TextView>(bottomSheetView, R.id.verify_slot_otp_desc)
        // The generated binding constructor is positional. The argument order must match the
        // binding's fields exactly, or views end up under the wrong names.
        val bottomSheetBinding = LayoutEditProfileBottomBinding(bottomSheetRoot,
            bottomSheetRoot, codeEditText, codeHelperErrorText, contactOtpContentLayout, contactOtpError,
            contactOtpOnCallHint, contactOtpResendView, containerLayout, dialogHeader,
            editNoContentLayout, editNoRequestBtn, editNoTextLayout, editNumber,
            freeSlotOtpError, gridViewLS, mobileNumView, selrivoCodeBtn,
            selrivoCodeContentLayout, selrivoCodeDesc, selrivoCodeVerifyDetailsBtn, newEditContact,
            newEditNoRequestBtn, newEditNoTextLayout, newEditWrongNumber, newHelperText, newLastUpdatedBy,
            newSelrivoCodeContentLayout, newNumberIsCorrect, otpBtn, otpOnCallHint,
            pinEntryView, pinEntryViewContactOtp, progressBar, progressBarLayout, resendSlotOtpView,
            showSelected, timeSlotContentLayout, title1, verifyContactOtpBtn,
            verifyDetailsBtn, verifyModeContentLayout, verifyModeDesc, verifySlotOtpContentLayout,
            verifySlotOtpDesc)
        val callImage = requireChildView<AppCompatImageView>(view, R.id.call_image)
        val collapsingToolbar = requireChildView<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
        val contactContainerTv = requireChildView<AppCompatTextView>(view, R.id.contact_container_tv)
        val container = requireChildView<LinearLayout>(view, R.id.container)
        val containerNested = requireChildView<NestedScrollView>(view, R.id.container_nested)
        val covidIcon = requireChildView<AppCompatImageView>(view, R.id.covid_icon)
        val customContainer = requireChildView<LinearLayout>(view, R.id.custom_container)
        val dailyHelpToolbar = requireChildView<Toolbar>(view, R.id.daily_help_toolbar)
        val deleteBtn = requireChildView<AppCompatImageView>(view, R.id.delete_btn)
        val editFreeSlotIcon = requireChildView<AppCompatImageView>(view, R.id.edit_free_slot_icon)
        val editRatingReviewLayout = requireChildView<ConstraintLayout>(view, R.id.edit_rating_review_layout)
        val emptyRateBar = requireChildView<AppCompatRatingBar>(view, R.id.empty_rate_bar)
        val emptyRateDesc = requireChildView<AppCompatTextView>(view, R.id.empty_rate_desc)
        val emptyRateLayout = requireChildView<ConstraintLayout>(view, R.id.empty_rate_layout)
        val freeSlotContainer = requireChildView<ConstraintLayout>(view, R.id.free_slot_container)
        val freeSlotIcon = requireChildView<AppCompatImageView>(view, R.id.free_slot_icon)
        val freeSlotText = requireChildView<AppCompatTextView>(view, R.id.free_slot_text)
        val freeTimeSlotLayout = requireChildView<CardView>(view, R.id.free_time_slot_layout)
        val gatePassImage = requireChildView<AppCompatImageView>(view, R.id.gate_pass_image)
        val healthMeterLabel = requireChildView<AppCompatTextView>(view, R.id.health_meter_label)
        val healthMeterLayout = requireChildView<CardView>(view, R.id.health_meter_layout)
        val healthMeterSubLayout = requireChildView<ConstraintLayout>(view, R.id.health_meter_sub_layout)
        val helperContactNo = requireChildView<AppCompatTextView>(view, R.id.helper_contact_no)
        val homeIcon = requireChildView<AppCompatImageView>(view, R.id.home_icon)
        val inviteTitle = requireChildView<TextView>(view, R.id.inviteTitle)
        val lastCheckedIn = requireChildView<AppCompatTextView>(view, R.id.last_checked_in)
        // The layout's root must be a CoordinatorLayout, which the BottomSheetBehavior found later
        // relies on.
        val rootLayout = view as CoordinatorLayout
        val noFreeTimeSlot = requireChildView<AppCompatTextView>(view, R.id.no_free_time_slot)
        val noRatingDesc = requireChildView<AppCompatTextView>(view, R.id.no_rating_desc)
        val noRatingLayout = requireChildView<ConstraintLayout>(view, R.id.no_rating_layout)
        val nonHiredArrowIcon = requireChildView<AppCompatImageView>(view, R.id.non_hired_arrow_icon)
        val nonHiredAttendanceLabel = requireChildView<AppCompatTextView>(view, R.id.non_hired_attendance_label)
        val nonHiredAttendenceValue = requireChildView<AppCompatTextView>(view, R.id.non_hired_attendence_value)
        val notifBtn = requireChildView<AppCompatImageView>(view, R.id.notif_btn)
        val notifyOnEntry = requireChildView<LinearLayout>(view, R.id.notify_on_entry)
        val profileCardView = requireChildView<CardView>(view, R.id.profile_card_view)
        val profileImage = requireChildView<CircularImageView>(view, R.id.profile_image)
        val punctualImage = requireChildView<AppCompatImageView>(view, R.id.punctual_image)
        val punctualLayout = requireChildView<ConstraintLayout>(view, R.id.punctual_layout)
        val punctualProgress = requireChildView<ArcProgress>(view, R.id.punctual_progress)
        val punctualTv = requireChildView<AppCompatTextView>(view, R.id.punctual_tv)
        val punctualValue = requireChildView<AppCompatTextView>(view, R.id.punctual_value)
        val rateNowBtn = requireChildView<AppCompatTextView>(view, R.id.rate_now_btn)
        val rateReviewLabel = requireChildView<AppCompatTextView>(view, R.id.rate_review_label)
        val ratedLayout = requireChildView<ConstraintLayout>(view, R.id.rated_layout)
        val ratingAction = requireChildView<AppCompatTextView>(view, R.id.rating_action)
        val ratingGroup = requireChildView<Group>(view, R.id.rating_group)
        val ratingLayout = requireChildView<CardView>(view, R.id.rating_layout)
        val ratingValueTv = requireChildView<AppCompatTextView>(view, R.id.rating_value_tv)
        val recordPayment = requireChildView<AppCompatTextView>(view, R.id.record_payment)
        val recyclerWI = requireChildView<RecyclerView>(view, R.id.recyclerWI)
        val regularImage = requireChildView<AppCompatImageView>(view, R.id.regular_image)
        val regularLayout = requireChildView<ConstraintLayout>(view, R.id.regular_layout)
        val regularProgress = requireChildView<ArcProgress>(view, R.id.regular_Progress)
        val regularTv = requireChildView<AppCompatTextView>(view, R.id.regular_tv)
        val regularValue = requireChildView<AppCompatTextView>(view, R.id.regular_value)
        val removeBtn = requireChildView<LinearLayout>(view, R.id.remove_btn)
        val review = requireChildView<AppCompatTextView>(view, R.id.review)
        val reviewList = requireChildView<RecyclerView>(view, R.id.review_list)
        val serviceImage = requireChildView<AppCompatImageView>(view, R.id.service_image)
        val serviceLayout = requireChildView<ConstraintLayout>(view, R.id.service_layout)
        val serviceProgress = requireChildView<ArcProgress>(view, R.id.service_Progress)
        val serviceTv = requireChildView<AppCompatTextView>(view, R.id.service_tv)
        val serviceValue = requireChildView<AppCompatTextView>(view, R.id.service_value)
        val shareImage = requireChildView<AppCompatImageView>(view, R.id.share_image)
        val slotAfternoonLayout = requireChildView<LinearLayout>(view, R.id.slot_afternoon_layout)
        val slotAfternoonText = requireChildView<AppCompatTextView>(view, R.id.slot_afternoon_text)
        val slotEveningLayout = requireChildView<LinearLayout>(view, R.id.slot_evening_layout)
        val slotEveningText = requireChildView<AppCompatTextView>(view, R.id.slot_evening_text)
        val slotMorningLayout = requireChildView<LinearLayout>(view, R.id.slot_morning_layout)
        val slotMorningText = requireChildView<AppCompatTextView>(view, R.id.slot_morning_text)
        val timeAfternoonIcon = requireChildView<AppCompatImageView>(view, R.id.time_afternoon_icon)
        val timeEveningIcon = requireChildView<AppCompatImageView>(view, R.id.time_evening_icon)
        val timeMorningIcon = requireChildView<AppCompatImageView>(view, R.id.time_morning_icon)
        val userName = requireChildView<AppCompatTextView>(view, R.id.user_name)
        val userRatingSmry = requireChildView<AppCompatTextView>(view, R.id.user_rating_smry)
        val userRatingValue = requireChildView<AppCompatRatingBar>(view, R.id.user_rating_value)
        val userRatingValueLayout = requireChildView<FrameLayout>(view, R.id.user_rating_value_layout)
        val userStatus = requireChildView<AppCompatTextView>(view, R.id.user_status)
        val verifiedImage = requireChildView<AppCompatImageView>(view, R.id.verified_image)
        val verifiedText = requireChildView<AppCompatTextView>(view, R.id.verified_text)
        val workExpandCollapseIcon = requireChildView<AppCompatImageView>(view, R.id.work_expand_collapse_icon)
        val workingTenure = requireChildView<AppCompatTextView>(view, R.id.working_tenure)
        val worksInLayout = requireChildView<CardView>(view, R.id.works_in_layout)
        val worksInText = requireChildView<AppCompatTextView>(view, R.id.works_in_text)
        // Positional for the same reason as the sheet binding, with the sheet binding nested in
        // place.
        binding = ActivityDailyHelpProfileRevampBinding(rootLayout,
            addHousehold, addIcon, addedByText, arrowIcon, arrowIconHealthMeter,
            atitudeImage, atitudeLayout, atitudeProgress, atitudeTv, atitudeValue,
            attendanceLabel, attendanceLayout, attendanceLayoutNonHired, attendanceSubLayout, attendanceSubLayoutNonHired,
            attendenceImage, attendenceImageNonHired, attendenceValue, blankStar, bottomSheetBinding,
            callImage, collapsingToolbar, contactContainerTv, container,
            containerNested, covidIcon, customContainer, dailyHelpToolbar,
            deleteBtn, editFreeSlotIcon, editRatingReviewLayout, emptyRateBar, emptyRateDesc,
            emptyRateLayout, freeSlotContainer, freeSlotIcon, freeSlotText,
            freeTimeSlotLayout, gatePassImage, healthMeterLabel, healthMeterLayout,
            healthMeterSubLayout, helperContactNo, homeIcon, inviteTitle,
            lastCheckedIn, rootLayout, noFreeTimeSlot,
            noRatingDesc, noRatingLayout, nonHiredArrowIcon, nonHiredAttendanceLabel,
            nonHiredAttendenceValue, notifBtn, notifyOnEntry, profileCardView,
            profileImage, punctualImage, punctualLayout, punctualProgress,
            punctualTv, punctualValue, rateNowBtn, rateReviewLabel,
            ratedLayout, ratingAction, ratingGroup, ratingLayout, ratingValueTv,
            recordPayment, recyclerWI, regularImage, regularLayout,
            regularProgress, regularTv, regularValue, removeBtn,
            review, reviewList, serviceImage, serviceLayout,
            serviceProgress, serviceTv, serviceValue, shareImage,
            slotAfternoonLayout, slotAfternoonText, slotEveningLayout, slotEveningText,
            slotMorningLayout, slotMorningText, timeAfternoonIcon, timeEveningIcon,
            timeMorningIcon, userName, userRatingSmry, userRatingValue, userRatingValueLayout,
            userStatus, verifiedImage, verifiedText, workExpandCollapseIcon, workingTenure,
            worksInLayout, worksInText)
        setContentView(rootLayout)
        // The base action bar is hidden, then the toolbar is installed as the support action bar
        // with an up arrow and an empty title.
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        setSupportActionBar(binding.dailyHelpToolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        supportActionBar!!.setTitle("")
        val intent = intent
        // After a restart the ID and profile come from the bundle, and profileUrl and profileName
        // stay null. moved_to and OPEN_RATE_NOW are read from the intent either way.
        if (savedInstanceState != null) {
            helpId = savedInstanceState.getString("helpid")
            helpProfile = savedInstanceState.getParcelable("mHelpProfile")
        } else {
            helpId = intent.getStringExtra("helpid")
            profileUrl = intent.getStringExtra("profile_url")
            profileName = intent.getStringExtra("profile_name")
        }
        if (intent.hasExtra("moved_to")) {
            movedTo = intent.getStringExtra("moved_to")
        }
        openRateNow = if (intent.hasExtra("OPEN_RATE_NOW")) {
            intent.getBooleanExtra("OPEN_RATE_NOW", false)
        } else {
            false
        }
        // The container stays hidden until profileSuccessObserver receives a profile.
        binding.container.visibility = View.GONE
        localHelpsUtil = LocalHelpsUtil()
        // The view model comes from the shared factory and is added as a lifecycle observer. Each
        // LiveData is observed with this activity as owner, so delivery stops when the activity is
        // destroyed.
        viewModel = ViewModelProvider(this,
            ElveDexViewModelFactory.instance).get(HelpProfileViewModel::class.java)
        lifecycle.addObserver(viewModel)
        viewModel.helpProfile.observe(this, profileSuccessObserver)
        viewModel.helpProfileError.observe(this, profileFailureObserver)
        viewModel.hireDailyHelpResult.observe(this, hireObserver)
        viewModel.dailyHelp.observe(this, notificationSuccessObserver)
        viewModel.notificationStatusError.observe(this, notificationFailureObserver)
        viewModel.otpResponse.observe(this, otpResponseObserver)
        viewModel.otpError.observe(this, otpErrorObserver)
        viewModel.numberUpdateResponse.observe(this, numberUpdateObserver)
        viewModel.numberUpdateFailure.observe(this, numberUpdateErrorObserver)
        viewModel.numberCorrectResponse.observe(this, numberVerifiedObserver)
        viewModel.numberCorrectFailure.observe(this, numberCorrectErrorObserver)
        viewModel.timeSlotUpdateResponse.observe(this, slotUpdateObserver)
        viewModel.timeSlotUpdateFailure.observe(this, timeSlotErrorObserver)
        viewModel.passcodeResponse.observe(this, passcodeResponseObserver)
        viewModel.passcodeError.observe(this, passcodeErrorObserver)
        viewModel.activeFlat.observe(this, flatObserver)
        // Starts the chain: active flat, then flatObserver, then loadProfile, then
        // profileSuccessObserver.
        viewModel.loadActiveFlat()
        // The strip scrolls horizontally with fixed item widths of 300. The layout manager is set
        // after the adapter, before any data arrives.
        reviewsAdapter = ReviewsAdapter(this, ratingClickListener)
        val reviewsmanager = LinearLayoutManager(this,
            RecyclerView.HORIZONTAL,
            false)
        binding.reviewList.adapter = reviewsAdapter
        reviewsAdapter!!.itemWidth = 300
        reviewsAdapter!!.horizontal = true
        binding.reviewList.layoutManager = reviewsmanager
        // Records a visit to this screen with the view model.
        viewModel.markScreenVisited("SCREEN_DHELPSCREENVISITED")
        // Shows the name and image passed in the intent right away, while the real profile loads.
        binding.userName.text = CommonUtility.toTitleCase(profileName)
        (Glide.with(this) as GlideRequests)
            .load(profileUrl)
            .v(R.drawable.ic_image_user_white)
            .l(R.drawable.ic_image_user_white)
            .into(binding.profileImage)
        binding.editFreeSlotIcon.setOnClickListener(EditFreeSlotsClickListener(this))
        // Collapsing the sheet by any means hides the keyboard. Slide offsets are ignored.
        val behavior = BottomSheetBehavior.from<View>(binding.bottomSheetLayout.rootLayout)
        bottomSheetBehavior = behavior
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    CommonUtility.hideKeyboard(this@DailyHelpProfileRevampActivity)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Taps on the sheet root and on the review strip are handled by listener classes built
        // with this activity.
        binding.bottomSheetLayout.rootLayout.setOnClickListener(SheetStateClickListener(this))
        binding.reviewList.setOnClickListener(ReviewsClickListener(this))
    }

    /**
     * Stops the resend countdown so its callbacks do not touch views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.debug(TAG, "onDestroy")
        if (otpTimer != null) {
            otpTimer!!.cancel()
        }
    }

    /**
     * When the last decision was to hide progress, it is hidden again on resume. A progress view
     * that was deliberately shown stays up.
     */
    override fun onResume() {
        super.onResume()
        if (!isProgressShowing) {
            showProgress(false, null, false)
        }
    }

    /**
     * Saves the ID and the whole profile. onCreate reads them back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("helpid", helpId)
        outState.putParcelable("mHelpProfile", helpProfile)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. A device
     * with no dialer gets a toast. A null number, or the fixed value "9999999999", gets an
     * invalid-number toast.
     */
    override fun dialPhoneNumber(phoneNo: String?) {
        if (phoneNo != null && "9999999999" != phoneNo) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNo")
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                CommonUtility.showCompleteToast(getString(R.string.callingFeatureNotAvailable))
            }
            return
        }
        CommonUtility.showCompleteToast(getString(R.string.invalidPhoneNumber))
    }

    /**
     * Reloads without the force flag when the caller asks for a restart.
     */
    fun onDataUpdated(restart: Boolean) {
        if (restart) {
            loadProfile(false)
        }
    }

    fun onNoInternet() {
        CommonUtility.showErrorMessage(getString(R.string.msg_no_internet))
    }

    /**
     * After removal, the user goes back to the household list on the home screen with the added
     * flag set to false. Otherwise the profile is reloaded.
     */
    fun onHelpRemoved(removed: Boolean) {
        if (removed) {
            openHomeActivity(false)
        } else {
            loadProfile(false)
        }
    }

    /**
     * Reloads without the force flag after a rating is saved, when asked to.
     */
    fun onRatingSubmitted(restart: Boolean) {
        if (restart) {
            loadProfile(false)
        }
    }

    /** The rating sheet asks its screen to refresh once a rating is saved: the profile loads again. */
    override fun reloadState() {
        onRatingSubmitted(true)
    }

    // Looks up a view of the inflated layout, failing the same way a generated view binding does
    private fun <T : View> requireChildView(rootView: View, id: Int): T =
        ViewBindings.findChildViewById(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Values stored as mobileStatus in AdditionalInfo. populateContactDetails compares the status
     * string with VERIFIED.toString().
     */
    enum class MOBILENUMBERSTATUS {
        VERIFIED, REPORTED, DEFAULT
    }

    /**
     * Steps of the sheet flows kept in requestTag.
     */
    enum class REQUEST_TAG {
        SEND_REQUEST, VERIFY_REQUEST, UPDATE_SLOTS_REQUEST
    }

    enum class ACTION_TYPE {
        MOBILE, FREE_SLOTS
    }

    /**
     * Log tag shared by every log call in this class.
     */
    companion object {
        private const val TAG = "DailyHelpProfileRevampActivity"
    }
}
