/*
 * Connects a profile screen activity to the views in its inflated layout, following the Butter
 * Knife Unbinder contract. The constructor looks up each required view by resource id under a
 * given root, casts it to the declared widget type and stores it in a field of the activity. It
 * also attaches debounced click listeners to three views, and every one of them calls the
 * activity's single onViewClicked handler. unbind() reverses this: it clears the activity's view
 * fields and detaches those listeners, and it may run only once per binding instance.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.utilities.ExpandableHeightGridView;

/**
 * One instance belongs to one activity instance for one inflation of its layout. The fields below
 * keep that activity and the three clickable views, so unbind() can later reach them without
 * another lookup.
 */
public class DailyHelpProfileEnhancedActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields are filled in. It is set at the start of the constructor
     * and set to null by unbind(), so a null here means the bindings are already cleared and a
     * second unbind() will throw.
     */
    public DailyHelpProfileEnhancedActivity target;
    /**
     * Holds the review list as a plain View only so its click listener can be removed in unbind().
     * The activity's reviewList field is nulled before that point, so it cannot be used to detach
     * the listener.
     */
    public View reviewListView;
    /**
     * The back button is never stored on the activity. This reference is the only handle unbind()
     * has for clearing its click listener.
     */
    public View backButtonView;
    /**
     * The retry button is kept for the same reason as the back button: it has a listener but no
     * field on the activity, so unbind() uses this reference to detach it.
     */
    public View retryButtonView;

    /**
     * Must run on the main thread, because it reads and changes view state. The root view passed
     * in must already contain the inflated layout, because every lookup searches that view's
     * subtree by id.
     */
    @UiThread
    public DailyHelpProfileEnhancedActivity_ViewBinding(final DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity, View view) {
        // The target is stored before any lookup. If a required view is missing, the constructor
        // stops by throwing at that lookup, and the fields assigned up to then stay set on the
        // activity.
        this.target = dailyHelpProfileEnhancedActivity;
        // findRequiredViewAsType throws if no view with this id exists under the root, or if the
        // found view is not of the given class. The quoted string, for example "field
        // 'inviteTitle'", is used only to name the field in that exception's message.
        dailyHelpProfileEnhancedActivity.inviteTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.inviteTitle, "field 'inviteTitle'", TextView.class);
        dailyHelpProfileEnhancedActivity.openForJobs = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.openForJobs, "field 'openForJobs'", ConstraintLayout.class);
        // profile_image must be a CircularImageView in the layout, or the cast check throws.
        // Changing the widget type in XML therefore means changing the class argument here and the
        // field type on the activity together.
        dailyHelpProfileEnhancedActivity.profileImage = (CircularImageView) Utils.findRequiredViewAsType(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        dailyHelpProfileEnhancedActivity.userName = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.userStatus = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.user_status, "field 'userStatus'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.helperContactNo = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.helper_contact_no, "field 'helperContactNo'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.verifiedImage = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.verified_image, "field 'verifiedImage'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.verifiedText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.verified_text, "field 'verifiedText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.contactContainerTv = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.contact_container_tv, "field 'contactContainerTv'", AppCompatTextView.class);
        // The call, share and gate pass icons are bound only as image fields here. No click
        // listener is attached to them in this binding, so any tap handling for them has to be set
        // up elsewhere.
        dailyHelpProfileEnhancedActivity.callImage = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.call_image, "field 'callImage'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.shareImage = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.share_image, "field 'shareImage'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.gatePassImage = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.gate_pass_image, "field 'gatePassImage'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.containerNested = (NestedScrollView) Utils.findRequiredViewAsType(view, R.id.container_nested, "field 'containerNested'", NestedScrollView.class);
        // The field name conatiner is bound to the id container. Layout ids and field names are
        // linked only by these calls, so renaming either side means editing the matching line
        // here.
        dailyHelpProfileEnhancedActivity.conatiner = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.container, "field 'conatiner'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.attendanceLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.attendance_layout, "field 'attendanceLayout'", CardView.class);
        // The hired and unhired attendance sub-layouts and their value text views are bound as
        // separate pairs. The activity can then fill and show one pair or the other without
        // looking up views again.
        dailyHelpProfileEnhancedActivity.attendancesubLayoutHired = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.attendance_sub_layout_hired, "field 'attendancesubLayoutHired'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.attendancesubLayoutUnhired = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.attendance_sub_layout_unhired, "field 'attendancesubLayoutUnhired'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.attendenceValueHired = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.attendence_value_hired, "field 'attendenceValueHired'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.attendenceValueUnhired = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.attendence_value_unhired, "field 'attendenceValueUnhired'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.recordPayment = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.record_payment, "field 'recordPayment'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.healthMeterLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.health_meter_layout, "field 'healthMeterLayout'", CardView.class);
        dailyHelpProfileEnhancedActivity.ratingLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.rating_layout, "field 'ratingLayout'", CardView.class);
        dailyHelpProfileEnhancedActivity.userRatingValueLayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.user_rating_value_layout, "field 'userRatingValueLayout'", FrameLayout.class);
        // Bound as AppCompatRatingBar. The layout view with this id must be that class or a
        // subclass of it, or the type check fails when the binding is built.
        dailyHelpProfileEnhancedActivity.userRatingValue = (AppCompatRatingBar) Utils.findRequiredViewAsType(view, R.id.user_rating_value, "field 'userRatingValue'", AppCompatRatingBar.class);
        dailyHelpProfileEnhancedActivity.ratingValueTv = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.rating_value_tv, "field 'ratingValueTv'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.ratingAction = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.rating_action, "field 'ratingAction'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.userRatingSmry = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.user_rating_smry, "field 'userRatingSmry'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.ratedlayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.rated_layout, "field 'ratedlayout'", ConstraintLayout.class);
        // The four rating-category containers and the value text views on the following lines are
        // found by their own ids. Each name ending in CL maps to an id ending in _layout, such as
        // punctualCL to punctual_layout.
        dailyHelpProfileEnhancedActivity.punctualCL = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.punctual_layout, "field 'punctualCL'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.regularCL = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.regular_layout, "field 'regularCL'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.serviceCL = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.service_layout, "field 'serviceCL'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.atitudeCL = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.atitude_layout, "field 'atitudeCL'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.punctualValue = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.punctual_value, "field 'punctualValue'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.regularValue = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.regular_value, "field 'regularValue'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.serviceValue = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.service_value, "field 'serviceValue'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.atitudeValue = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.atitude_value, "field 'atitudeValue'", AppCompatTextView.class);
        // Unlike the lookups above, this one is split into find and cast. The raw View is needed
        // both for the activity field and for attaching a click handler. The description names the
        // field and the method, so a missing view reports both.
        View findRequiredView = Utils.findRequiredView(view, R.id.review_list, "field 'reviewList' and method 'onViewClicked'");
        // castView checks that the view found above is a RecyclerView before assigning it. A view
        // with a different type throws here, even though the lookup itself succeeded.
        dailyHelpProfileEnhancedActivity.reviewList = (RecyclerView) Utils.castView(findRequiredView, R.id.review_list, "field 'reviewList'", RecyclerView.class);
        // This keeps the untyped view so unbind() can detach the listener after the activity's
        // reviewList field has been cleared.
        this.reviewListView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives right after an earlier debounced
        // click, before that one is re-enabled. A fast double tap therefore reaches doClick only
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is passed through unchanged. This lets one onViewClicked
                // handler on the activity serve the review list, back button and retry button.
                dailyHelpProfileEnhancedActivity.onViewClicked(view2);
            }
        });
        // rating_group is a ConstraintLayout Group. Changing its visibility changes every view it
        // references at the same time, so the editable rating widgets can be shown or hidden with
        // one call.
        dailyHelpProfileEnhancedActivity.editRatingGroup = (Group) Utils.findRequiredViewAsType(view, R.id.rating_group, "field 'editRatingGroup'", Group.class);
        dailyHelpProfileEnhancedActivity.emptyRateLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.empty_rate_layout, "field 'emptyRateLayout'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.emptyRateDesc = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.empty_rate_desc, "field 'emptyRateDesc'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.noRatingLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.no_rating_layout, "field 'noRatingLayout'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.noRatingDesc = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.no_rating_desc, "field 'noRatingDesc'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.customContainer = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.custom_container, "field 'customContainer'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.worksInLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.works_in_layout, "field 'worksInLayout'", CardView.class);
        dailyHelpProfileEnhancedActivity.worksInTextHeader = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.works_in_text, "field 'worksInTextHeader'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.workExpandCollapseIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.work_expand_collapse_icon, "field 'workExpandCollapseIcon'", AppCompatImageView.class);
        // The works-in, languages and skills sections each follow one pattern: a card, a header
        // text, an expand or collapse icon and a RecyclerView. The lines that follow repeat this
        // pattern with different ids.
        dailyHelpProfileEnhancedActivity.recyclerWI = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerWI, "field 'recyclerWI'", RecyclerView.class);
        dailyHelpProfileEnhancedActivity.workInHouseText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.work_in_house_text, "field 'workInHouseText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.languageLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.language_layout, "field 'languageLayout'", CardView.class);
        dailyHelpProfileEnhancedActivity.languageText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.language_text, "field 'languageText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.languageExpandCollapseIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.language_expand_collapse_icon, "field 'languageExpandCollapseIcon'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.recyclerLanguages = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerLanguages, "field 'recyclerLanguages'", RecyclerView.class);
        dailyHelpProfileEnhancedActivity.skillsLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.skills_layout, "field 'skillsLayout'", CardView.class);
        dailyHelpProfileEnhancedActivity.skillsText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.skills_text, "field 'skillsText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.recyclerSkills = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerSkills, "field 'recyclerSkills'", RecyclerView.class);
        dailyHelpProfileEnhancedActivity.skillsExpandCollapseIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.skills_expand_collapse_icon, "field 'skillsExpandCollapseIcon'", AppCompatImageView.class);
        // The free-slot card gets its own header, edit icon, and a row of icon, text and layout
        // for each of the morning, afternoon and evening slots. noFreeTimeSlot is bound after
        // these and is looked up separately.
        dailyHelpProfileEnhancedActivity.freeSlotLayout = (CardView) Utils.findRequiredViewAsType(view, R.id.free_time_slot_layout, "field 'freeSlotLayout'", CardView.class);
        dailyHelpProfileEnhancedActivity.freeSlotText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.free_slot_text, "field 'freeSlotText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.editFreeSlotIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.edit_free_slot_icon, "field 'editFreeSlotIcon'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.timeMorningIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.time_morning_icon, "field 'timeMorningIcon'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.slotMorningText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.slot_morning_text, "field 'slotMorningText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.slotMorningLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.slot_morning_layout, "field 'slotMorningLayout'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.timeAfternoonIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.time_afternoon_icon, "field 'timeAfternoonIcon'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.slotAfternoonText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.slot_afternoon_text, "field 'slotAfternoonText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.slotAfternoonLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.slot_afternoon_layout, "field 'slotAfternoonLayout'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.timeEveningIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.time_evening_icon, "field 'timeEveningIcon'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.slotEveningText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.slot_evening_text, "field 'slotEveningText'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.slotEveningLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.slot_evening_layout, "field 'slotEveningLayout'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.noFreeTimeSlot = (TextView) Utils.findRequiredViewAsType(view, R.id.no_free_time_slot, "field 'noFreeTimeSlot'", TextView.class);
        dailyHelpProfileEnhancedActivity.addedByText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.added_by_text, "field 'addedByText'", AppCompatTextView.class);
        // The fields from passportWarning through addHouseholdLayout are the screen's action and
        // status controls. They are only bound here and carry no listeners in this class.
        dailyHelpProfileEnhancedActivity.passportWarning = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.passport_warning, "field 'passportWarning'", AppCompatTextView.class);
        dailyHelpProfileEnhancedActivity.removeBtn = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.remove_btn, "field 'removeBtn'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        dailyHelpProfileEnhancedActivity.notifyOnEntry = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.notify_on_entry, "field 'notifyOnEntry'", LinearLayout.class);
        // The field notifySwitch is bound to the id notif_btn, and it is an image view, not a
        // switch widget. The id string is what must match the layout.
        dailyHelpProfileEnhancedActivity.notifySwitch = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.notif_btn, "field 'notifySwitch'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.deleteBtn = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
        dailyHelpProfileEnhancedActivity.progressLoaderNotify = (ProgressBar) Utils.findRequiredViewAsType(view, R.id.progress_loader_notify, "field 'progressLoaderNotify'", ProgressBar.class);
        dailyHelpProfileEnhancedActivity.addHouseholdLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.add_household, "field 'addHouseholdLayout'", ConstraintLayout.class);
        // The loader layout and the error message views use camelCase ids such as loaderLayoutCL
        // and messageLayout. These differ from the field names they are assigned to, so use the
        // id, not the field name, when searching the layout.
        dailyHelpProfileEnhancedActivity.layoutLoaderCL = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.loaderLayoutCL, "field 'layoutLoaderCL'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.errorMessageLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.messageLayout, "field 'errorMessageLayout'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.errorMessageView = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.errorMessageView, "field 'errorMessageView'", AppCompatTextView.class);
        // From here the lookups target views inside the bottom sheet. They are still required
        // views under the same root, so the sheet's layout must be present in the inflated
        // hierarchy when the binding is built, even if it is hidden.
        dailyHelpProfileEnhancedActivity.bottomSheetLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.dialogHeader = (TextView) Utils.findRequiredViewAsType(view, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
        dailyHelpProfileEnhancedActivity.dialogProgressBar = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.progress_bar_layout, "field 'dialogProgressBar'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.selrivoCodeContentLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.selrivo_code_content_layout, "field 'selrivoCodeContentLayout'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.selrivoCodeDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.selrivo_code_desc, "field 'selrivoCodeDesc'", TextView.class);
        // Two PinEntryEditText fields are bound: codeEditPinView from code_edit_text here, and
        // pinEntryViewFreeSlot from pinEntryView further down. A third, pinEntryViewContactOtp, is
        // bound from its own id. Keep the three straight when editing the layout.
        dailyHelpProfileEnhancedActivity.codeEditPinView = (PinEntryEditText) Utils.findRequiredViewAsType(view, R.id.code_edit_text, "field 'codeEditPinView'", PinEntryEditText.class);
        dailyHelpProfileEnhancedActivity.codeHelperErrorText = (TextView) Utils.findRequiredViewAsType(view, R.id.code_helper_error_text, "field 'codeHelperErrorText'", TextView.class);
        dailyHelpProfileEnhancedActivity.selrivoCodeVerifyDetailsBtn = (Button) Utils.findRequiredViewAsType(view, R.id.selrivo_code_verify_details_btn, "field 'selrivoCodeVerifyDetailsBtn'", Button.class);
        dailyHelpProfileEnhancedActivity.editNoContentLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.edit_no_content_layout, "field 'editNoContentLayout'", LinearLayout.class);
        // This is bound as the Material TextInputLayout wrapper, not the inner edit text. The
        // activity has to reach the text through this layout.
        dailyHelpProfileEnhancedActivity.editNoEditTextLayout = (TextInputLayout) Utils.findRequiredViewAsType(view, R.id.edit_no_text_layout, "field 'editNoEditTextLayout'", TextInputLayout.class);
        dailyHelpProfileEnhancedActivity.editNoRequestBtn = (Button) Utils.findRequiredViewAsType(view, R.id.edit_no_request_btn, "field 'editNoRequestBtn'", Button.class);
        // The contact OTP section binds its own number view, edit icon, pin entry, call hint,
        // resend text, error text and verify button. These stay separate from the free-slot OTP
        // views bound further down, even where their roles look alike.
        dailyHelpProfileEnhancedActivity.contactOtpContentLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.contact_otp_content_layout, "field 'contactOtpContentLayout'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.mobileNumView = (TextView) Utils.findRequiredViewAsType(view, R.id.mobileNumView, "field 'mobileNumView'", TextView.class);
        dailyHelpProfileEnhancedActivity.editNumberBtn = (ImageView) Utils.findRequiredViewAsType(view, R.id.editNumber, "field 'editNumberBtn'", ImageView.class);
        dailyHelpProfileEnhancedActivity.pinEntryViewContactOtp = (PinEntryEditText) Utils.findRequiredViewAsType(view, R.id.pinEntryViewContactOtp, "field 'pinEntryViewContactOtp'", PinEntryEditText.class);
        dailyHelpProfileEnhancedActivity.contactOtpCallHint = (TextView) Utils.findRequiredViewAsType(view, R.id.contactOtpOnCallHint, "field 'contactOtpCallHint'", TextView.class);
        dailyHelpProfileEnhancedActivity.contactOtpResendView = (TextView) Utils.findRequiredViewAsType(view, R.id.contactOtpResendView, "field 'contactOtpResendView'", TextView.class);
        dailyHelpProfileEnhancedActivity.contactOtpError = (TextView) Utils.findRequiredViewAsType(view, R.id.contactOtpError, "field 'contactOtpError'", TextView.class);
        dailyHelpProfileEnhancedActivity.verifyContactOtpBtn = (Button) Utils.findRequiredViewAsType(view, R.id.verify_contact_otp_btn, "field 'verifyContactOtpBtn'", Button.class);
        // The verify-mode section offers two buttons, selrivoCodeBtn and otpBtn. They are bound as
        // plain Button fields with no listener attached here.
        dailyHelpProfileEnhancedActivity.verifyModeContentLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.verify_mode_content_layout, "field 'verifyModeContentLayout'", LinearLayout.class);
        dailyHelpProfileEnhancedActivity.verifyModeDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.verify_mode_desc, "field 'verifyModeDesc'", TextView.class);
        dailyHelpProfileEnhancedActivity.selrivoCodeBtn = (Button) Utils.findRequiredViewAsType(view, R.id.selrivo_code_btn, "field 'selrivoCodeBtn'", Button.class);
        dailyHelpProfileEnhancedActivity.otpBtn = (Button) Utils.findRequiredViewAsType(view, R.id.otp_btn, "field 'otpBtn'", Button.class);
        // The free-slot OTP section reuses the generic ids pinEntryView, resendSlotOtpView,
        // otpOnCallHint and freeSlotOtpError. A layout that contains these ids twice will bind
        // whichever view the subtree search finds first.
        dailyHelpProfileEnhancedActivity.verifySlotOtpContentLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.verify_slot_otp_content_layout, "field 'verifySlotOtpContentLayout'", ConstraintLayout.class);
        dailyHelpProfileEnhancedActivity.verifySlotOtpDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.verify_slot_otp_desc, "field 'verifySlotOtpDesc'", TextView.class);
        dailyHelpProfileEnhancedActivity.pinEntryViewFreeSlot = (PinEntryEditText) Utils.findRequiredViewAsType(view, R.id.pinEntryView, "field 'pinEntryViewFreeSlot'", PinEntryEditText.class);
        dailyHelpProfileEnhancedActivity.resendSlotOtpView = (TextView) Utils.findRequiredViewAsType(view, R.id.resendSlotOtpView, "field 'resendSlotOtpView'", TextView.class);
        dailyHelpProfileEnhancedActivity.otpOnCallHint = (TextView) Utils.findRequiredViewAsType(view, R.id.otpOnCallHint, "field 'otpOnCallHint'", TextView.class);
        dailyHelpProfileEnhancedActivity.freeSlotOtpError = (TextView) Utils.findRequiredViewAsType(view, R.id.freeSlotOtpError, "field 'freeSlotOtpError'", TextView.class);
        dailyHelpProfileEnhancedActivity.verifyDetailsBtn = (Button) Utils.findRequiredViewAsType(view, R.id.verify_details_btn, "field 'verifyDetailsBtn'", Button.class);
        dailyHelpProfileEnhancedActivity.timeSlotContentLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.time_slot_content_layout, "field 'timeSlotContentLayout'", LinearLayout.class);
        // The grid with id gridViewLS must be the ExpandableHeightGridView subclass. A plain
        // GridView with that id fails the type check.
        dailyHelpProfileEnhancedActivity.expandableList = (ExpandableHeightGridView) Utils.findRequiredViewAsType(view, R.id.gridViewLS, "field 'expandableList'", ExpandableHeightGridView.class);
        dailyHelpProfileEnhancedActivity.showSelectedB = (ImageButton) Utils.findRequiredViewAsType(view, R.id.showSelected, "field 'showSelectedB'", ImageButton.class);
        // The back button is only required to exist and to be clickable. Its type is never checked
        // and it is not stored on the activity, so any View subclass with this id works.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.backButton, "method 'onViewClicked'");
        // Stored so unbind() can detach the listener. Without this reference the handler would
        // stay attached after unbinding.
        this.backButtonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dailyHelpProfileEnhancedActivity.onViewClicked(view2);
            }
        });
        // The retry button is wired in the same way as the back button. It is found by id with no
        // cast, stored here, and routed to onViewClicked.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.retryButton, "method 'onViewClicked'");
        this.retryButtonView = findRequiredView3;
        // Each of the three views gets its own listener instance. The debouncing is still enforced
        // by the listener class across all of them, so a tap on one may be dropped just after a
        // tap on another.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dailyHelpProfileEnhancedActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first. The field itself is set to null before the
        // activity's views are cleared.
        DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity = this.target;
        // A null target means unbind() has already run on this instance. The method throws instead
        // of doing nothing, so a second call shows up as an IllegalStateException rather than
        // passing silently.
        if (dailyHelpProfileEnhancedActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks this binding as spent before any other work. Any later
        // unbind() call hits the check above, even though the view fields are still being cleared
        // below.
        this.target = null;
        // The activity's view fields are set to null in the same order they were assigned. This
        // drops the activity's references to the view hierarchy, so the views can be released
        // while the activity object lives on.
        dailyHelpProfileEnhancedActivity.inviteTitle = null;
        dailyHelpProfileEnhancedActivity.openForJobs = null;
        dailyHelpProfileEnhancedActivity.profileImage = null;
        dailyHelpProfileEnhancedActivity.userName = null;
        dailyHelpProfileEnhancedActivity.userStatus = null;
        dailyHelpProfileEnhancedActivity.helperContactNo = null;
        dailyHelpProfileEnhancedActivity.verifiedImage = null;
        dailyHelpProfileEnhancedActivity.verifiedText = null;
        dailyHelpProfileEnhancedActivity.contactContainerTv = null;
        dailyHelpProfileEnhancedActivity.callImage = null;
        dailyHelpProfileEnhancedActivity.shareImage = null;
        dailyHelpProfileEnhancedActivity.gatePassImage = null;
        dailyHelpProfileEnhancedActivity.containerNested = null;
        dailyHelpProfileEnhancedActivity.conatiner = null;
        dailyHelpProfileEnhancedActivity.attendanceLayout = null;
        dailyHelpProfileEnhancedActivity.attendancesubLayoutHired = null;
        dailyHelpProfileEnhancedActivity.attendancesubLayoutUnhired = null;
        dailyHelpProfileEnhancedActivity.attendenceValueHired = null;
        dailyHelpProfileEnhancedActivity.attendenceValueUnhired = null;
        dailyHelpProfileEnhancedActivity.recordPayment = null;
        dailyHelpProfileEnhancedActivity.healthMeterLayout = null;
        dailyHelpProfileEnhancedActivity.ratingLayout = null;
        dailyHelpProfileEnhancedActivity.userRatingValueLayout = null;
        dailyHelpProfileEnhancedActivity.userRatingValue = null;
        dailyHelpProfileEnhancedActivity.ratingValueTv = null;
        dailyHelpProfileEnhancedActivity.ratingAction = null;
        dailyHelpProfileEnhancedActivity.userRatingSmry = null;
        dailyHelpProfileEnhancedActivity.ratedlayout = null;
        dailyHelpProfileEnhancedActivity.punctualCL = null;
        dailyHelpProfileEnhancedActivity.regularCL = null;
        dailyHelpProfileEnhancedActivity.serviceCL = null;
        dailyHelpProfileEnhancedActivity.atitudeCL = null;
        dailyHelpProfileEnhancedActivity.punctualValue = null;
        dailyHelpProfileEnhancedActivity.regularValue = null;
        dailyHelpProfileEnhancedActivity.serviceValue = null;
        dailyHelpProfileEnhancedActivity.atitudeValue = null;
        // Setting reviewList to null does not remove its click listener. That is why the listener
        // is detached later through reviewListView, which still refers to the same view.
        dailyHelpProfileEnhancedActivity.reviewList = null;
        dailyHelpProfileEnhancedActivity.editRatingGroup = null;
        dailyHelpProfileEnhancedActivity.emptyRateLayout = null;
        dailyHelpProfileEnhancedActivity.emptyRateDesc = null;
        dailyHelpProfileEnhancedActivity.noRatingLayout = null;
        dailyHelpProfileEnhancedActivity.noRatingDesc = null;
        dailyHelpProfileEnhancedActivity.customContainer = null;
        dailyHelpProfileEnhancedActivity.worksInLayout = null;
        dailyHelpProfileEnhancedActivity.worksInTextHeader = null;
        dailyHelpProfileEnhancedActivity.workExpandCollapseIcon = null;
        dailyHelpProfileEnhancedActivity.recyclerWI = null;
        dailyHelpProfileEnhancedActivity.workInHouseText = null;
        dailyHelpProfileEnhancedActivity.languageLayout = null;
        dailyHelpProfileEnhancedActivity.languageText = null;
        dailyHelpProfileEnhancedActivity.languageExpandCollapseIcon = null;
        dailyHelpProfileEnhancedActivity.recyclerLanguages = null;
        dailyHelpProfileEnhancedActivity.skillsLayout = null;
        dailyHelpProfileEnhancedActivity.skillsText = null;
        dailyHelpProfileEnhancedActivity.recyclerSkills = null;
        dailyHelpProfileEnhancedActivity.skillsExpandCollapseIcon = null;
        dailyHelpProfileEnhancedActivity.freeSlotLayout = null;
        dailyHelpProfileEnhancedActivity.freeSlotText = null;
        dailyHelpProfileEnhancedActivity.editFreeSlotIcon = null;
        dailyHelpProfileEnhancedActivity.timeMorningIcon = null;
        dailyHelpProfileEnhancedActivity.slotMorningText = null;
        dailyHelpProfileEnhancedActivity.slotMorningLayout = null;
        dailyHelpProfileEnhancedActivity.timeAfternoonIcon = null;
        dailyHelpProfileEnhancedActivity.slotAfternoonText = null;
        dailyHelpProfileEnhancedActivity.slotAfternoonLayout = null;
        dailyHelpProfileEnhancedActivity.timeEveningIcon = null;
        dailyHelpProfileEnhancedActivity.slotEveningText = null;
        dailyHelpProfileEnhancedActivity.slotEveningLayout = null;
        dailyHelpProfileEnhancedActivity.noFreeTimeSlot = null;
        dailyHelpProfileEnhancedActivity.addedByText = null;
        dailyHelpProfileEnhancedActivity.passportWarning = null;
        dailyHelpProfileEnhancedActivity.removeBtn = null;
        dailyHelpProfileEnhancedActivity.toolbar = null;
        dailyHelpProfileEnhancedActivity.notifyOnEntry = null;
        dailyHelpProfileEnhancedActivity.notifySwitch = null;
        dailyHelpProfileEnhancedActivity.deleteBtn = null;
        dailyHelpProfileEnhancedActivity.progressLoaderNotify = null;
        dailyHelpProfileEnhancedActivity.addHouseholdLayout = null;
        dailyHelpProfileEnhancedActivity.layoutLoaderCL = null;
        dailyHelpProfileEnhancedActivity.errorMessageLayout = null;
        dailyHelpProfileEnhancedActivity.errorMessageView = null;
        dailyHelpProfileEnhancedActivity.bottomSheetLayout = null;
        dailyHelpProfileEnhancedActivity.dialogHeader = null;
        dailyHelpProfileEnhancedActivity.dialogProgressBar = null;
        dailyHelpProfileEnhancedActivity.selrivoCodeContentLayout = null;
        dailyHelpProfileEnhancedActivity.selrivoCodeDesc = null;
        dailyHelpProfileEnhancedActivity.codeEditPinView = null;
        dailyHelpProfileEnhancedActivity.codeHelperErrorText = null;
        dailyHelpProfileEnhancedActivity.selrivoCodeVerifyDetailsBtn = null;
        dailyHelpProfileEnhancedActivity.editNoContentLayout = null;
        dailyHelpProfileEnhancedActivity.editNoEditTextLayout = null;
        dailyHelpProfileEnhancedActivity.editNoRequestBtn = null;
        dailyHelpProfileEnhancedActivity.contactOtpContentLayout = null;
        dailyHelpProfileEnhancedActivity.mobileNumView = null;
        dailyHelpProfileEnhancedActivity.editNumberBtn = null;
        dailyHelpProfileEnhancedActivity.pinEntryViewContactOtp = null;
        dailyHelpProfileEnhancedActivity.contactOtpCallHint = null;
        dailyHelpProfileEnhancedActivity.contactOtpResendView = null;
        dailyHelpProfileEnhancedActivity.contactOtpError = null;
        dailyHelpProfileEnhancedActivity.verifyContactOtpBtn = null;
        dailyHelpProfileEnhancedActivity.verifyModeContentLayout = null;
        dailyHelpProfileEnhancedActivity.verifyModeDesc = null;
        dailyHelpProfileEnhancedActivity.selrivoCodeBtn = null;
        dailyHelpProfileEnhancedActivity.otpBtn = null;
        dailyHelpProfileEnhancedActivity.verifySlotOtpContentLayout = null;
        dailyHelpProfileEnhancedActivity.verifySlotOtpDesc = null;
        dailyHelpProfileEnhancedActivity.pinEntryViewFreeSlot = null;
        dailyHelpProfileEnhancedActivity.resendSlotOtpView = null;
        dailyHelpProfileEnhancedActivity.otpOnCallHint = null;
        dailyHelpProfileEnhancedActivity.freeSlotOtpError = null;
        dailyHelpProfileEnhancedActivity.verifyDetailsBtn = null;
        dailyHelpProfileEnhancedActivity.timeSlotContentLayout = null;
        // The grid and the show-selected button are the last activity fields cleared. Nothing
        // after this point touches the activity.
        dailyHelpProfileEnhancedActivity.expandableList = null;
        dailyHelpProfileEnhancedActivity.showSelectedB = null;
        // The listener is removed before the reference is dropped, so the view no longer holds a
        // callback into the activity. If the reference were nulled first, this call would fail
        // with a NullPointerException.
        this.reviewListView.setOnClickListener(null);
        this.reviewListView = null;
        // The back button's listener is cleared through the stored reference, because the activity
        // has no field pointing at this view.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
        // The retry button is handled last, in the same two steps: listener removed, then
        // reference cleared. After this line the binding holds no views and no activity.
        this.retryButtonView.setOnClickListener(null);
        this.retryButtonView = null;
    }
}
