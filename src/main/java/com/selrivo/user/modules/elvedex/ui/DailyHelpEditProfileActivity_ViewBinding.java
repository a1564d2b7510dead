/*
 * Binds the edit-profile screen's views to fields on a DailyHelpEditProfileActivity. The
 * constructor looks up each view by ID in source, checks its class and stores it on the target,
 * and unbind sets those fields back to null. No click listeners are set here, so tearing down
 * means only clearing fields. It must be built on the UI thread from a root that contains every
 * bound ID, and unbind may run only once.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.utilities.ExpandableHeightGridView;

public class DailyHelpEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until the first unbind, which sets it to null to mark
   * the bindings as cleared.
   */
  public DailyHelpEditProfileActivity target;

  @UiThread
  public DailyHelpEditProfileActivity_ViewBinding(DailyHelpEditProfileActivity target,
      View source) {
    // Each lookup below throws IllegalStateException, naming the quoted field, if the ID is absent
    // from source or the view is not of the given class or a subclass. The layout must therefore
    // contain every one of these IDs with a matching view type before this runs.
    this.target = target;

    // user_name and helper_details must inflate as AppCompatTextView or a subclass; a view of
    // another class fails the type check here.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.helperDetails = Utils.findRequiredViewAsType(source, R.id.helper_details, "field 'helperDetails'", AppCompatTextView.class);
    // For each of the morning, afternoon and evening slots, both a text view and its LinearLayout
    // are bound, plus noFreeTimeSlot and the enclosing freeSlotLayoutGroup. Each is a separate ID,
    // so renaming one in the layout needs only that lookup changed.
    target.freeSlotLayoutGroup = Utils.findRequiredViewAsType(source, R.id.free_slot_layout_group, "field 'freeSlotLayoutGroup'", LinearLayout.class);
    target.slotMorningText = Utils.findRequiredViewAsType(source, R.id.slot_morning_text, "field 'slotMorningText'", AppCompatTextView.class);
    target.slotAfternoonText = Utils.findRequiredViewAsType(source, R.id.slot_afternoon_text, "field 'slotAfternoonText'", AppCompatTextView.class);
    target.slotEveningText = Utils.findRequiredViewAsType(source, R.id.slot_evening_text, "field 'slotEveningText'", AppCompatTextView.class);
    target.noFreeTimeSlot = Utils.findRequiredViewAsType(source, R.id.no_free_time_slot, "field 'noFreeTimeSlot'", AppCompatTextView.class);
    target.slotMorningLayout = Utils.findRequiredViewAsType(source, R.id.slot_morning_layout, "field 'slotMorningLayout'", LinearLayout.class);
    target.slotAfternoonLayout = Utils.findRequiredViewAsType(source, R.id.slot_afternoon_layout, "field 'slotAfternoonLayout'", LinearLayout.class);
    target.slotEveningLayout = Utils.findRequiredViewAsType(source, R.id.slot_evening_layout, "field 'slotEveningLayout'", LinearLayout.class);
    // contact_no is bound to contactNoText, and edit_contact_no and edit_time_slots are
    // AppCompatTextViews, not buttons. This binding sets no click listeners, so any click handling
    // for them must be attached outside this class.
    target.contactNoText = Utils.findRequiredViewAsType(source, R.id.contact_no, "field 'contactNoText'", AppCompatTextView.class);
    target.editContactNo = Utils.findRequiredViewAsType(source, R.id.edit_contact_no, "field 'editContactNo'", AppCompatTextView.class);
    target.editTimeSlots = Utils.findRequiredViewAsType(source, R.id.edit_time_slots, "field 'editTimeSlots'", AppCompatTextView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", ConstraintLayout.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", TextView.class);
    // dialogProgressBar is a LinearLayout bound from progress_bar_layout, not a ProgressBar.
    // Through this field it can only be handled as a container, for example shown or hidden.
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'dialogProgressBar'", LinearLayout.class);
    target.selrivoCodeContentLayout = Utils.findRequiredViewAsType(source, R.id.selrivo_code_content_layout, "field 'selrivoCodeContentLayout'", LinearLayout.class);
    target.selrivoCodeDesc = Utils.findRequiredViewAsType(source, R.id.selrivo_code_desc, "field 'selrivoCodeDesc'", TextView.class);
    // The PIN field here is bound from code_edit_text under the name codeEditPinView, so the field
    // name and ID differ.
    target.codeEditPinView = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditPinView'", PinEntryEditText.class);
    target.codeHelperErrorText = Utils.findRequiredViewAsType(source, R.id.code_helper_error_text, "field 'codeHelperErrorText'", TextView.class);
    target.selrivoCodeVerifyDetailsBtn = Utils.findRequiredViewAsType(source, R.id.selrivo_code_verify_details_btn, "field 'selrivoCodeVerifyDetailsBtn'", Button.class);
    target.editNoContentLayout = Utils.findRequiredViewAsType(source, R.id.edit_no_content_layout, "field 'editNoContentLayout'", LinearLayout.class);
    // editNoEditTextLayout is a TextInputLayout, not an EditText. Its text has to be read through
    // getEditText(), which returns null if the layout holds no EditText.
    target.editNoEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_no_text_layout, "field 'editNoEditTextLayout'", TextInputLayout.class);
    target.editNoRequestBtn = Utils.findRequiredViewAsType(source, R.id.edit_no_request_btn, "field 'editNoRequestBtn'", Button.class);
    target.contactOtpContentLayout = Utils.findRequiredViewAsType(source, R.id.contact_otp_content_layout, "field 'contactOtpContentLayout'", ConstraintLayout.class);
    target.mobileNumView = Utils.findRequiredViewAsType(source, R.id.mobileNumView, "field 'mobileNumView'", TextView.class);
    // editNumberBtn is an ImageView bound from R.id.editNumber, and contactOtpCallHint comes from
    // R.id.contactOtpOnCallHint; both field names differ from their IDs.
    target.editNumberBtn = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumberBtn'", ImageView.class);
    target.pinEntryViewContactOtp = Utils.findRequiredViewAsType(source, R.id.pinEntryViewContactOtp, "field 'pinEntryViewContactOtp'", PinEntryEditText.class);
    target.contactOtpCallHint = Utils.findRequiredViewAsType(source, R.id.contactOtpOnCallHint, "field 'contactOtpCallHint'", TextView.class);
    target.contactOtpResendView = Utils.findRequiredViewAsType(source, R.id.contactOtpResendView, "field 'contactOtpResendView'", TextView.class);
    target.contactOtpError = Utils.findRequiredViewAsType(source, R.id.contactOtpError, "field 'contactOtpError'", TextView.class);
    target.verifyContactOtpBtn = Utils.findRequiredViewAsType(source, R.id.verify_contact_otp_btn, "field 'verifyContactOtpBtn'", Button.class);
    // The verify-mode lookups bind a description and two buttons, selrivoCodeBtn and otpBtn, as
    // fields separate from the code and OTP views above.
    target.verifyModeContentLayout = Utils.findRequiredViewAsType(source, R.id.verify_mode_content_layout, "field 'verifyModeContentLayout'", LinearLayout.class);
    target.verifyModeDesc = Utils.findRequiredViewAsType(source, R.id.verify_mode_desc, "field 'verifyModeDesc'", TextView.class);
    target.selrivoCodeBtn = Utils.findRequiredViewAsType(source, R.id.selrivo_code_btn, "field 'selrivoCodeBtn'", Button.class);
    target.otpBtn = Utils.findRequiredViewAsType(source, R.id.otp_btn, "field 'otpBtn'", Button.class);
    target.verifySlotOtpContentLayout = Utils.findRequiredViewAsType(source, R.id.verify_slot_otp_content_layout, "field 'verifySlotOtpContentLayout'", ConstraintLayout.class);
    target.verifySlotOtpDesc = Utils.findRequiredViewAsType(source, R.id.verify_slot_otp_desc, "field 'verifySlotOtpDesc'", TextView.class);
    // The free-slot PIN view uses the ID pinEntryView, while the contact one uses
    // pinEntryViewContactOtp. Both are PinEntryEditText, so swapping the IDs in the layout would
    // swap the two fields without any type error.
    target.pinEntryViewFreeSlot = Utils.findRequiredViewAsType(source, R.id.pinEntryView, "field 'pinEntryViewFreeSlot'", PinEntryEditText.class);
    target.resendSlotOtpView = Utils.findRequiredViewAsType(source, R.id.resendSlotOtpView, "field 'resendSlotOtpView'", TextView.class);
    target.otpOnCallHint = Utils.findRequiredViewAsType(source, R.id.otpOnCallHint, "field 'otpOnCallHint'", TextView.class);
    target.freeSlotOtpError = Utils.findRequiredViewAsType(source, R.id.freeSlotOtpError, "field 'freeSlotOtpError'", TextView.class);
    target.verifyDetailsBtn = Utils.findRequiredViewAsType(source, R.id.verify_details_btn, "field 'verifyDetailsBtn'", Button.class);
    target.timeSlotContentLayout = Utils.findRequiredViewAsType(source, R.id.time_slot_content_layout, "field 'timeSlotContentLayout'", LinearLayout.class);
    // expandableList is an ExpandableHeightGridView bound from gridViewLS, and showSelectedB is an
    // ImageButton bound from showSelected.
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.gridViewLS, "field 'expandableList'", ExpandableHeightGridView.class);
    target.showSelectedB = Utils.findRequiredViewAsType(source, R.id.showSelected, "field 'showSelectedB'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a repeat call throws instead of silently
    // doing nothing.
    DailyHelpEditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared because this binding set no listeners; after this the activity must
    // not use these views.
    target.profileImage = null;
    target.userName = null;
    target.helperDetails = null;
    target.freeSlotLayoutGroup = null;
    target.slotMorningText = null;
    target.slotAfternoonText = null;
    target.slotEveningText = null;
    target.noFreeTimeSlot = null;
    target.slotMorningLayout = null;
    target.slotAfternoonLayout = null;
    target.slotEveningLayout = null;
    target.contactNoText = null;
    target.editContactNo = null;
    target.editTimeSlots = null;
    target.bottomSheetLayout = null;
    target.dialogHeader = null;
    target.dialogProgressBar = null;
    target.selrivoCodeContentLayout = null;
    target.selrivoCodeDesc = null;
    target.codeEditPinView = null;
    target.codeHelperErrorText = null;
    target.selrivoCodeVerifyDetailsBtn = null;
    target.editNoContentLayout = null;
    target.editNoEditTextLayout = null;
    target.editNoRequestBtn = null;
    target.contactOtpContentLayout = null;
    target.mobileNumView = null;
    target.editNumberBtn = null;
    target.pinEntryViewContactOtp = null;
    target.contactOtpCallHint = null;
    target.contactOtpResendView = null;
    target.contactOtpError = null;
    target.verifyContactOtpBtn = null;
    target.verifyModeContentLayout = null;
    target.verifyModeDesc = null;
    target.selrivoCodeBtn = null;
    target.otpBtn = null;
    target.verifySlotOtpContentLayout = null;
    target.verifySlotOtpDesc = null;
    target.pinEntryViewFreeSlot = null;
    target.resendSlotOtpView = null;
    target.otpOnCallHint = null;
    target.freeSlotOtpError = null;
    target.verifyDetailsBtn = null;
    target.timeSlotContentLayout = null;
    target.expandableList = null;
    target.showSelectedB = null;
  }
}
