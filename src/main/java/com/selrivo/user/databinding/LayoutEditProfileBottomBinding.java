/*
 * Bundles the views of an edit sheet that moves through several panels. These cover number entry
 * in older and new-prefixed variants, contact OTP, code entry and verification, verify mode, and a
 * slot grid with its own OTP. The class only stores references; which panel shows and how input
 * passes between them is decided by its user. getRoot returns rootLayout, while sheetLayout is
 * kept as a separate reference.
 */
package com.selrivo.user.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.utilities.ExpandableHeightGridView;

/**
 * Views of the daily help edit sheet (layout_edit_profile_bottom, embedded as bottom_sheet_layout):
 * number change, OTP and code checks and the free-slot grid. The screen looks the views up and
 * builds it.
 */
public final class LayoutEditProfileBottomBinding implements ViewBinding {
  /**
   * getRoot returns this view, so any code that attaches or measures the binding's root works on
   * it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A second ConstraintLayout held apart from the root, reachable directly rather than through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout sheetLayout;

  /**
   * One of three PinEntryEditText fields, with pinEntryView and pinEntryViewContactOtp. The
   * constructor tells them apart only by position, so swapping their arguments compiles without
   * complaint.
   */
  @NonNull
  public final PinEntryEditText codeEditText;

  @NonNull
  public final TextView codeHelperErrorText;

  @NonNull
  public final ConstraintLayout contactOtpContentLayout;

  @NonNull
  public final TextView contactOtpError;

  @NonNull
  public final TextView contactOtpOnCallHint;

  @NonNull
  public final TextView contactOtpResendView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final LinearLayout editNoContentLayout;

  @NonNull
  public final Button editNoRequestBtn;

  /**
   * Typed as a TextInputLayout, whereas newEditNoTextLayout further down is a plain EditText. Only
   * this field offers TextInputLayout methods.
   */
  @NonNull
  public final TextInputLayout editNoTextLayout;

  @NonNull
  public final ImageView editNumber;

  @NonNull
  public final TextView freeSlotOtpError;

  /**
   * Typed as the app's ExpandableHeightGridView rather than a stock grid type, so callers can use
   * that class's own methods on it.
   */
  @NonNull
  public final ExpandableHeightGridView gridViewLS;

  @NonNull
  public final TextView mobileNumView;

  @NonNull
  public final Button selrivoCodeBtn;

  @NonNull
  public final LinearLayout selrivoCodeContentLayout;

  @NonNull
  public final TextView selrivoCodeDesc;

  @NonNull
  public final Button selrivoCodeVerifyDetailsBtn;

  @NonNull
  public final LinearLayout newEditContact;

  /**
   * The new-prefixed fields use AppCompatButton and AppCompatTextView where their older
   * counterparts use Button and TextView.
   */
  @NonNull
  public final AppCompatButton newEditNoRequestBtn;

  /**
   * A plain EditText despite the Layout suffix; code that treats it like editNoTextLayout would
   * need a different type.
   */
  @NonNull
  public final EditText newEditNoTextLayout;

  @NonNull
  public final AppCompatTextView newEditWrongNumber;

  @NonNull
  public final AppCompatTextView newHelperText;

  @NonNull
  public final AppCompatTextView newLastUpdatedBy;

  @NonNull
  public final LinearLayout newSelrivoCodeContentLayout;

  @NonNull
  public final AppCompatTextView newNumberIsCorrect;

  @NonNull
  public final Button otpBtn;

  @NonNull
  public final TextView otpOnCallHint;

  @NonNull
  public final PinEntryEditText pinEntryView;

  @NonNull
  public final PinEntryEditText pinEntryViewContactOtp;

  /**
   * progressBar is the indicator itself and progressBarLayout is a separate LinearLayout field;
   * both are stored independently.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final TextView resendSlotOtpView;

  /**
   * The only ImageButton in this binding.
   */
  @NonNull
  public final ImageButton showSelected;

  @NonNull
  public final LinearLayout timeSlotContentLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final Button verifyContactOtpBtn;

  @NonNull
  public final Button verifyDetailsBtn;

  @NonNull
  public final LinearLayout verifyModeContentLayout;

  @NonNull
  public final TextView verifyModeDesc;

  @NonNull
  public final ConstraintLayout verifySlotOtpContentLayout;

  @NonNull
  public final TextView verifySlotOtpDesc;

  /**
   * Takes 45 views in the same order the fields are declared. Java checks only types, so
   * neighbours of one type can be swapped without a compile error. Examples are the Buttons
   * otpBtn, verifyContactOtpBtn and verifyDetailsBtn, or the three PinEntryEditText arguments.
   */
  public LayoutEditProfileBottomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout sheetLayout,
      @NonNull PinEntryEditText codeEditText,
      @NonNull TextView codeHelperErrorText,
      @NonNull ConstraintLayout contactOtpContentLayout,
      @NonNull TextView contactOtpError,
      @NonNull TextView contactOtpOnCallHint,
      @NonNull TextView contactOtpResendView,
      @NonNull FrameLayout containerLayout,
      @NonNull TextView dialogHeader,
      @NonNull LinearLayout editNoContentLayout,
      @NonNull Button editNoRequestBtn,
      @NonNull TextInputLayout editNoTextLayout,
      @NonNull ImageView editNumber,
      @NonNull TextView freeSlotOtpError,
      @NonNull ExpandableHeightGridView gridViewLS,
      @NonNull TextView mobileNumView,
      @NonNull Button selrivoCodeBtn,
      @NonNull LinearLayout selrivoCodeContentLayout,
      @NonNull TextView selrivoCodeDesc,
      @NonNull Button selrivoCodeVerifyDetailsBtn,
      @NonNull LinearLayout newEditContact,
      @NonNull AppCompatButton newEditNoRequestBtn,
      @NonNull EditText newEditNoTextLayout,
      @NonNull AppCompatTextView newEditWrongNumber,
      @NonNull AppCompatTextView newHelperText,
      @NonNull AppCompatTextView newLastUpdatedBy,
      @NonNull LinearLayout newSelrivoCodeContentLayout,
      @NonNull AppCompatTextView newNumberIsCorrect,
      @NonNull Button otpBtn,
      @NonNull TextView otpOnCallHint,
      @NonNull PinEntryEditText pinEntryView,
      @NonNull PinEntryEditText pinEntryViewContactOtp,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarLayout,
      @NonNull TextView resendSlotOtpView,
      @NonNull ImageButton showSelected,
      @NonNull LinearLayout timeSlotContentLayout,
      @NonNull TextView title1,
      @NonNull Button verifyContactOtpBtn,
      @NonNull Button verifyDetailsBtn,
      @NonNull LinearLayout verifyModeContentLayout,
      @NonNull TextView verifyModeDesc,
      @NonNull ConstraintLayout verifySlotOtpContentLayout,
      @NonNull TextView verifySlotOtpDesc) {
    // Every argument is stored unchanged under the field of the same name; no view is looked up or
    // checked here.
    this.rootLayout = rootLayout;
    this.sheetLayout = sheetLayout;
    this.codeEditText = codeEditText;
    this.codeHelperErrorText = codeHelperErrorText;
    this.contactOtpContentLayout = contactOtpContentLayout;
    this.contactOtpError = contactOtpError;
    this.contactOtpOnCallHint = contactOtpOnCallHint;
    this.contactOtpResendView = contactOtpResendView;
    this.containerLayout = containerLayout;
    this.dialogHeader = dialogHeader;
    this.editNoContentLayout = editNoContentLayout;
    this.editNoRequestBtn = editNoRequestBtn;
    this.editNoTextLayout = editNoTextLayout;
    this.editNumber = editNumber;
    this.freeSlotOtpError = freeSlotOtpError;
    this.gridViewLS = gridViewLS;
    this.mobileNumView = mobileNumView;
    this.selrivoCodeBtn = selrivoCodeBtn;
    this.selrivoCodeContentLayout = selrivoCodeContentLayout;
    this.selrivoCodeDesc = selrivoCodeDesc;
    this.selrivoCodeVerifyDetailsBtn = selrivoCodeVerifyDetailsBtn;
    this.newEditContact = newEditContact;
    this.newEditNoRequestBtn = newEditNoRequestBtn;
    this.newEditNoTextLayout = newEditNoTextLayout;
    this.newEditWrongNumber = newEditWrongNumber;
    this.newHelperText = newHelperText;
    this.newLastUpdatedBy = newLastUpdatedBy;
    this.newSelrivoCodeContentLayout = newSelrivoCodeContentLayout;
    this.newNumberIsCorrect = newNumberIsCorrect;
    this.otpBtn = otpBtn;
    this.otpOnCallHint = otpOnCallHint;
    this.pinEntryView = pinEntryView;
    this.pinEntryViewContactOtp = pinEntryViewContactOtp;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.resendSlotOtpView = resendSlotOtpView;
    this.showSelected = showSelected;
    this.timeSlotContentLayout = timeSlotContentLayout;
    this.title1 = title1;
    this.verifyContactOtpBtn = verifyContactOtpBtn;
    this.verifyDetailsBtn = verifyDetailsBtn;
    this.verifyModeContentLayout = verifyModeContentLayout;
    this.verifyModeDesc = verifyModeDesc;
    this.verifySlotOtpContentLayout = verifySlotOtpContentLayout;
    this.verifySlotOtpDesc = verifySlotOtpDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, never sheetLayout.
    return rootLayout;
  }
}
