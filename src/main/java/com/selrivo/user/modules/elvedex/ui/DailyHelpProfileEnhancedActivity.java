/*
 * Renders one helper's profile screen and drives every action offered on it. onCreate reads the
 * helper id, subscribes observers to HelpProfileViewModel and asks for the active flat.
 * flatObserver then starts the profile fetch, and profileObserver fills the cards; a non-empty
 * hired date switches many of them between hired and unhired forms. Taps open screens for ratings,
 * reviews, attendance, gate pass and sharing, and onActivityResult reloads the profile when one of
 * them reports a change. A bottom sheet steps through code entry and then either a new phone
 * number with its OTP or a free-slot picker; contactMode and requestTag let the shared observers
 * tell which step a result belongs to.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.modules.dashboard.entity.FEATURES;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.entity.Dhrating;
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.entity.HealthMeterEntity;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.entity.TimeSlot;
import com.selrivo.user.modules.elvedex.interfaces.IRatingClickListener;
import com.selrivo.user.modules.elvedex.ui.adapter.SkillsAdapter;
import com.selrivo.user.modules.elvedex.ui.adapter.WorksInAdapter;
import com.selrivo.user.modules.elvedex.ui.adapter.WorksInFlatsAdapter;
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.CountryName;
import com.selrivo.user.utilities.ExpandableHeightGridView;
import com.selrivo.user.utilities.GlideRequests;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.LocalHelpsUtil;
import com.selrivo.user.utilities.ScreenRedirection;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements the skills and works-in adapter callbacks, so taps inside those two lists come back
 * here through onMoreClicked, onItemChecked and the other overridden callback methods below. Each
 * adapter is handed this activity as its listener when it is built.
 */
public class DailyHelpProfileEnhancedActivity extends CommonBaseActivity
        implements SkillsAdapter.SkillAdapterCallBack, WorksInFlatsAdapter.AdapterCheckListCallback {

    public static final String TAG = "DailyHelpProfileEnhancedActivity";
    public SkillsAdapter skillsAdapter;
    /**
     * Backing list handed to skillsAdapter in onCreate. refreshSkills and onMoreClicked clear and
     * refill this same instance in place before notifying the adapter, so the reference itself is
     * not swapped.
     */
    public ArrayList<Skill> skills = new ArrayList<>();
    /**
     * Read from the launching intent only on a fresh start; after a restore from saved state they
     * stay null. onCreate uses them to paint the header before the profile arrives.
     * profileObserver skips reloading the photo when the profile's image equals profileUrl, and
     * openReviews forwards both.
     */
    public String profileUrl, profileName;
    /**
     * Latest profile delivered by the view model, or the one restored from saved state. Many click
     * handlers and observers read it without a null check, so they rely on a profile having been
     * loaded before their views become tappable.
     */
    public HelpProfilePojo profile;
    /**
     * Adapter for the horizontal review strip, created in onCreate. For unhired helpers
     * profileObserver rewrites its helpProfile and ratings list directly and then notifies it.
     */
    public ReviewsAdapterRevamp reviewsAdapter;
    public HelpProfileViewModel viewModel;

    /**
     * Supplies the timeSlots list that both the free-slot summary and the slot picker index into.
     * Both call resetTimeSlots before reading it, and its getSelectedSlots result feeds the slot
     * save.
     */
    public LocalHelpsUtil localHelpsUtil = new LocalHelpsUtil();
    public TimeSlotAdapter timeSlotAdapter;

    /**
     * helpId is the helper shown; a delivered profile is rendered only when its id matches this,
     * ignoring case. movedTo names a follow-up action from the launching intent. hireStatus
     * becomes 'hired' or 'unhired' once a profile renders and is used only as a metrics value.
     */
    public String helpId = null, movedTo, hireStatus = null;
    /**
     * Mirrors the notification icon. It is set from the profile's isNotify flag on render and
     * flipped by the notification observers, and the switch click sends the opposite of its
     * current value.
     */
    public boolean notifyOn;
    /**
     * Comes from the OPEN_RATE_NOW intent extra and is consumed once, by the first render of a
     * hired helper.
     */
    public boolean openRateNow;
    /**
     * Holds the list returned by getSelectedSlots; its element at index 1 is the string sent as
     * selectedSlots.
     */
    public ArrayList<String> selectedSlotIds = new ArrayList<>();
    /**
     * Active flat delivered by flatObserver, null until then. It supplies the country for phone
     * validation and is passed to the flat redirection in onItemChecked.
     */
    public Flat flat;

    static {
        // Runs once when the class loads, before any instance inflates its layout, and turns on
        // AppCompat's support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.user_name)
    public AppCompatTextView userName;

    @BindView(R.id.gate_pass_image)
    public AppCompatImageView gatePassImage;
    @BindView(R.id.notif_btn)
    public AppCompatImageView notifySwitch;
    @BindView(R.id.user_status)
    public AppCompatTextView userStatus;
    @BindView(R.id.verified_image)
    public AppCompatImageView verifiedImage;
    @BindView(R.id.verified_text)
    public AppCompatTextView verifiedText;
    @BindView(R.id.contact_container_tv)
    public AppCompatTextView contactContainerTv;
    @BindView(R.id.helper_contact_no)
    public AppCompatTextView helperContactNo;
    @BindView(R.id.call_image)
    public AppCompatImageView callImage;

    @BindView(R.id.delete_btn)
    public AppCompatImageView deleteBtn;
    @BindView(R.id.edit_free_slot_icon)
    public AppCompatImageView editFreeSlotIcon;
    @BindView(R.id.added_by_text)
    public AppCompatTextView addedByText;
    @BindView(R.id.remove_btn)
    public LinearLayout removeBtn;
    @BindView(R.id.notify_on_entry)
    public LinearLayout notifyOnEntry;
    @BindView(R.id.free_time_slot_layout)
    public CardView freeSlotLayout;
    @BindView(R.id.slot_morning_layout)
    public LinearLayout slotMorningLayout;
    @BindView(R.id.time_morning_icon)
    public AppCompatImageView timeMorningIcon;
    @BindView(R.id.slot_morning_text)
    public AppCompatTextView slotMorningText;
    @BindView(R.id.slot_afternoon_layout)
    public LinearLayout slotAfternoonLayout;
    @BindView(R.id.time_afternoon_icon)
    public AppCompatImageView timeAfternoonIcon;
    @BindView(R.id.slot_afternoon_text)
    public AppCompatTextView slotAfternoonText;
    @BindView(R.id.slot_evening_layout)
    public LinearLayout slotEveningLayout;
    @BindView(R.id.time_evening_icon)
    public AppCompatImageView timeEveningIcon;
    @BindView(R.id.slot_evening_text)
    public AppCompatTextView slotEveningText;
    @BindView(R.id.no_free_time_slot)
    public TextView noFreeTimeSlot;
    @BindView(R.id.health_meter_layout)
    public CardView healthMeterLayout;
    @BindView(R.id.attendance_layout)
    public CardView attendanceLayout;
    @BindView(R.id.attendance_sub_layout_hired)
    public ConstraintLayout attendancesubLayoutHired;
    @BindView(R.id.attendence_value_hired)
    public AppCompatTextView attendenceValueHired;
    @BindView(R.id.attendance_sub_layout_unhired)
    public ConstraintLayout attendancesubLayoutUnhired;
    @BindView(R.id.attendence_value_unhired)
    public AppCompatTextView attendenceValueUnhired;
    @BindView(R.id.record_payment)
    public AppCompatTextView recordPayment;
    @BindView(R.id.rating_layout)
    public CardView ratingLayout;
    @BindView(R.id.rating_value_tv)
    public AppCompatTextView ratingValueTv;
    @BindView(R.id.user_rating_value)
    public AppCompatRatingBar userRatingValue;
    @BindView(R.id.user_rating_value_layout)
    public FrameLayout userRatingValueLayout;
    @BindView(R.id.punctual_layout)
    public ConstraintLayout punctualCL;
    @BindView(R.id.punctual_value)
    public AppCompatTextView punctualValue;
    @BindView(R.id.regular_layout)
    public ConstraintLayout regularCL;
    @BindView(R.id.regular_value)
    public AppCompatTextView regularValue;
    @BindView(R.id.service_layout)
    public ConstraintLayout serviceCL;
    @BindView(R.id.service_value)
    public AppCompatTextView serviceValue;
    @BindView(R.id.atitude_layout)
    public ConstraintLayout atitudeCL;
    @BindView(R.id.atitude_value)
    public AppCompatTextView atitudeValue;
    @BindView(R.id.user_rating_smry)
    public AppCompatTextView userRatingSmry;
    @BindView(R.id.review_list)
    public RecyclerView reviewList;
    @BindView(R.id.rating_action)
    public AppCompatTextView ratingAction;
    @BindView(R.id.rated_layout)
    public ConstraintLayout ratedlayout;
    @BindView(R.id.skills_layout)
    public CardView skillsLayout;
    @BindView(R.id.skills_text)
    public AppCompatTextView skillsText;
    @BindView(R.id.recyclerSkills)
    public RecyclerView recyclerSkills;
    @BindView(R.id.recyclerWI)
    public RecyclerView recyclerWI;
    @BindView(R.id.skills_expand_collapse_icon)
    public AppCompatImageView skillsExpandCollapseIcon;
    @BindView(R.id.work_expand_collapse_icon)
    public AppCompatImageView workExpandCollapseIcon;
    @BindView(R.id.language_expand_collapse_icon)
    public AppCompatImageView languageExpandCollapseIcon;
    @BindView(R.id.works_in_layout)
    public CardView worksInLayout;
    @BindView(R.id.works_in_text)
    public AppCompatTextView worksInTextHeader;
    @BindView(R.id.work_in_house_text)
    public AppCompatTextView workInHouseText;
    @BindView(R.id.language_layout)
    public CardView languageLayout;
    @BindView(R.id.language_text)
    public AppCompatTextView languageText;
    @BindView(R.id.recyclerLanguages)
    public RecyclerView recyclerLanguages;
    @BindView(R.id.passport_warning)
    public AppCompatTextView passportWarning;
    @BindView(R.id.add_household)
    public ConstraintLayout addHouseholdLayout;
    @BindView(R.id.container)
    public LinearLayout conatiner;
    @BindView(R.id.container_nested)
    public NestedScrollView containerNested;
    @BindView(R.id.share_image)
    public AppCompatImageView shareImage;
    @BindView(R.id.openForJobs)
    public ConstraintLayout openForJobs;

    /**
     * From here the fields belong to the bottom sheet. Its six content layouts are mutually
     * exclusive panels switched by showContentLayout, and each step of the code, number, OTP and
     * slot flows shows one of them.
     */
    @BindView(R.id.bottom_sheet_layout)
    public ConstraintLayout bottomSheetLayout;
    @BindView(R.id.dialog_header)
    public TextView dialogHeader;
    /**
     * Spinner inside the bottom sheet, toggled by showProgressBar and hideProgressBar around sheet
     * requests. It is separate from the page-wide loader layoutLoaderCL.
     */
    @BindView(R.id.progress_bar_layout)
    public LinearLayout dialogProgressBar;
    @BindView(R.id.code_edit_text)
    public PinEntryEditText codeEditPinView;
    @BindView(R.id.code_helper_error_text)
    public TextView codeHelperErrorText;
    @BindView(R.id.selrivo_code_desc)
    public TextView selrivoCodeDesc;
    @BindView(R.id.verify_mode_content_layout)
    public LinearLayout verifyModeContentLayout;
    @BindView(R.id.selrivo_code_content_layout)
    public LinearLayout selrivoCodeContentLayout;
    @BindView(R.id.selrivo_code_btn)
    public Button selrivoCodeBtn;
    @BindView(R.id.selrivo_code_verify_details_btn)
    public Button selrivoCodeVerifyDetailsBtn;
    @BindView(R.id.verify_mode_desc)
    public TextView verifyModeDesc;
    @BindView(R.id.otp_btn)
    public Button otpBtn;
    @BindView(R.id.verify_details_btn)
    public Button verifyDetailsBtn;
    @BindView(R.id.contactOtpOnCallHint)
    public TextView contactOtpCallHint;
    @BindView(R.id.contactOtpResendView)
    public TextView contactOtpResendView;
    @BindView(R.id.edit_no_content_layout)
    public LinearLayout editNoContentLayout;
    @BindView(R.id.edit_no_text_layout)
    public TextInputLayout editNoEditTextLayout;
    @BindView(R.id.edit_no_request_btn)
    public Button editNoRequestBtn;
    @BindView(R.id.contact_otp_content_layout)
    public ConstraintLayout contactOtpContentLayout;
    @BindView(R.id.mobileNumView)
    public TextView mobileNumView;
    @BindView(R.id.pinEntryViewContactOtp)
    public PinEntryEditText pinEntryViewContactOtp;
    @BindView(R.id.verify_contact_otp_btn)
    public Button verifyContactOtpBtn;
    @BindView(R.id.contactOtpError)
    public TextView contactOtpError;
    @BindView(R.id.editNumber)
    public ImageView editNumberBtn;
    @BindView(R.id.verify_slot_otp_content_layout)
    public ConstraintLayout verifySlotOtpContentLayout;
    @BindView(R.id.verify_slot_otp_desc)
    public TextView verifySlotOtpDesc;
    @BindView(R.id.otpOnCallHint)
    public TextView otpOnCallHint;
    @BindView(R.id.resendSlotOtpView)
    public TextView resendSlotOtpView;
    @BindView(R.id.pinEntryView)
    public PinEntryEditText pinEntryViewFreeSlot;
    @BindView(R.id.freeSlotOtpError)
    public TextView freeSlotOtpError;
    @BindView(R.id.time_slot_content_layout)
    public LinearLayout timeSlotContentLayout;
    @BindView(R.id.inviteTitle)
    public TextView inviteTitle;
    @BindView(R.id.gridViewLS)
    public ExpandableHeightGridView expandableList;
    @BindView(R.id.showSelected)
    public ImageButton showSelectedB;
    @BindView(R.id.free_slot_text)
    public AppCompatTextView freeSlotText;
    @BindView(R.id.custom_container)
    public LinearLayout customContainer;
    @BindView(R.id.errorMessageView)
    public AppCompatTextView errorMessageView;
    /**
     * Page-wide loader and error overlay driven by setProgressState. It covers the profile while
     * it loads and shows the error text when a fetch fails.
     */
    @BindView(R.id.loaderLayoutCL)
    public ConstraintLayout layoutLoaderCL;
    @BindView(R.id.progress_loader_notify)
    public ProgressBar progressLoaderNotify;
    @BindView(R.id.messageLayout)
    public LinearLayout errorMessageLayout;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     * profileObserver shows it only when the helper has at least one rating.
     */
    @BindView(R.id.rating_group)
    public Group editRatingGroup;
    @BindView(R.id.empty_rate_layout)
    public ConstraintLayout emptyRateLayout;
    @BindView(R.id.no_rating_layout)
    public ConstraintLayout noRatingLayout;
    @BindView(R.id.empty_rate_desc)
    public AppCompatTextView emptyRateDesc;
    @BindView(R.id.no_rating_desc)
    public AppCompatTextView noRatingDesc;
    /**
     * Recomputed by showContactDetails from the verified-time text whenever a number is on file.
     * The call-icon rule at the end of that method reads it.
     */
    public boolean mobileVerified;
    /**
     * Created in onCreate from bottomSheetLayout. The free-slot edit listener is attached a few
     * lines before that, but it reads this field only when tapped, by which point the field is
     * set.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Only one countdown runs at a time: startResendCountdown cancels the previous one before
     * starting a new one, and onDestroy cancels whatever is left.
     */
    public CountDownTimer resendTimer;
    /**
     * contactMode is true while the sheet edits the phone number and false while it edits free
     * slots; the two entry taps set it before opening the code step. isSlotOtpMode picks which
     * view-model call saves the chosen slots.
     */
    public boolean contactMode, worksInExpanded, languagesExpanded, isSlotOtpMode;
    /**
     * Step of the last sheet request: SEND_REQUEST, VERIFY_REQUEST or UPDATE_SLOTS_REQUEST. Each
     * sheet request site sets it before calling the view model, and the result and error observers
     * combine it with contactMode to decide which panel or message to show.
     */
    public REQUEST_TAG requestTag;
    /**
     * pendingMobile holds the number being switched to until its OTP is verified. verificationId
     * comes back with a sent OTP and is sent again with the typed code. enteredOtp keeps the code
     * from the code step for the later slot save, and selectedSlots is the slot string written
     * into the profile once saving succeeds.
     */
    public String pendingMobile = "", verificationId = "", enteredOtp = "", selectedSlots = "";

    /**
     * Callbacks from the review strip. A rating tap opens its detail screen, a dismiss opens the
     * rating sheet, and a cancel opens the full review list.
     */
    public final IRatingClickListener ratingClickListener = new IRatingClickListener() {

        @Override
        public void onRatingClicked(Dhrating rating, View sharedElement) {
            // The detail screen receives the whole profile plus this rating's text, date, star
            // value and four category flags. A ratingGivenByYou of '1', ignoring case, marks it as
            // the user's own review.
            Intent i = new Intent(AppController.getAppContext(), DetailsReviewActivity.class);
            i.putExtra("preApprove", profile);
            i.putExtra("review", rating.getDhrcomment());
            i.putExtra("review_date", rating.getDhrdate());
            i.putExtra("KEY_RATING_NUM", rating.getDhrrate());
            i.putExtra("KEY_IS_REGULAR", rating.isIsdhrRegularRating());
            i.putExtra("KEY_IS_ATITUDE", rating.isIsdhrAtitudeRating());
            i.putExtra("KEY_IS_SERVICE", rating.isIsdhrServiceRating());
            i.putExtra("KEY_IS_PUNCTUAL", rating.isIsdhrPunctualRating());
            i.putExtra("KEY_REVIEW_BY_USER", "1".equalsIgnoreCase(rating.getRatingGivenByYou()));

            String transitionName = getString(R.string.rating_bar);
            // The tapped view and the transition name from R.string.rating_bar form the only
            // shared element, so the detail screen can animate that view in. Request code 1104
            // makes onActivityResult reload the profile when the result carries an EditReview
            // extra.
            Pair<View, String>[] pairs = new Pair[1];
            pairs[0] = new Pair<>(sharedElement, transitionName);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(DailyHelpProfileEnhancedActivity.this,
                    pairs);
            startActivityForResult(i, 1104, options.toBundle());
        }

        @Override
        public void onRatingDismissed() {
            openRateAndReview(false);
        }

        @Override
        public void onRatingCancelled() {
            openReviews();
        }
    };
    /**
     * Attached to both deleteBtn and removeBtn for hired helpers. It opens the rating sheet with
     * isEditMode true, rather than the false used by the rate buttons.
     */
    public final View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openRateAndReview(true);
        }
    };
    public final View.OnClickListener healthMeterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the helper id to the safety meter screen. profileObserver attaches this
            // listener only when the profile's health meter entity exists and reports itself on.
            Intent intent = CovidSafetyMeterActivity.Companion.createIntent(DailyHelpProfileEnhancedActivity.this, profile.getDhelpid());
            startActivity(intent);
            savePropertyForMetrics("health_meter", CommonUtility.buildPlaceMap(null, "dailyhelpprofile"));
        }
    };
    public final View.OnClickListener attendanceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Used for the attendance card of hired helpers. recordPayment and the payment deep
            // link reach the same openAttendance.
            openAttendance();
        }
    };
    public final View.OnClickListener rateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rate buttons open the rating sheet in non-edit mode; openRateAndReview passes the
            // sheet the user's existing rating, if any.
            openRateAndReview(false);
        }
    };

    public final View.OnClickListener ratingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps on the rating header pass through this check, so with zero ratings they do
            // nothing. Otherwise metrics are recorded and the full review list opens.
            if (profile.getTotalRatingCount() > 0) {
                savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "rating view all"));
                saveActionForAnalytics("mg_selected_my_daily_help_avg_rating",
                        "my_daily_help", "mg_dailyHelpsProfilePage");
                openReviews();
            }
        }
    };
    /**
     * Set once the entry animation is first attached, so later profile deliveries, such as reloads
     * after returning from other screens, do not attach it again.
     */
    public boolean isAnimationPlayed = false;
    public final Observer<String> profileFailureObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String error) {
            // A null error is ignored. A non-null one replaces the spinner with the error text on
            // a white overlay (overlay flag false), and the retry button then calls
            // loadProfile(true).
            Log.logger.debug(TAG, "helperProfileFailureObserver: " + profile);
            if (error != null) {
                setProgressState(true, error, false);
            }
        }
    };
    public final Observer<HelpProfilePojo> profileObserver = new Observer<HelpProfilePojo>() {
        @Override
        public void onChanged(@Nullable HelpProfilePojo helpProfilePojo) {
            Log.logger.debug(TAG, "helpProfileSuccessObserver: " + profile);
            // The loader is hidden before the null check, so even a null delivery removes it.
            setProgressState(false, null, false);
            if (helpProfilePojo != null) {
                profile = helpProfilePojo;
                Log.logger.debug(TAG, "dailyHelpNotificationFailureObserver: " + profile);
                // The container is hidden in onCreate and made visible only here, so no card shows
                // before a profile has arrived.
                conatiner.setVisibility(View.VISIBLE);
                if (!isAnimationPlayed) {
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(DailyHelpProfileEnhancedActivity.this, R.anim.layout_enter_anim_from_bottom);
                    conatiner.setLayoutAnimation(animation);
                    isAnimationPlayed = true;
                }
                // Cards are filled only when the delivered profile's id equals helpId, ignoring
                // case. Otherwise only the moved_to handling at the end runs.
                if (helpId.equalsIgnoreCase(profile.getDhelpid())) {
                    // This screen treats an empty hired date as unhired throughout. The same test
                    // decides the notification, delete, gate pass, attendance, rating and works-in
                    // behaviour below.
                    if (TextUtils.isEmpty(profile.getHiredDate())) {
                        hireStatus = "unhired";
                        if (customContainer.getChildCount() > 6) {
                            ArrayList<View> allViews = new ArrayList<>();
                            for (int i = 0; i < customContainer.getChildCount(); i++) {
                                View child = customContainer.getChildAt(i);
                                allViews.add(child);
                            }
                            // Indexes refer to the layout's original child order (seven children),
                            // so this runs once; a profile delivered again finds the six sections
                            // already in order.
                            View layoutCustom = customContainer.getChildAt(0);
                            View layoutLearLagnuage = customContainer.getChildAt(1);
                            View layoutSkill = customContainer.getChildAt(2);
                            View layoutWorksIn = customContainer.getChildAt(3);
                            View layoutAbout = customContainer.getChildAt(4);
                            View layoutRatings = customContainer.getChildAt(5);
                            View layoutPopulate = customContainer.getChildAt(6);
                            // Unhired helpers show their sections in a different order; the first child is dropped.
                            customContainer.removeAllViews();
                            customContainer.addView(layoutRatings);
                            customContainer.addView(layoutWorksIn);
                            customContainer.addView(layoutPopulate);
                            customContainer.addView(layoutLearLagnuage);
                            customContainer.addView(layoutSkill);
                            customContainer.addView(layoutAbout);
                        }
                    } else {
                        hireStatus = "hired";
                    }
                    // Skipped when the type name is empty, leaving the title as the layout set it.
                    if (!TextUtils.isEmpty(profile.getDhelptypename())){
                        inviteTitle.setText(CommonUtility.capitalize(profile.getDhelptypename()+ " Profile"));
                    }
                    // Notification and delete controls exist only for hired helpers. The extra
                    // setProgressState call with showLoader false just hides the loader again.
                    if (TextUtils.isEmpty(profile.getHiredDate())) {
                        notifyOnEntry.setVisibility(View.GONE);
                        deleteBtn.setVisibility(View.GONE);
                    } else {
                        notifyOnEntry.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.VISIBLE);
                        setProgressState(false, null, true);
                        // '1' means notifications are on. Any other value, including null, shows
                        // the grey icon and leaves notifyOn false.
                        if ("1".equals(profile.getIsNotify())) {
                            notifySwitch.setImageResource(R.drawable.notification_pale_teal);
                            notifyOn = true;
                        } else {
                            notifySwitch.setImageResource(R.drawable.notification_grey);
                            notifyOn = false;
                        }
                        deleteBtn.setOnClickListener(removeClickListener);
                        notifySwitch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the opposite of the current state. The icon and notifyOn
                                // change only when notificationObserver confirms, and
                                // notificationFailureObserver restores them otherwise.
                                if (!notifyOn) {
                                    setNotificationStatus("1");
                                } else {
                                    setNotificationStatus("0");
                                }
                            }
                        });
                    }
                    // The photo from the intent was already loaded in onCreate, so it is fetched
                    // again only when the profile's image URL differs from profileUrl.
                    if (!profile.getDimage().equalsIgnoreCase(profileUrl)) {
                        ((GlideRequests) Glide.with(DailyHelpProfileEnhancedActivity.this)).load(profile.getDimage()).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(profileImage);
                    }
                    // Opens the image viewer with the profile's image URL. Right after this, the
                    // open-for-jobs badge is shown only when that flag is exactly '1'.
                    profileImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DailyHelpProfileEnhancedActivity.this, ImageViewerActivity.class);
                            intent.putExtra("url",profile.getDimage());
                            startActivity(intent);

                        }
                    });if (!TextUtils.isEmpty(profile.getIsOpenForJobs())&&"1".equals(profile.getIsOpenForJobs())) {
                        openForJobs.setVisibility(View.VISIBLE);
                    } else {
                        openForJobs.setVisibility(View.GONE);
                    }
                    // Being inside (inout equal to 1) wins over everything. A hired helper who is
                    // not inside reads 'left' after at least one entry log and 'not in yet' with
                    // none. For an unhired helper who is not inside, the status text is left
                    // untouched.
                    if (profile.getInout() == 1) {
                        userStatus.setText(R.string.inside);
                        userStatus.setBackgroundResource(R.drawable.round_pale_teal);
                    } else if (!TextUtils.isEmpty(profile.getHiredDate())) {
                        if (profile.getDhrEnteredLogCounts() >= 1) {
                            userStatus.setText(R.string.left);
                            userStatus.setBackgroundResource(R.drawable.round_grey_opaque);
                        } else {
                            userStatus.setText(R.string.not_in_yet);
                            userStatus.setBackgroundResource(R.drawable.round_grey_opaque);
                        }
                    }
                    // The bold span covers the whole name and is inclusive at its end, so text
                    // appended afterwards also takes the bold style. With age 34, the name is
                    // followed by ' (34)', all in bold.
                    SpannableStringBuilder nameSpan = new SpannableStringBuilder(profile.getDhelpname());
                    nameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, nameSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    if (!TextUtils.isEmpty(profile.getAge()))
                        nameSpan.append(" (").append(profile.getAge()).append(")");

                    userName.setText(nameSpan);
                    // Share sends a deep link built from the helper's id, invite type, image and
                    // name through KotlinUtils.
                    shareImage.setVisibility(View.VISIBLE);
                    shareImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KotlinUtils.Companion.shareDailyHelpDeepLink(profile.getDhelpid(), profile.getInviteType(), profile.getDimage(), profile.getDhelpname(), "", DailyHelpProfileEnhancedActivity.this);
                        }
                    });
                    // The gate pass button shows only for hired helpers and opens the pass screen
                    // with request code 1101; onActivityResult reloads when IsGatepassUpdated
                    // comes back true. For unhired helpers the listener is cleared as well as the
                    // view hidden.
                    if (!TextUtils.isEmpty(profile.getHiredDate())) {
                        gatePassImage.setVisibility(View.VISIBLE);
                        gatePassImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DailyHelpProfileEnhancedActivity.this, DailyHelpPassHolderActivity.class);
                                intent.putExtra("gatepass_type","DETAILED");
                                intent.putExtra("entity_id",profile.getDhelpid());
                                intent.putExtra("member_image_url",profile.getDimage());
                                startActivityForResult(intent, 1101);
                            }
                        });
                    } else {
                        gatePassImage.setVisibility(View.GONE);
                        gatePassImage.setOnClickListener(null);
                    }
                    showContactDetails();
                    HealthMeterEntity healthMeterEntity = profile.getHealthMeterEntity();
                    if (healthMeterEntity != null && healthMeterEntity.isHealthMeterOn()) {
                        healthMeterLayout.setVisibility(View.VISIBLE);
                        healthMeterLayout.setOnClickListener(healthMeterClickListener);
                    } else {
                        healthMeterLayout.setVisibility(View.GONE);
                    }
                    // The card is made visible first and then hidden again when the matching
                    // attendance string is missing.
                    attendanceLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(profile.getHiredDate())) {
                        // Unhired helpers show a visit count. A value of '4' becomes the name
                        // followed by ' visited your society 4 times in the last 30 days', with '4
                        // times' in bold.
                        String attendanceUnhired = profile.getDhelpattendUnhired();
                        if (!TextUtils.isEmpty(attendanceUnhired)) {
                            attendancesubLayoutHired.setVisibility(View.GONE);
                            attendancesubLayoutUnhired.setVisibility(View.VISIBLE);
                            SpannableStringBuilder attendanceBuilder = new SpannableStringBuilder(profile.getDhelpname() + " visited your society ");
                            SpannableStringBuilder visitCount = new SpannableStringBuilder(attendanceUnhired + " times");
                            visitCount.setSpan(new StyleSpan(Typeface.BOLD), 0, visitCount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            attendanceBuilder.append(visitCount).append(" in the last 30 days");
                            attendenceValueUnhired.setText(attendanceBuilder);

                        } else {
                            attendanceLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Hired helpers need a comma in the attendance string; the first two parts
                        // are trimmed and joined with a slash, so '12, 30' shows as '12/30'. A
                        // string with no comma hides the card. Only on this path do the card and
                        // recordPayment get click listeners.
                        String attendanceHired = profile.getDhelpattend();
                        if (attendanceHired != null && attendanceHired.contains(",")) {
                            String[] attendance = attendanceHired.split(",");
                            attendancesubLayoutHired.setVisibility(View.VISIBLE);
                            attendancesubLayoutUnhired.setVisibility(View.GONE);
                            StringBuilder stringBuilder1 = new StringBuilder();
                            stringBuilder1.append(attendance[0].trim());
                            stringBuilder1.append("/");
                            stringBuilder1.append(attendance[1].trim());
                            attendenceValueHired.setText(stringBuilder1.toString());
                            attendanceLayout.setOnClickListener(attendanceClickListener);
                            recordPayment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAttendance();
                                }
                            });
                        } else {
                            attendanceLayout.setVisibility(View.GONE);
                        }
                    }

                    // The rating string is cut to its first three characters, so '4.567' shows as
                    // '4.5' and '4' stays '4'. If that text does not parse, the error is logged
                    // and the bar shows 0, while the text still shows the cut string.
                    String rating = "";
                    float rateNum = 0;
                    if (!TextUtils.isEmpty(profile.getRating())) {
                        if (profile.getRating().length() > 2) {
                            rating = profile.getRating().substring(0, 3);
                        } else {
                            rating = profile.getRating();
                        }
                        try {
                            rateNum = Float.parseFloat(rating);
                        } catch (NumberFormatException ex) {
                            Log.logger.error(TAG, ex.getMessage(), ex);
                        }
                    }
                    ratingValueTv.setText(rating);
                    userRatingValue.setRating(rateNum);
                    // The four category ratings are shown through String.valueOf, with no
                    // formatting of their own.
                    punctualValue.setText(String.valueOf(profile.getDhrPunctualRating()));
                    regularValue.setText(String.valueOf(profile.getDhrRegularRating()));
                    serviceValue.setText(String.valueOf(profile.getDhrServiceRating()));
                    atitudeValue.setText(String.valueOf(profile.getDhrAtitudeRating()));
                    float ratingCount = profile.getTotalRatingCount();
                    int reviewCount = profile.getTotalReviewCount();
                    // With no ratings, an unhired helper just reads 'No Ratings'. A hired one gets
                    // a tappable prompt that opens the rating sheet.
                    if (ratingCount == 0) {
                        if (TextUtils.isEmpty(profile.getHiredDate())) {
                            editRatingGroup.setVisibility(View.GONE);
                            emptyRateLayout.setVisibility(View.GONE);
                            noRatingLayout.setVisibility(View.VISIBLE);
                            noRatingDesc.setText("No Ratings");
                        } else {
                            editRatingGroup.setVisibility(View.GONE);
                            emptyRateLayout.setVisibility(View.VISIBLE);
                            noRatingLayout.setVisibility(View.GONE);
                            emptyRateLayout.setOnClickListener(rateClickListener);
                            // The name is lower-cased and then passed to CommonUtility.capitalize
                            // before being placed in the prompt.
                            emptyRateDesc.setText(new StringBuilder().append("Be the first one to rate ").append(CommonUtility.capitalize(profile.getDhelpname().toLowerCase())).append(" performance?").toString());
                        }
                    } else {
                        editRatingGroup.setOnClickListener(ratingsClickListener);
                        editRatingGroup.setVisibility(View.VISIBLE);
                        emptyRateLayout.setVisibility(View.GONE);
                        noRatingLayout.setVisibility(View.GONE);
                        // The count is cast to int for display. With 3 ratings and 2 reviews the
                        // summary is '3 Rating, 2 Reviews'; with 0 reviews it is just '3 Rating'.
                        String ratingSmry = new StringBuilder().append((int) ratingCount).append(" Rating").toString();
                        String reviewSmry = "";
                        if (reviewCount > 0) {
                            reviewSmry = new StringBuilder(", ").append(reviewCount).append(" Reviews").toString();
                        }
                        userRatingSmry.setText(ratingSmry + reviewSmry);
                        // Unhired helpers get VIEW ALL, and every tap target in the header opens
                        // the review list. The strip itself is set GONE here, although its adapter
                        // is still refilled below.
                        if (TextUtils.isEmpty(profile.getHiredDate())) {
                            ratingAction.setText("VIEW ALL");
                            reviewList.setVisibility(View.GONE);
                            reviewList.setOnClickListener(ratingsClickListener);
                            ratingAction.setOnClickListener(ratingsClickListener);
                            ratedlayout.setOnClickListener(ratingsClickListener);
                            if (reviewsAdapter != null) {
                                // The adapter's list is cleared and rebuilt from this profile. The
                                // user's own rating, when present, is wrapped in a new Dhrating
                                // and put first, followed by the others.
                                HelpProfilePojo adapterProfile = profile;
                                reviewsAdapter.helpProfile = adapterProfile;
                                reviewsAdapter.ratings.clear();
                                ArrayList<Dhrating> allRatings = new ArrayList<>();
                                if (adapterProfile.getDhratings() != null && adapterProfile.getDhratings().size() > 0) {
                                    allRatings.addAll(adapterProfile.getDhratings());
                                }
                                if (adapterProfile.getDhratinguser() != null) {
                                    Dhrating userRating = new Dhrating(adapterProfile.getDhratinguser());
                                    if (!TextUtils.isEmpty(adapterProfile.getHiredDate())) {
                                        userRating.setRatingGivenByYou("1");
                                    } else {
                                        userRating.setRatingGivenByYou("0");
                                    }
                                    allRatings.add(0, userRating);
                                }
                                // Show at most five ratings followed by a "more" item.
                                if (allRatings.size() > 5) {
                                    reviewsAdapter.ratings.addAll(allRatings.subList(0, 5));
                                    // With 8 ratings, the first 5 are shown and a trailing item
                                    // with id '-1' carries '3', the count left out.
                                    Dhrating moreItem = new Dhrating();
                                    moreItem.setDhrid("-1");
                                    moreItem.setMore("" + (allRatings.size() - 5));
                                    reviewsAdapter.ratings.add(moreItem);
                                } else {
                                    reviewsAdapter.ratings.addAll(allRatings);
                                }
                                reviewsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Hired helpers get a button into the rating sheet: RATE NOW when they
                            // have not rated yet, EDIT RATING when their own rating exists. Both
                            // use rateClickListener.
                            if (profile.getDhratinguser() == null) {
                                ratingAction.setText("RATE NOW");
                                reviewList.setVisibility(View.GONE);
                                ratingAction.setOnClickListener(rateClickListener);
                                ratedlayout.setOnClickListener(rateClickListener);
                            } else {
                                ratingAction.setText("EDIT RATING");
                                reviewList.setVisibility(View.GONE);
                                ratingAction.setOnClickListener(rateClickListener);
                                ratedlayout.setOnClickListener(rateClickListener);
                            }
                        }
                    }
                    // These three header views are wired on every delivery, whatever the rating
                    // count. ratingsClickListener then ignores taps when there are no ratings.
                    userRatingValueLayout.setOnClickListener(ratingsClickListener);
                    ratingValueTv.setOnClickListener(ratingsClickListener);
                    userRatingSmry.setOnClickListener(ratingsClickListener);
                    // Opens the rating sheet once for a hired helper when the intent asked for it.
                    // The flag is cleared so later reloads do not reopen the sheet; for unhired
                    // helpers it stays set.
                    if (openRateNow && !TextUtils.isEmpty(profile.getHiredDate())) {
                        openRateAndReview(false);
                        openRateNow = false;
                    }
                    // The house list is comma-separated: 'A,B,C' gives three chips and the header
                    // 'Works in 3 Houses', while a single entry reads 'Works in 1 House'. Flat ids
                    // and tenures go to the adapter with the names, and a missing or empty id list
                    // becomes an empty list.
                    if (!TextUtils.isEmpty(profile.getHouselist())) {
                        String houselist = profile.getHouselist();
                        String[] houses = houselist.split(",");
                        String housecount = "" + houses.length;
                        if (!TextUtils.isEmpty(housecount)) {
                            ArrayList<String> houseNames = new ArrayList<>(Arrays.asList(houses));
                            List<String> flatId = new ArrayList<>();
                            if (profile.getFlatIDs() != null && profile.getFlatIDs().size() > 0) {
                                flatId = profile.getFlatIDs();
                            }
                            WorksInFlatsAdapter adapter = new WorksInFlatsAdapter(DailyHelpProfileEnhancedActivity.this, houseNames, profile.getFlatTenures(), flatId, DailyHelpProfileEnhancedActivity.this);
                            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getApplicationContext());
                            // 1 is the FlexWrap wrap mode, so the chips flow onto further lines
                            // instead of staying in one row.
                            layoutManager.setFlexWrap(1);
                            recyclerWI.setLayoutManager(layoutManager);
                            recyclerWI.setAdapter(adapter);
                            if (1 == houseNames.size()) {
                                worksInTextHeader.setText("Works in 1 House");
                            } else
                                worksInTextHeader.setText(new StringBuilder().append("Works in ").append(houseNames.size()).append(" Houses").toString());

                            // For hired helpers the list starts collapsed with the arrow at 0
                            // degrees; tapping the card toggles it and turns the arrow to 180.
                            // Unhired helpers see it open with no arrow.
                            if (!TextUtils.isEmpty(profile.getHiredDate())) {
                                recyclerWI.setVisibility(View.GONE);
                                workExpandCollapseIcon.setVisibility(View.VISIBLE);
                                workExpandCollapseIcon.setRotation(0);
                                worksInLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (recyclerWI.getVisibility() == View.GONE) {
                                            savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "more"));
                                            recyclerWI.setVisibility(View.VISIBLE);
                                            workExpandCollapseIcon.setRotation(180);
                                        } else {
                                            recyclerWI.setVisibility(View.GONE);
                                            workExpandCollapseIcon.setRotation(0);
                                        }
                                    }
                                });
                            } else {
                                workExpandCollapseIcon.setVisibility(View.GONE);
                                recyclerWI.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerWI.setVisibility(View.GONE);
                            if (houses.length == 0) {
                                worksInTextHeader.setText(getString(R.string.notWorkingAnywhere));
                            }
                        }
                    } else {
                        // Without a house list, a house count above zero reads 'WORKS IN OTHER
                        // SOCIETIES'. A count of zero, or no count at all, reads the
                        // not-working-anywhere text.
                        String housecount = profile.getHousecount();
                        if (!TextUtils.isEmpty(housecount)) {
                            if (Integer.valueOf(housecount) > 0) {
                                worksInTextHeader.setText("WORKS IN OTHER SOCIETIES");
                            } else {
                                worksInTextHeader.setText(getString(R.string.notWorkingAnywhere));
                            }
                        } else {
                            worksInTextHeader.setText(getString(R.string.notWorkingAnywhere));
                        }
                    }

                    // Free slots are rendered by the same method the slot save calls after
                    // success, so both paths show the same text.
                    showFreeSlots();
                    // With at least one skill, the card shows the short list from refreshSkills
                    // and a tap toggles the full list through onMoreClicked. With none, the card
                    // is hidden.
                    if (profile.getSkills() != null && profile.getSkills().size() > 0) {
                        skillsLayout.setVisibility(View.VISIBLE);
                        skillsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onMoreClicked();
                            }
                        });
                        refreshSkills();
                        skillsText.setText(new StringBuilder().append("Skills as listed by ").append(profile.getDhelpname()).append("*").toString());
                        recyclerSkills.setVisibility(View.VISIBLE);
                    } else {
                        skillsLayout.setVisibility(View.GONE);
                    }
                    // Languages follow the works-in pattern: collapsed with a toggle arrow for
                    // hired helpers, open for unhired ones. The card is hidden when the list is
                    // null or empty.
                    languageLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> languageList = profile.getLanguages();
                    if (languageList != null && languageList.size() > 0) {
                        WorksInAdapter languagesAdapter = new WorksInAdapter(DailyHelpProfileEnhancedActivity.this, languageList);
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getApplicationContext());
                        layoutManager.setFlexWrap(1);
                        recyclerLanguages.setLayoutManager(layoutManager);
                        recyclerLanguages.setAdapter(languagesAdapter);
                        if (!TextUtils.isEmpty(profile.getHiredDate())) {
                            recyclerLanguages.setVisibility(View.GONE);
                            languageExpandCollapseIcon.setVisibility(View.VISIBLE);
                            languageExpandCollapseIcon.setRotation(0);
                            languageLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (recyclerLanguages.getVisibility() == View.GONE) {
                                        savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "languages spoken more"));
                                        recyclerLanguages.setVisibility(View.VISIBLE);
                                        languageExpandCollapseIcon.setRotation(180);
                                    } else {
                                        recyclerLanguages.setVisibility(View.GONE);
                                        languageExpandCollapseIcon.setRotation(0);
                                    }
                                }
                            });
                        } else {
                            languageExpandCollapseIcon.setVisibility(View.GONE);
                            recyclerLanguages.setVisibility(View.VISIBLE);
                        }
                    } else {
                        languageLayout.setVisibility(View.GONE);
                    }
                    // The note naming where the helper listed these details shows only when an app
                    // name is present. It is hidden again when the profile has neither skills nor
                    // languages.
                    if (TextUtils.isEmpty(profile.getdHelpAppName())) {
                        passportWarning.setVisibility(View.GONE);
                    } else {
                        passportWarning.setText(new StringBuilder().append("*As listed by ").append(profile.getDhelpname()).append(" in ").append(profile.getdHelpAppName()).toString());
                        passportWarning.setVisibility(View.VISIBLE);
                    }
                    if ((profile.getSkills() == null || profile.getSkills().isEmpty()) && (profile.getLanguages() == null || profile.getLanguages().isEmpty()))
                        passportWarning.setVisibility(View.GONE);
                    // Unhired helpers get INVISIBLE rather than GONE here, so the space stays
                    // reserved. For hired ones the text reads 'Added by' and the adder, plus ' on'
                    // and a formatted date when the hired date is all digits (taken as seconds).
                    // The whole string is upper-cased.
                    if (TextUtils.isEmpty(profile.getHiredDate())) {
                        addedByText.setVisibility(View.INVISIBLE);
                        removeBtn.setVisibility(View.INVISIBLE);
                    } else {
                        String addedBy = new StringBuilder().append("Added by ").append(profile.getAddedBy()).toString();
                        if (TextUtils.isDigitsOnly(profile.getHiredDate()))
                            addedBy += " on " + CommonUtility.formatDayMonthYearFromSeconds(Long.parseLong(profile.getHiredDate()));
                        addedByText.setVisibility(View.VISIBLE);
                        addedByText.setText(addedBy.toUpperCase());
                        removeBtn.setOnClickListener(removeClickListener);
                    }
                    // Add-to-household shows only when duserhire is '1' and the helper is unhired.
                    // When duserhire is empty, the layout keeps whatever visibility it already
                    // had.
                    if (!TextUtils.isEmpty(profile.getDuserhire())) {
                        if ("1".equals(profile.getDuserhire())) {
                            if (TextUtils.isEmpty(profile.getHiredDate())) {
                                addHouseholdLayout.setVisibility(View.VISIBLE);
                            } else {
                                addHouseholdLayout.setVisibility(View.GONE);
                            }
                        } else {
                            addHouseholdLayout.setVisibility(View.GONE);
                        }
                    }
                }
                // The moved_to extra from the launching intent triggers one follow-up action,
                // posted on a view with a 500 ms delay. Payment reaches openAttendance and rating
                // opens the rating sheet. The attendance case performs a click on the attendance
                // card, which does something only if a listener was attached above. This block
                // runs even when the profile id did not match.
                if (!TextUtils.isEmpty(movedTo)) {
                    switch (movedTo) {
                        case "selrivo_move_to_dailyhelp_payment":
                            recordPayment.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openAttendance();
                                }
                            }, 500);
                            break;
                        case "selrivo_move_to_dailyhelp_rating":
                            containerNested.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openRateAndReview(false);
                                }
                            }, 500);
                            break;
                        case "selrivo_move_to_dailyhelp_attendence":
                            attendanceLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    attendanceLayout.performClick();
                                }
                            }, 500);

                            break;
                    }
                }

            }
        }
    };
    public boolean skillsExpanded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_help_profile_enhanced);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // After a restore, helpId and the parcelled profile come from saved state and the intent's
        // photo and name are not read. On a fresh start, the id, photo URL and name come from the
        // intent. moved_to and OPEN_RATE_NOW are read from the intent in both cases.
        if (savedInstanceState != null) {
            helpId = savedInstanceState.getString("helpid");
            profile = savedInstanceState.getParcelable("mHelpProfile");
        } else {
            helpId = i.getStringExtra("helpid");
            profileUrl = i.getStringExtra("profile_url");
            profileName = i.getStringExtra("profile_name");
        }
        if (i.hasExtra("moved_to")) {
            movedTo = i.getStringExtra("moved_to");
        }
        if (i.hasExtra("OPEN_RATE_NOW")) {
            openRateNow = i.getBooleanExtra("OPEN_RATE_NOW", false);
        } else
            openRateNow = false;
        conatiner.setVisibility(View.GONE);
        localHelpsUtil = new LocalHelpsUtil();
        ElveDexViewModelFactory providerFactory = ElveDexViewModelFactory.instance;
        // The view model is also added as a lifecycle observer. All observers are registered
        // before loadActiveFlat, so flatObserver catches the flat result and starts the profile
        // fetch; the profile is not requested directly here.
        viewModel = new ViewModelProvider(this, providerFactory).get(HelpProfileViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.helpProfile.observe(this, profileObserver);
        viewModel.helpProfileError.observe(this, profileFailureObserver);
        viewModel.hireDailyHelpResult.observe(this, hireObserver);
        viewModel.dailyHelp.observe(this, notificationObserver);
        viewModel.notificationStatusError.observe(this, notificationFailureObserver);
        viewModel.otpResponse.observe(this, otpSentObserver);
        viewModel.otpError.observe(this, requestErrorObserver);
        viewModel.passcodeResponse.observe(this, verifyResultObserver);
        viewModel.passcodeError.observe(this, verifyErrorObserver);
        viewModel.activeFlat.observe(this, flatObserver);
        viewModel.loadActiveFlat();
        // Reviews show in a horizontal strip, and the adapter's mode and horizontal fields are set
        // right after it is attached.
        reviewsAdapter = new ReviewsAdapterRevamp(this, ratingClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        reviewList.setAdapter(reviewsAdapter);
        reviewsAdapter.mode = 300;
        reviewsAdapter.horizontal = true;
        reviewList.setLayoutManager(layoutManager);
        // Skills use a four-column grid, matching refreshSkills, which shows at most four cells
        // before folding the rest into a count.
        skillsAdapter = new SkillsAdapter(skills, this, this);
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        recyclerSkills.setLayoutManager(layoutManager1);
        recyclerSkills.setAdapter(skillsAdapter);
        viewModel.markScreenVisited("SCREEN_DHELPSCREENVISITED");
        // The header shows the intent's name and photo until the profile arrives. On a restore,
        // profileName and profileUrl are null at this point.
        userName.setText(CommonUtility.toTitleCase(profileName));
        ((GlideRequests) Glide.with(this)).load(profileUrl).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(profileImage);
        // Editing free slots starts at the code step with contactMode false, so later results are
        // routed to the slot flow.
        editFreeSlotIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactMode = false;
                showSelrivoCodeView();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Collapsing the sheet, whether by drag, back press or a completed save, hides the
                // keyboard that the code or OTP fields opened.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    CommonUtility.hideKeyboard(DailyHelpProfileEnhancedActivity.this);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }
        });
        bottomSheetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consumes taps so they do not reach the views behind the sheet.
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet; only when the sheet is not expanded does the
        // activity close.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.logger.debug(TAG, "onDestroy");
        // Stops the resend countdown so its callbacks do not touch the views of a destroyed
        // activity.
        if (resendTimer != null)
            resendTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs whether the page loader is showing; no state changes here.
        if (layoutLoaderCL.getVisibility() == View.VISIBLE) {
            Log.logger.debug(TAG, "VISIBLE:");
        } else
            Log.logger.debug(TAG, "GONE:");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The profile is saved as a Parcelable together with the id, so a recreated screen can
        // read both back in onCreate. The photo URL and name are not saved.
        savedInstanceState.putString("helpid", helpId);
        savedInstanceState.putParcelable("mHelpProfile", profile);
    }

    /**
     * Rebuilds the collapsed skill list. More than four skills show the first three plus a fourth
     * cell, a new Skill carrying the remaining count, and the arrow appears; seven skills
     * therefore show three and '4'. Four or fewer show all and hide the arrow. Returns early when
     * skills are null.
     */
    public final void refreshSkills() {
        if (profile.getSkills() == null)
            return;
        ArrayList<Skill> skillsList = new ArrayList<>();
        skills.clear();
        if (profile.getSkills().size() > 4) {
            skillsList.add(profile.getSkills().get(0));
            skillsList.add(profile.getSkills().get(1));
            skillsList.add(profile.getSkills().get(2));
            int size = profile.getSkills().size() - 3;
            skillsList.add(new Skill(null, String.valueOf(size), ""));
            skillsExpandCollapseIcon.setVisibility(View.VISIBLE);
        } else {
            skillsList.addAll(profile.getSkills());
            skillsExpandCollapseIcon.setVisibility(View.GONE);
        }
        skills.addAll(skillsList);
        skillsAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the page loader, on a transparent or white background per the flag, and asks the view
     * model for the profile. profileObserver or profileFailureObserver then clears the loader.
     */
    public final void loadProfile(boolean transparentOverlay) {
        setProgressState(true, null, transparentOverlay);
        viewModel.fetchHelpProfile(helpId);
    }

    public final void hideProgressBar() {
        dialogProgressBar.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes clicks on these three ids here. Tapping the review strip opens the review
     * list directly, without the rating-count check that ratingsClickListener applies.
     */
    @OnClick({R.id.review_list, R.id.backButton, R.id.retryButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.retryButton:
                loadProfile(true);
                break;
            case R.id.review_list:
                savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("check rating", CommonUtility.toLowerCaseOrEmpty(profile.getDhelptypename()), "show all reviews", null, hireStatus));
                saveActionForAnalytics("mg_selected_view_my_daily_help_reviews", "my_daily_help", "mg_dailyHelpsProfilePage");
                openReviews();
                break;
        }
    }

    /**
     * Forwards a chosen works-in entry, with the active flat, to the flat-residents redirection. A
     * thrown IllegalStateException is logged and the tap is ignored.
     */
    @Override
    public void onItemChecked(String s, String s1) {
        try {
            ScreenRedirection.handleCallToAction(String.valueOf(FEATURES.FLAT_RESIDENTS), flat, DailyHelpProfileEnhancedActivity.this, s, s1, null, null);
        } catch (IllegalStateException ex) {
            Log.logger.error(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * The branch follows the flag's value before it flips. With skillsExpanded false, the short
     * list is rebuilt and the arrow reset to 0. With it true, the full list replaces it, the arrow
     * turns to 180 and metrics are recorded. The flag then toggles.
     */
    @Override
    public void onMoreClicked() {

        if (!skillsExpanded) {
            skillsExpandCollapseIcon.setRotation(0);
            refreshSkills();
        } else {
            skills.clear();
            skills.addAll(profile.getSkills());
            skillsAdapter.notifyDataSetChanged();
            skillsExpandCollapseIcon.setRotation(180);
            savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "skill more"));

        }
        skillsExpanded = !skillsExpanded;
    }

    /**
     * Null and the fixed placeholder number both show an invalid-number toast instead of dialling.
     * Otherwise the dialer opens with a tel: URI, but only if some app can handle it; if none can,
     * a calling-unavailable toast shows.
     */
    @Override
    public void dialPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || "9999999999".equals(phoneNumber)) {
            CommonUtility.showCompleteToast(getString(R.string.invalidPhoneNumber));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            CommonUtility.showCompleteToast(getString(R.string.callingFeatureNotAvailable));
        }
    }

    /**
     * Handles the outcome of a removal attempt. Success goes to the household screen with
     * isDailyHelpAdded false; failure reloads the profile on a white loader.
     */
    public void onHelpRemovalResult(boolean removed) {
        if (removed) {
            openHouseholdScreen(false);
        } else {
            loadProfile(false);
        }
    }

    /**
     * Reloads only when the caller reports a change; false does nothing.
     */
    public void onDetailsUpdated(boolean updated) {
        if (updated) {
            loadProfile(false);
        }
    }

    public void onRefreshRequested(boolean refresh) {
        if (refresh) {
            loadProfile(false);
        }
    }

    /** The rating sheet asks its screen to refresh once a rating is saved: the profile loads again. */
    @Override
    public void reloadState() {
        onRefreshRequested(true);
    }

    @Override
    public void setupViews() {
        CommonUtility.resetAndOpenForgotPassword();
    }

    /**
     * Runs when a notification change fails. It stops if no profile is loaded. Otherwise it hides
     * the loader (showLoader is false, so the message is not drawn there), restores the icon and
     * notifyOn from the profile's stored flag, and shows the error as a toast.
     */
    public final Observer<String> notificationFailureObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String error) {
            Log.logger.debug(TAG, "dailyHelpNotificationFailureObserver: " + profile);
            if (error != null) {
                if (profile == null) {
                    return;
                }
                setProgressState(false, error, false);
                if ("1".equals(profile.getIsNotify())) {
                    notifySwitch.setImageResource(R.drawable.notification_pale_teal);
                    notifyOn = true;
                } else {
                    notifySwitch.setImageResource(R.drawable.notification_grey);
                    notifyOn = false;
                }
                CommonUtility.showCompleteToast(error);
            }
        }
    };

    /**
     * On success the stored flag is flipped. '0' becomes '1' with the teal icon and an on toast;
     * any other value becomes '0' with the grey icon and an off toast. The response object itself
     * is not read.
     */
    public final Observer<Dhelp> notificationObserver = new Observer<Dhelp>() {
        @Override
        public void onChanged(@Nullable Dhelp dhelp) {
            Log.logger.debug(TAG, "dailyHelpNotificationSuccessObserver: " + profile);

            if (profile == null) {
                return;
            }
            setProgressState(false, null, false);
            if ("0".equals(profile.getIsNotify())) {
                notifySwitch.setImageResource(R.drawable.notification_pale_teal);
                profile.setIsNotify("1");
                notifyOn = true;
                CommonUtility.showGreenToast("Notifications turned on successfully.");
            } else {
                notifySwitch.setImageResource(R.drawable.notification_grey);
                profile.setIsNotify("0");
                notifyOn = false;
                CommonUtility.showGreenToast("Notifications turned off successfully.");
            }
        }
    };
    /**
     * Errors from OTP requests appear on the panel the user is on. In contact mode, a send error
     * goes under the number field and a verify error under the contact OTP. In slot mode, a send
     * or slot-save error becomes a toast and a verify error goes under the slot OTP. Any other tag
     * only hides the sheet spinner.
     */
    public final Observer<String> requestErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String error) {
            if (error != null) {
                hideProgressBar();
                if (contactMode) {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        editNoEditTextLayout.setError(error);
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        contactOtpError.setVisibility(View.VISIBLE);
                        contactOtpError.setText(error);
                    }
                } else {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        CommonUtility.showCompleteToast(error);
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        freeSlotOtpError.setVisibility(View.VISIBLE);
                        freeSlotOtpError.setText(error);
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        CommonUtility.showCompleteToast(error);
                    }
                }
            }
        }
    };
    /**
     * Code-step errors show under the code field in both modes; in slot mode a slot-save error
     * becomes a toast. A null value is ignored.
     */
    public final Observer<String> verifyErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String error) {
            if (error != null) {
                hideProgressBar();
                if (contactMode) {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        codeHelperErrorText.setVisibility(View.VISIBLE);
                        codeHelperErrorText.setText(error);
                    }
                } else {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        codeHelperErrorText.setVisibility(View.VISIBLE);
                        codeHelperErrorText.setText(error);
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        CommonUtility.showCompleteToast(error);
                    }
                }
            }
        }
    };
    /**
     * A successful code check moves contact mode to the number entry and slot mode to the slot
     * picker. In slot mode a slot-save success also lands here: the chosen slots are written into
     * the profile, the card is re-rendered and the sheet collapses.
     */
    public final Observer<EditProfileAuthResponse> verifyResultObserver = new Observer<EditProfileAuthResponse>() {
        @Override
        public void onChanged(@Nullable EditProfileAuthResponse passcodeResponse) {
            if (passcodeResponse != null) {
                hideProgressBar();
                if (contactMode) {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        showEditNumberView();
                    }
                } else {
                    if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        showTimeSlotView();
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        profile.setFreeslots(selectedSlots);
                        showFreeSlots();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        CommonUtility.showGreenToast(getString(R.string.slot_update_success));
                    }
                }
            }
        }
    };
    /**
     * Handles OTP-flow successes for both modes. A send result stores the new verificationId,
     * shows the OTP panel, starts the 45-second resend countdown and rewires the resend and verify
     * buttons. Those listeners read pendingMobile and verificationId when tapped.
     */
    public final Observer<EditProfileAuthResponse> otpSentObserver = new Observer<EditProfileAuthResponse>() {
        @Override
        public void onChanged(@Nullable EditProfileAuthResponse passcodeResponse) {
            if (passcodeResponse != null) {
                hideProgressBar();
                if (contactMode) {
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        verificationId = passcodeResponse.getVerificationId();
                        showContentLayout(contactOtpContentLayout);
                        startResendCountdown(contactOtpCallHint, contactOtpResendView);
                        contactOtpResendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestTag = REQUEST_TAG.SEND_REQUEST;
                                showProgressBar();
                                viewModel.updateDailyHelpProfile(profile.getDhelpid(), pendingMobile, "", "", ACTION_TYPE.MOBILE.name(), "");
                            }
                        });
                        // Shows the number being verified, focuses the emptied OTP field and
                        // clears any previous error.
                        mobileNumView.setText(pendingMobile);
                        CommonUtility.requestFocusAndShowKeyboard(DailyHelpProfileEnhancedActivity.this, pinEntryViewContactOtp);
                        pinEntryViewContactOtp.setText("");
                        contactOtpError.setVisibility(View.GONE);
                        // The pencil returns to the number entry, which prefills pendingMobile.
                        editNumberBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEditNumberView();
                            }
                        });
                        verifyContactOtpBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty code shows an error and sends nothing. Otherwise the
                                // code goes out with pendingMobile and the stored verificationId
                                // under VERIFY_REQUEST; that success is handled by the
                                // VERIFY_REQUEST branch below.
                                String otp = CommonUtility.getTrimmedText(pinEntryViewContactOtp);
                                if (TextUtils.isEmpty(otp)) {
                                    contactOtpError.setVisibility(View.VISIBLE);
                                    contactOtpError.setText(getString(R.string.edit_profile_code_error));
                                } else {
                                    requestTag = REQUEST_TAG.VERIFY_REQUEST;
                                    showProgressBar();
                                    viewModel.updateDailyHelpProfile(profile.getDhelpid(), pendingMobile, otp, verificationId, ACTION_TYPE.MOBILE.name(), "");
                                }
                            }
                        });
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        profile.setDhelpmobile(pendingMobile);
                        String verifiedDate = "Verified Today";
                        profile.setVerifiedMobileTime(verifiedDate);
                        showContactDetails();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        CommonUtility.showGreenToast(getString(R.string.contact_update_success));
                    }
                } else {
                    // Slot mode mirrors the contact flow but sends the number already on the
                    // profile. It keeps the typed code in enteredOtp for the later slot save, and
                    // on verify success it opens the slot picker.
                    if (REQUEST_TAG.SEND_REQUEST == requestTag) {
                        verificationId = passcodeResponse.getVerificationId();
                        showContentLayout(verifySlotOtpContentLayout);
                        startResendCountdown(otpOnCallHint, resendSlotOtpView);
                        resendSlotOtpView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestTag = REQUEST_TAG.SEND_REQUEST;
                                showProgressBar();
                                viewModel.updateDailyHelpProfile(profile.getDhelpid(), profile.getDhelpmobile(), "", "", ACTION_TYPE.FREE_SLOTS.name(), "");
                            }
                        });
                        // The helper text names the helper and the number the OTP went to.
                        verifySlotOtpDesc.setText(getString(R.string.verify_slot_otp_helper_text, profile.getDhelpname(), profile.getDhelpmobile()));
                        CommonUtility.requestFocusAndShowKeyboard(DailyHelpProfileEnhancedActivity.this, pinEntryViewFreeSlot);
                        pinEntryViewFreeSlot.setText("");
                        freeSlotOtpError.setVisibility(View.GONE);
                        verifyDetailsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String otp = CommonUtility.getTrimmedText(pinEntryViewFreeSlot);
                                if (TextUtils.isEmpty(otp)) {
                                    freeSlotOtpError.setVisibility(View.VISIBLE);
                                    freeSlotOtpError.setText(getString(R.string.edit_profile_code_error));
                                } else {
                                    enteredOtp = otp;
                                    requestTag = REQUEST_TAG.VERIFY_REQUEST;
                                    showProgressBar();
                                    viewModel.updateDailyHelpProfile(profile.getDhelpid(), profile.getDhelpmobile(), enteredOtp, verificationId, ACTION_TYPE.FREE_SLOTS.name(), "");
                                }
                            }
                        });
                    } else if (REQUEST_TAG.VERIFY_REQUEST == requestTag) {
                        showTimeSlotView();
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == requestTag) {
                        profile.setFreeslots(selectedSlots);
                        showFreeSlots();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        CommonUtility.showGreenToast(getString(R.string.slot_update_success));
                    }
                }
            }
        }
    };


    /**
     * Drives the page overlay. With showLoader and no message the spinner shows; with a message,
     * the error layout shows it. The background is set last from the overlay flag alone,
     * transparent or white, so it overrides the earlier colour. With showLoader false the overlay
     * and spinner are hidden and the message is ignored.
     */
    public void setProgressState(boolean showLoader, String message, boolean toShowTransparentOverlay) {
        Log.logger.debug(TAG, "showProgressbar:");
        if (showLoader) {
            if (message == null) {
                errorMessageLayout.setVisibility(View.GONE);
                progressLoaderNotify.setVisibility(View.VISIBLE);
                layoutLoaderCL.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.transparent));
            } else {
                errorMessageLayout.setVisibility(View.VISIBLE);
                progressLoaderNotify.setVisibility(View.GONE);
                errorMessageView.setText(message);
                layoutLoaderCL.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.transparent));
            }
            if (toShowTransparentOverlay) {
                layoutLoaderCL.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.transparent));
            } else {
                layoutLoaderCL.setBackgroundColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
            }
            layoutLoaderCL.setVisibility(View.VISIBLE);
        } else {
            layoutLoaderCL.setVisibility(View.GONE);
            progressLoaderNotify.setVisibility(View.GONE);
        }
        if (layoutLoaderCL.getVisibility() == View.VISIBLE) Log.logger.debug(TAG, "showProgressbarVISIBLE:");
        else Log.logger.debug(TAG, "showProgressbarGONE:");
    }

    /**
     * Opens the number entry and clears any old error. The field is prefilled with pendingMobile,
     * which showContactDetails sets to the unverified number on file.
     */
    public void showEditNumberView() {
        showContentLayout(editNoContentLayout);
        CommonUtility.requestFocusAndShowKeyboard(DailyHelpProfileEnhancedActivity.this, editNoEditTextLayout.getEditText());
        editNoEditTextLayout.getEditText().setText(pendingMobile);
        editNoEditTextLayout.setError("");
        editNoRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTag = REQUEST_TAG.SEND_REQUEST;
                String number = CommonUtility.getTrimmedText(editNoEditTextLayout.getEditText());
                String countryId = flat == null ? null : flat.getCountryId();
                // With no active flat, a flat without a country id, or a country that resolves to
                // India, the number must pass the local mobile check; any other country uses the
                // country-code phone check. A failing number shows an error and sends nothing. A
                // passing one becomes pendingMobile, and an OTP request goes out with an empty
                // code and verificationId.
                if (countryId == null || CountryName.INDIA == KotlinUtils.getCountryName(countryId)) {
                    if (TextUtils.isEmpty(number) || !CommonUtility.isValidMobile(number)) {
                        editNoEditTextLayout.setError(getString(R.string.error_invalid_mob));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(number) || !CommonUtility.isValidPhoneWithCountryCode(number, null)) {
                        editNoEditTextLayout.setError(getString(R.string.error_invalid_mob));
                        return;
                    }
                }
                savePropertyForMetrics("my daily help",
                        CommonUtility.buildDailyHelpMap("request otp to update",
                                CommonUtility.toLowerCaseOrEmpty(profile.getDhelptypename()), "Profile",
                                null, null));
                pendingMobile = number;
                showProgressBar();
                viewModel.updateDailyHelpProfile(profile.getDhelpid(), number, "", "", ACTION_TYPE.MOBILE.name(), "");
            }
        });
    }

    /**
     * First step of both sheet flows: asks for a code for this helper. An empty entry shows an
     * error. Otherwise the code is kept in enteredOtp and checked through hireDailyHelp under
     * VERIFY_REQUEST, with MOBILE or FREE_SLOTS chosen by contactMode.
     */
    public void showSelrivoCodeView() {
        showContentLayout(selrivoCodeContentLayout);
        selrivoCodeDesc.setText(getString(R.string.selrivo_code_helper_text, profile.getDhelpname()));
        CommonUtility.requestFocusAndShowKeyboard(DailyHelpProfileEnhancedActivity.this, codeEditPinView);
        codeEditPinView.setText("");
        codeHelperErrorText.setVisibility(View.GONE);
        selrivoCodeVerifyDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = CommonUtility.getTrimmedText(codeEditPinView);
                if (TextUtils.isEmpty(otp)) {
                    codeHelperErrorText.setVisibility(View.VISIBLE);
                    codeHelperErrorText.setText(getString(R.string.edit_profile_code_error));
                } else {
                    savePropertyForMetrics("my daily help",
                            CommonUtility.buildDailyHelpMap("verify details",
                                    CommonUtility.toLowerCaseOrEmpty(profile.getDhelptypename()), "Profile",
                                    null, null));
                    enteredOtp = otp;
                    requestTag = REQUEST_TAG.VERIFY_REQUEST;
                    ACTION_TYPE actionType = contactMode ? ACTION_TYPE.MOBILE : ACTION_TYPE.FREE_SLOTS;
                    showProgressBar();
                    viewModel.hireDailyHelp(profile.getDhelpid(), otp, actionType.name(), "");
                }
            }
        });
    }

    /**
     * Shows the slot picker with all slots reset and the save button disabled and grey. A new
     * TimeSlotAdapter is built over localHelpsUtil.timeSlots each time, so the picker and the
     * toggles below share that list.
     */
    public void showTimeSlotView() {
        showContentLayout(timeSlotContentLayout);
        localHelpsUtil.resetTimeSlots();
        showSelectedB.setEnabled(false);
        showSelectedB.setBackgroundResource(R.drawable.left_right_grey_plain);
        timeSlotAdapter = new TimeSlotAdapter(this, R.layout.row_time_slot, butterknife.R.id.title, localHelpsUtil.timeSlots);
        expandableList.setAdapter(timeSlotAdapter);
        expandableList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Log.logger.debug(TAG, "pos: " + pos);
                // A tap flips that slot's selection and redraws the list. The save button is
                // enabled, with the gradient background, only while at least one slot is selected.
                boolean isSelected = localHelpsUtil.timeSlots.get(pos).isSelected();
                Log.logger.debug(TAG, "isCurrentlySelected: " + isSelected);
                if (isSelected) {
                    localHelpsUtil.timeSlots.get(pos).setSelected(false);
                } else {
                    localHelpsUtil.timeSlots.get(pos).setSelected(true);
                }
                timeSlotAdapter.notifyDataSetChanged();
                boolean isAnythingSelected = false;
                for (TimeSlot slot : localHelpsUtil.timeSlots) {
                    if (slot.isSelected()) {
                        isAnythingSelected = true;
                        break;
                    }
                }
                if (!isAnythingSelected) {
                    showSelectedB.setEnabled(false);
                    showSelectedB.setBackgroundResource(R.drawable.left_right_grey_plain);
                } else {
                    showSelectedB.setEnabled(true);
                    showSelectedB.setBackgroundResource(R.drawable.left_to_right_gradient_plain);
                }
            }
        });
        showSelectedB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Element 1 of getSelectedSlots is the string sent as the slots and later written
                // into the profile. Both save paths use UPDATE_SLOTS_REQUEST and the code kept in
                // enteredOtp; only the path taken without isSlotOtpMode also sends the number and
                // verificationId.
                selectedSlotIds = localHelpsUtil.getSelectedSlots(false, null);
                selectedSlots = selectedSlotIds.get(1);
                showProgressBar();
                if (isSlotOtpMode) {
                    requestTag = REQUEST_TAG.UPDATE_SLOTS_REQUEST;
                    viewModel.hireDailyHelp(profile.getDhelpid(), enteredOtp, ACTION_TYPE.FREE_SLOTS.name(), selectedSlots);
                } else {
                    requestTag = REQUEST_TAG.UPDATE_SLOTS_REQUEST;
                    viewModel.updateDailyHelpProfile(profile.getDhelpid(), profile.getDhelpmobile(), enteredOtp, verificationId, ACTION_TYPE.FREE_SLOTS.name(), selectedSlots);
                }
            }
        });
    }

    /**
     * The slot card shows only when shouldFreeSlotVisible is '1'. Saved slots are comma-separated
     * ids, and each id N is shown with timeSlots at index N minus 5, so id 5 is the first slot.
     * Ids up to 10 count as morning, 11 to 16 as afternoon and higher as evening. A non-numeric id
     * is logged and skipped.
     */
    public final void showFreeSlots() {
        if (!TextUtils.isEmpty(profile.getShouldFreeSlotVisible()) && "1".equals(profile.getShouldFreeSlotVisible())) {
            freeSlotLayout.setVisibility(View.VISIBLE);
            String slots = profile.getFreeslots();
            String hireDate = profile.getHiredDate();
            // Hired helpers get an edit icon and one plain line. The three period rows are hidden
            // and noFreeTimeSlot carries every slot joined by commas, so '6,12' gives the names at
            // indexes 1 and 7; with none saved it shows the no-slot text.
            if (!TextUtils.isEmpty(hireDate)) {
                editFreeSlotIcon.setVisibility(View.VISIBLE);
                slotMorningLayout.setVisibility(View.GONE);
                slotAfternoonLayout.setVisibility(View.GONE);
                slotEveningLayout.setVisibility(View.GONE);
                noFreeTimeSlot.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(slots)) {
                    localHelpsUtil.resetTimeSlots();
                    StringBuilder slotText = new StringBuilder("");
                    boolean firstEntry = true;
                    String[] slotIds = slots.split(",");
                    for (int i = 0; i < slotIds.length; i++) {
                        try {
                            if (Integer.parseInt(slotIds[i]) <= 10) {
                                if (firstEntry) {
                                    firstEntry = false;
                                } else {
                                    slotText.append(", ");
                                }
                                slotText.append(localHelpsUtil.timeSlots.get(Integer.parseInt(slotIds[i]) - 5).getDisplayMsg());
                            } else if (10 < Integer.parseInt(slotIds[i]) && Integer.parseInt(slotIds[i]) <= 16) {
                                if (firstEntry) {
                                    firstEntry = false;
                                } else {
                                    slotText.append(", ");
                                }
                                slotText.append(localHelpsUtil.timeSlots.get(Integer.parseInt(slotIds[i]) - 5).getDisplayMsg());
                            } else {
                                if (firstEntry) {
                                    firstEntry = false;
                                } else {
                                    slotText.append(", ");
                                }
                                slotText.append(localHelpsUtil.timeSlots.get(Integer.parseInt(slotIds[i]) - 5).getDisplayMsg());
                            }
                        } catch (NumberFormatException ex) {
                            Log.logger.error(TAG, ex.getMessage(), ex);
                        }
                    }
                    noFreeTimeSlot.setText(slotText);
                } else {
                    noFreeTimeSlot.setText(getString(R.string.no_free_time_slot));
                }
            } else {
                // Unhired helpers see slots grouped into morning, afternoon and evening rows,
                // joined by the dot string, and an empty row is hidden. '6,8,18' fills morning
                // with two names and evening with one, hiding afternoon. With no slots saved, all
                // three rows are hidden and the no-slot view shows.
                editFreeSlotIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(slots)) {
                    localHelpsUtil.resetTimeSlots();
                    StringBuilder morning = new StringBuilder("");
                    StringBuilder afternoon = new StringBuilder("");
                    StringBuilder evening = new StringBuilder("");
                    boolean morningFirstEntry = true;
                    boolean afternoonFirstEntry = true;
                    boolean eveningFirstEntry = true;
                    String[] slotIds = slots.split(",");
                    for (int i = 0; i < slotIds.length; i++) {
                        try {
                            if (Integer.parseInt(slotIds[i]) <= 10) {
                                if (morningFirstEntry) {
                                    morningFirstEntry = false;
                                } else {
                                    morning.append(" ");
                                    morning.append(getString(R.string.dot));
                                    morning.append(" ");
                                }
                                morning.append(localHelpsUtil.timeSlots.get(Integer.parseInt(slotIds[i]) - 5).getDisplayMsg());
                            } else if (10 < Integer.parseInt(slotIds[i]) && Integer.parseInt(slotIds[i]) <= 16) {
                                if (afternoonFirstEntry) {
                                    afternoonFirstEntry = false;
                                } else {
                                    afternoon.append(" ");
                                    afternoon.append(getString(R.string.dot));
                                    afternoon.append(" ");
                                }
                                afternoon.append(localHelpsUtil.timeSlots.get(Integer.parseInt(slotIds[i]) - 5).getDisplayMsg());
                            } else {
                                if (eveningFirstEntry) {
                                    eveningFirstEntry = false;
                                } else {
                                    evening.append(" ");
                                    evening.append(getString(R.string.dot));
                                    evening.append(" ");
                                }
                                evening.append(localHelpsUtil.timeSlots.get(Integer.parseInt(slotIds[i]) - 5).getDisplayMsg());
                            }
                        } catch (NumberFormatException ex) {
                            Log.logger.error(TAG, ex.getMessage(), ex);
                        }
                    }
                    noFreeTimeSlot.setVisibility(View.GONE);
                    if (morning.toString().trim().length() == 0) {
                        slotMorningLayout.setVisibility(View.GONE);
                    } else {
                        slotMorningLayout.setVisibility(View.VISIBLE);
                        slotMorningText.setText(morning.toString());
                    }
                    if (afternoon.toString().trim().length() == 0) {
                        slotAfternoonLayout.setVisibility(View.GONE);
                    } else {
                        slotAfternoonLayout.setVisibility(View.VISIBLE);
                        slotAfternoonText.setText(afternoon.toString());
                    }
                    if (evening.toString().trim().length() == 0) {
                        slotEveningLayout.setVisibility(View.GONE);
                    } else {
                        slotEveningLayout.setVisibility(View.VISIBLE);
                        slotEveningText.setText(evening.toString());
                    }
                } else {
                    slotMorningLayout.setVisibility(View.GONE);
                    slotAfternoonLayout.setVisibility(View.GONE);
                    slotEveningLayout.setVisibility(View.GONE);
                    noFreeTimeSlot.setVisibility(View.VISIBLE);
                }
            }
        } else {
            freeSlotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to the home screen's household list, clearing the activities above it.
     * isDailyHelpAdded carries the caller's flag: true after a hire, false after a removal.
     */
    public final void openHouseholdScreen(boolean viewing) {
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("selrivo_household", "com.selrivo.user.action.selrivo_household");
        i.putExtra("moved_to", "selrivo_move_to_dailyhelp_list");
        i.putExtra("isDailyHelpAdded", viewing);
        startActivity(i);
    }

    /**
     * Opens attendance for this helper with request code 1105; a RESULT_OK return reloads the
     * profile over a transparent loader.
     */
    public final void openAttendance() {
        saveActionForAnalytics("mg_selected_my_daily_help_attendance", "my_daily_help", "mg_dailyHelpsProfilePage");
        Intent intent = new Intent(DailyHelpProfileEnhancedActivity.this, DailyHelpAttendanceActivity.class);
        intent.putExtra("dhelpId", profile.getDhelpid());
        intent.putExtra("dhelpName", profile.getDhelpname());
        intent.putExtra("dhelptypename", profile.getDhelptypename());
        intent.putExtra("dhelpPasscode", profile.getPasscode());
        startActivityForResult(intent, 1105);
        saveActionForAnalytics("mg_clicked_attendance", "dailyHelpsProfile", "mg_dailyHelpsProfilePage");
    }

    /**
     * Opens the full review list with request code 1100; a result with IsRatingsUpdated true
     * reloads the profile. The scene transition is given no shared elements.
     */
    public final void openReviews() {
        savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "rating view all"));
        Intent i = new Intent(this, DailyHelpReviewsRevampActivity.class);
        i.putExtra("preApprove", profile);
        i.putExtra("profile_url", profileUrl);
        i.putExtra("profile_name", profileName);
        String transitionName = getString(R.string.rating_transition);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        startActivityForResult(i, 1100, options.toBundle());
    }

    /**
     * Does nothing before a profile has loaded. Otherwise it builds the rating dialog fragment
     * from the user's existing rating (or null), the help id, name, image and edit flag, and adds
     * it. An IllegalStateException while adding is logged instead of thrown.
     */
    public final void openRateAndReview(boolean isEditMode) {
        try {
            if (profile == null) {
                return;
            }
            saveActionForAnalytics("mg_selected_give_ratings_reviews", "my_daily_help", "mg_dailyHelpsProfilePage");
            RateAndReviewRevampFragment frag;
            if (profile.getDhratinguser() != null) {
                frag = RateAndReviewRevampFragment.newInstance(profile.getDhratinguser(), helpId, profile.getDhelpname(), profile.getDimage(), isEditMode);
                savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("rate now", CommonUtility.toLowerCaseOrEmpty(profile.getDhelptypename()), "profile", null, hireStatus));
            } else {
                frag = RateAndReviewRevampFragment.newInstance(null, helpId, profile.getDhelpname(), profile.getDimage(), isEditMode);
                savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("edit rating", CommonUtility.toLowerCaseOrEmpty(profile.getDhelptypename()), "profile", null, hireStatus));
            }
            addDialogFragment(frag, "RateAndReviewFragment");
        } catch (IllegalStateException ex) {
            Log.logger.warning(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Renders the phone row. An empty number and the fixed placeholder number are treated alike.
     * An unhired helper reads 'not available'; a hired one loses the number and, unless contact
     * actions are hidden, gets an add-number prompt that opens the sheet.
     */
    public final void showContactDetails() {
        if (TextUtils.isEmpty(profile.getDhelpmobile()) || "9999999999".equals(profile.getDhelpmobile())) {
            if (TextUtils.isEmpty(profile.getHiredDate())) {
                helperContactNo.setText(R.string.no_not_available);
            } else {
                helperContactNo.setVisibility(View.GONE);
                if (KotlinUtils.shouldHideContactActions()) {
                    contactContainerTv.setVisibility(View.GONE);
                    callImage.setVisibility(View.GONE);
                } else {
                    contactContainerTv.setVisibility(View.VISIBLE);
                    contactContainerTv.setText(R.string.add_contact_no);
                    contactContainerTv.setTextColor(getResources().getColor(R.color.coral_two));
                    contactContainerTv.setBackground(getResources().getDrawable(R.drawable.white_two_shadow_background));
                    contactContainerTv.setOnClickListener(editProfileClickListener);
                    callImage.setOnClickListener(editProfileClickListener);

                }
            }
        } else {
            // With a real number, it is shown, and a non-empty verified-time text marks it
            // verified: the prompt hides and each tap on the badge toggles a caption with that
            // text.
            helperContactNo.setVisibility(View.VISIBLE);
            helperContactNo.setText(profile.getDhelpmobile());
            helperContactNo.setText(profile.getDhelpmobile());
            mobileVerified = !TextUtils.isEmpty(profile.getVerifiedMobileTime());
            if (mobileVerified) {
                contactContainerTv.setVisibility(View.GONE);
                verifiedImage.setVisibility(View.VISIBLE);
                verifiedImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (verifiedText.getVisibility() == View.VISIBLE) {
                            verifiedText.setVisibility(View.GONE);
                        } else {
                            verifiedText.setVisibility(View.VISIBLE);
                            verifiedText.setText(profile.getVerifiedMobileTime());
                        }
                    }
                });
            } else {
                verifiedImage.setVisibility(View.GONE);
                String hireDate = profile.getHiredDate();
                // An unverified number on a hired helper gets a verify prompt, unless contact
                // actions are hidden. pendingMobile is prefilled so the number step starts from
                // it.
                if (!TextUtils.isEmpty(hireDate)) {
                    if (KotlinUtils.shouldHideContactActions()) {
                        contactContainerTv.setVisibility(View.GONE);
                        callImage.setVisibility(View.GONE);
                    } else {
                        contactContainerTv.setVisibility(View.VISIBLE);
                        contactContainerTv.setText(R.string.profile_verify_no_text);
                        contactContainerTv.setTextColor(getResources().getColor(com.selrivo.adsdk.R.color.white));
                        contactContainerTv.setBackground(getResources().getDrawable(R.drawable.coral_two_shadow_background));
                        contactContainerTv.setOnClickListener(editProfileClickListener);
                        callImage.setOnClickListener(editProfileClickListener);
                        pendingMobile = profile.getDhelpmobile();
                    }
                }
            }
        }
        // A hired helper's call icon that the branches above hid (contact actions hidden, and no
        // verified number) stays hidden. Otherwise it shows: only a real number gets the teal icon
        // and the dial listener, else the icon is grey and keeps any listener set above.
        boolean realNumber = !TextUtils.isEmpty(profile.getDhelpmobile()) && !"9999999999".equals(profile.getDhelpmobile());
        if (!TextUtils.isEmpty(profile.getHiredDate()) && KotlinUtils.shouldHideContactActions() && !(mobileVerified && realNumber)) {
            callImage.setVisibility(View.GONE);
            return;
        }
        callImage.setVisibility(View.VISIBLE);
        if (realNumber) {
            callImage.setImageResource(R.drawable.call_pale_teal);
            callImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "call"));
                    dialPhoneNumber(profile.getDhelpmobile());
                }
            });
        } else {
            callImage.setImageResource(R.drawable.call_grey);
        }
    }

    /**
     * Entry into the contact flow: sets contactMode, picks the sheet header by whether a number
     * exists, opens the code step and expands the sheet.
     */
    public View.OnClickListener editProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            contactMode = true;
            String contact = profile.getDhelpmobile();
            if (TextUtils.isEmpty(contact)) {
                dialogHeader.setText(getString(R.string.edit_profile_bottom_sheet_header2));
            } else {
                dialogHeader.setText(getString(R.string.edit_profile_bottom_sheet_header3));
            }
            showSelrivoCodeView();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    };

    public final void showProgressBar() {
        dialogProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows exactly one of the six sheet panels, matched by view id, and hides the rest. The
     * mode-choice and slot-picker panels also hide the keyboard. An id not listed changes nothing.
     */
    public final void showContentLayout(View layout) {
        switch (layout.getId()) {
            case R.id.selrivo_code_content_layout:
                selrivoCodeContentLayout.setVisibility(View.VISIBLE);
                editNoContentLayout.setVisibility(View.GONE);
                contactOtpContentLayout.setVisibility(View.GONE);
                verifyModeContentLayout.setVisibility(View.GONE);
                verifySlotOtpContentLayout.setVisibility(View.GONE);
                timeSlotContentLayout.setVisibility(View.GONE);
                break;
            case R.id.edit_no_content_layout:
                selrivoCodeContentLayout.setVisibility(View.GONE);
                editNoContentLayout.setVisibility(View.VISIBLE);
                contactOtpContentLayout.setVisibility(View.GONE);
                verifyModeContentLayout.setVisibility(View.GONE);
                verifySlotOtpContentLayout.setVisibility(View.GONE);
                timeSlotContentLayout.setVisibility(View.GONE);
                break;
            case R.id.contact_otp_content_layout:
                selrivoCodeContentLayout.setVisibility(View.GONE);
                editNoContentLayout.setVisibility(View.GONE);
                contactOtpContentLayout.setVisibility(View.VISIBLE);
                verifyModeContentLayout.setVisibility(View.GONE);
                verifySlotOtpContentLayout.setVisibility(View.GONE);
                timeSlotContentLayout.setVisibility(View.GONE);
                break;
            case R.id.verify_mode_content_layout:
                CommonUtility.hideKeyboard(this);
                selrivoCodeContentLayout.setVisibility(View.GONE);
                editNoContentLayout.setVisibility(View.GONE);
                contactOtpContentLayout.setVisibility(View.GONE);
                verifyModeContentLayout.setVisibility(View.VISIBLE);
                verifySlotOtpContentLayout.setVisibility(View.GONE);
                timeSlotContentLayout.setVisibility(View.GONE);
                break;
            case R.id.verify_slot_otp_content_layout:
                selrivoCodeContentLayout.setVisibility(View.GONE);
                editNoContentLayout.setVisibility(View.GONE);
                contactOtpContentLayout.setVisibility(View.GONE);
                verifyModeContentLayout.setVisibility(View.GONE);
                verifySlotOtpContentLayout.setVisibility(View.VISIBLE);
                timeSlotContentLayout.setVisibility(View.GONE);
                break;
            case R.id.time_slot_content_layout:
                CommonUtility.hideKeyboard(this);
                selrivoCodeContentLayout.setVisibility(View.GONE);
                editNoContentLayout.setVisibility(View.GONE);
                contactOtpContentLayout.setVisibility(View.GONE);
                verifyModeContentLayout.setVisibility(View.GONE);
                verifySlotOtpContentLayout.setVisibility(View.GONE);
                timeSlotContentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reloads when a child screen reports a change. Codes 1100 (reviews) and 1101 (gate pass) need
     * their boolean extra true. Code 1104 (review detail) needs only an EditReview extra, whatever
     * its value. Code 1105 (attendance) needs RESULT_OK, and 1106 needs IsViewUpdated true. Only
     * 1105 and 1106 use the transparent loader, and the result code is checked only for 1105.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("IsRatingsUpdated")) {
                if (data.getExtras().getBoolean("IsRatingsUpdated")) {
                    loadProfile(false);
                }
            }
        } else if (requestCode == 1101) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("IsGatepassUpdated")) {
                if (data.getExtras().getBoolean("IsGatepassUpdated")) {
                    loadProfile(false);
                }
            }
        } else if (requestCode == 1104) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("EditReview")) {
                loadProfile(false);
            }
        } else if (requestCode == 1105) {
            if(resultCode==RESULT_OK) {
                loadProfile(true);
            }

        }
        else if (requestCode == 1106) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("IsViewUpdated")) {
                if (data.getExtras().getBoolean("IsViewUpdated")) {
                    loadProfile(true);
                }
            }
        }
    }

    /**
     * Result of the add-to-household request. Success shows a toast and goes to the household
     * screen flagged as added; failure hides the loader and shows the server message as a toast. A
     * null value is ignored.
     */
    public final Observer<NetworkResponseData> hireObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData response) {
            Log.logger.debug(TAG, "hireDailyHelpObserver: " + profile);
            if (response != null) {
                if (response.success) {
                    CommonUtility.showGreenToast(getString(R.string.dailyhelp_added_success));
                    openHouseholdScreen(true);
                } else {
                    setProgressState(false, null, false);
                    CommonUtility.showCompleteToast(response.errorMessage);
                }
            }
        }
    };


    /**
     * Asks for confirmation before hiring. Confirm sends today's date as day-month-year without
     * zero padding, so the fifth day of the third month starts '5-3-'. It also shows the white
     * loader and dismisses the dialog, and hireObserver takes the result.
     */
    public void onClickAddHouseHold(View view) {
        showAlertDialog(this, getString(R.string.dailog_title_add_dailyhelp), getString(R.string.dailog_desc_add_dailyhelp), "Add", "Cancel", new AlertDialogButtonClickListener() {
            @Override
            public void onCancelClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(Dialog dialog) {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                // Calendar.MONTH counts from 0, hence the +1.
                String hireDate = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
                setProgressState(true, null, false);
                viewModel.hireDailyHelp(helpId, hireDate, "dhelpid");
                dialog.dismiss();
                savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "add to household"));
                saveActionForAnalytics("mg_clicked_add_daily_help", "dailyHelpsProfile", "mg_dailyHelpsProfilePage");
            }
        });
    }

    /**
     * The profile is loaded only after the active flat arrives, so flat is already set for phone
     * checks and redirections. Without a help id, the screen closes through onBackPressed instead
     * of fetching.
     */
    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(@Nullable Flat activeFlat) {
            if (activeFlat != null) {
                flat = activeFlat;
                if (helpId == null) {
                    Log.logger.debug(TAG, "Could not find Help id");
                    onBackPressed();
                } else {
                    loadProfile(true);
                }
            }
        }
    };


    /**
     * Runs for 45 seconds with a tick each second. Each tick shows the hint with the whole seconds
     * left (30500 ms gives 30) and hides the resend link. At the end the hint goes INVISIBLE and
     * the resend link shows. Starting a new countdown cancels the old one, so the two OTP panels
     * never run two at once.
     */
    public final void startResendCountdown(TextView resendCallHint, TextView resendSmsView) {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(45 * 1000, 1000) {
            @Override
            public void onFinish() {
                resendCallHint.setVisibility(View.INVISIBLE);
                resendSmsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisRemaining) {
                long seconds = millisRemaining / 1000;
                resendCallHint.setText(getString(R.string.resend_otp_after, seconds));
                resendCallHint.setVisibility(View.VISIBLE);
                resendSmsView.setVisibility(View.INVISIBLE);
            }
        };
        resendTimer.start();

    }

    /**
     * Shows the loader over a transparent background and sends the notification setting for this
     * helper. notificationObserver or notificationFailureObserver then updates the icon.
     */
    public final void setNotificationStatus(String notificationStatus) {
        setProgressState(true, null, true);
        viewModel.setDailyHelpsNotificationStatus("notification", notificationStatus, helpId);
    }

    /**
     * Tags for the sheet steps: sending an OTP, verifying a code or OTP, and saving the chosen
     * slots.
     */
    public enum REQUEST_TAG {SEND_REQUEST, VERIFY_REQUEST, UPDATE_SLOTS_REQUEST;}

    /**
     * Sent as strings through name(), so the view model receives 'MOBILE' or 'FREE_SLOTS';
     * renaming a constant changes the value sent.
     */
    public enum ACTION_TYPE {MOBILE, FREE_SLOTS;}
}
