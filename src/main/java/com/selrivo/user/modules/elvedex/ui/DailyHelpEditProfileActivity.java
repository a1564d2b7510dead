/*
 * Lets the user change a helper profile's contact number or free time slots, with each change
 * verified inside a bottom sheet. The profile comes in as a parcelable under "preApprove", from
 * the saved state if there is one and otherwise from the intent. Click handlers set
 * isEditingContact and currentRequest, then call the view model's updateProfile or requestOtp.
 * Four observers registered in onCreate read those two fields to decide what each reply means.
 * showContentLayout picks which one of six panels the sheet shows. A successful change updates
 * helpProfile, refreshes the screen and sets isViewUpdated, which finish passes back to the
 * caller.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.entity.TimeSlot;
import com.selrivo.user.modules.elvedex.ui.viewmodel.DailyHelpEditProfileViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ExpandableHeightGridView;
import com.selrivo.user.utilities.GlideRequests;
import com.selrivo.user.utilities.LocalHelpsUtil;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

/**
 * Daily help edit profile activity
 */
public class DailyHelpEditProfileActivity extends MgBaseActivity {

    public static final int UNSET_VALUE = 0;

    static {
        // allow vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The profile being edited. It is saved under "preApprove" in onSaveInstanceState, and the
     * success branches change its mobile number and free slots in place, so a recreated activity
     * shows the edited values.
     */
    public HelpProfilePojo helpProfile;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.user_name)
    public AppCompatTextView userName;
    @BindView(R.id.helper_details)
    public AppCompatTextView helperDetails;
    @BindView(R.id.contact_no)
    public AppCompatTextView contactNoText;
    @BindView(R.id.edit_contact_no)
    public AppCompatTextView editContactNo;
    @BindView(R.id.slot_morning_text)
    public AppCompatTextView slotMorningText;
    @BindView(R.id.slot_afternoon_text)
    public AppCompatTextView slotAfternoonText;
    @BindView(R.id.slot_evening_text)
    public AppCompatTextView slotEveningText;
    @BindView(R.id.no_free_time_slot)
    public AppCompatTextView noFreeTimeSlot;
    @BindView(R.id.edit_time_slots)
    public AppCompatTextView editTimeSlots;
    @BindView(R.id.slot_morning_layout)
    public LinearLayout slotMorningLayout;
    @BindView(R.id.slot_afternoon_layout)
    public LinearLayout slotAfternoonLayout;
    @BindView(R.id.slot_evening_layout)
    public LinearLayout slotEveningLayout;
    @BindView(R.id.free_slot_layout_group)
    public LinearLayout freeSlotLayoutGroup;
    @BindView(R.id.bottom_sheet_layout)
    public ConstraintLayout bottomSheetLayout;
    @BindView(R.id.selrivo_code_desc)
    public TextView selrivoCodeDesc;
    /**
     * One code entry field serves both the contact flow and the slot flow, because
     * showSelrivoCodeView is shared by both.
     */
    @BindView(R.id.code_edit_text)
    public PinEntryEditText codeEditPinView;
    @BindView(R.id.code_helper_error_text)
    public TextView codeHelperErrorText;
    @BindView(R.id.selrivo_code_btn)
    public Button selrivoCodeBtn;
    @BindView(R.id.selrivo_code_verify_details_btn)
    public Button selrivoCodeVerifyDetailsBtn;
    @BindView(R.id.editNumber)
    public ImageView editNumberBtn;
    @BindView(R.id.verify_details_btn)
    public Button verifyDetailsBtn;
    @BindView(R.id.mobileNumView)
    public TextView mobileNumView;
    /**
     * OTP field for the slot flow; pinEntryViewContactOtp below is the separate field for the
     * contact flow, and each flow reads only its own.
     */
    @BindView(R.id.pinEntryView)
    public PinEntryEditText pinEntryViewFreeSlot;
    @BindView(R.id.pinEntryViewContactOtp)
    public PinEntryEditText pinEntryViewContactOtp;
    @BindView(R.id.freeSlotOtpError)
    public TextView freeSlotOtpError;
    @BindView(R.id.resendSlotOtpView)
    public TextView resendSlotOtpView;
    @BindView(R.id.otpOnCallHint)
    public TextView otpOnCallHint;
    @BindView(R.id.verify_mode_desc)
    public TextView verifyModeDesc;
    @BindView(R.id.verify_mode_content_layout)
    public LinearLayout verifyModeContentLayout;
    @BindView(R.id.time_slot_content_layout)
    public LinearLayout timeSlotContentLayout;
    @BindView(R.id.verify_slot_otp_content_layout)
    public ConstraintLayout verifySlotOtpContentLayout;
    @BindView(R.id.verify_contact_otp_btn)
    public Button verifyContactOtpBtn;
    @BindView(R.id.contact_otp_content_layout)
    public ConstraintLayout contactOtpContentLayout;
    @BindView(R.id.edit_no_content_layout)
    public LinearLayout editNoContentLayout;
    @BindView(R.id.selrivo_code_content_layout)
    public LinearLayout selrivoCodeContentLayout;
    @BindView(R.id.verify_slot_otp_desc)
    public TextView verifySlotOtpDesc;
    @BindView(R.id.showSelected)
    public ImageButton showSelectedB;
    @BindView(R.id.edit_no_text_layout)
    public TextInputLayout editNoEditTextLayout;
    @BindView(R.id.edit_no_request_btn)
    public Button editNoRequestBtn;
    @BindView(R.id.contactOtpOnCallHint)
    public TextView contactOtpCallHint;
    @BindView(R.id.contactOtpError)
    public TextView contactOtpError;
    @BindView(R.id.contactOtpResendView)
    public TextView contactOtpResendView;
    /**
     * Grid of helpsUtil.timeSlots shown by showTimeSlotView; its adapter is rebuilt each time that
     * panel opens.
     */
    @BindView(R.id.gridViewLS)
    public ExpandableHeightGridView expandableList;
    @BindView(R.id.dialog_header)
    public TextView dialogHeader;
    @BindView(R.id.otp_btn)
    public Button otpBtn;
    /**
     * Shown just before each view model call and hidden by the observers when a non-null reply or
     * error arrives.
     */
    @BindView(R.id.progress_bar_layout)
    public LinearLayout dialogProgressBar;

    /**
     * Assigned at the end of onCreate. The click listeners set earlier use it only when clicked,
     * which happens after onCreate returns.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created again on every showTimeSlotView call over the freshly reset helpsUtil.timeSlots.
     */
    public TimeSlotAdapter timeSlotAdapter;
    public DailyHelpEditProfileViewModel viewModel;

    /**
     * Step of the current flow that is in flight. Each handler sets it before calling the view
     * model, and the observers read it to choose a reaction. It is null until the first request,
     * so no observer branch matches before then.
     */
    public REQUEST_TAG currentRequest;
    /**
     * True once the contact-number edit is opened and false once the slot edit is opened. Every
     * observer first branches on it.
     */
    public boolean isEditingContact;
    /**
     * Chosen in the verify-mode panel. In showTimeSlotView it picks requestOtp with the entered
     * code when true, or updateProfile with the OTP and verificationId when false.
     */
    public boolean isSelrivoCodeFlow;
    /**
     * Set only after a confirmed number or slot update; finish returns it so the caller can tell
     * whether anything changed.
     */
    public boolean isViewUpdated;
    /**
     * Owns the timeSlots list that the display and the picker share. Both showFreeSlots and
     * showTimeSlotView call resetTimeSlots on it first, which clears the selection flags.
     */
    public LocalHelpsUtil helpsUtil = new LocalHelpsUtil();
    /**
     * Filled from helpsUtil.getSelectedSlots; only element 1 is used, as the value that is sent
     * and stored as the profile's free slots.
     */
    public ArrayList<String> selectedSlots = new ArrayList<>();
    /**
     * At most one countdown runs at a time: startResendTimer cancels the previous one and
     * onDestroy cancels the last one.
     */
    public CountDownTimer resendTimer;
    /**
     * Number typed in the edit panel. It is kept so the resend handler can ask for a new OTP for
     * it and the verify success branch can write it into helpProfile.
     */
    public String newMobile = "";
    /**
     * Taken from the send reply and passed back with the OTP on verification and again with the
     * slot update in the OTP flow.
     */
    public String verificationId = "";
    /**
     * Last code or OTP the user submitted. showTimeSlotView sends it again with the chosen slots,
     * so it must be set before that panel opens.
     */
    public String enteredCode = "";
    /**
     * Kept so the success branch can write exactly the submitted slots into helpProfile once the
     * server confirms.
     */
    public String selectedFreeSlots = "";

    /**
     * Handles otpError by showing the message next to the input for the current step. Example: a
     * contact SEND_REQUEST error goes onto the number field; a slot SEND_REQUEST error goes to a
     * general message.
     */
    public final Observer<String> otpErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String errorMessage) {
            // A null value is ignored completely, and the progress bar stays as it is.
            if (errorMessage != null) {
                hideProgressBar();
                if (isEditingContact) {
                    if (REQUEST_TAG.SEND_REQUEST == currentRequest) {
                        editNoEditTextLayout.setError(errorMessage);
                    } else if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        contactOtpError.setVisibility(View.VISIBLE);
                        contactOtpError.setText(errorMessage);
                    }
                } else {
                    if (REQUEST_TAG.SEND_REQUEST == currentRequest) {
                        CommonUtility.showErrorMessage(errorMessage);
                    } else if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        freeSlotOtpError.setVisibility(View.VISIBLE);
                        freeSlotOtpError.setText(errorMessage);
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == currentRequest) {
                        CommonUtility.showErrorMessage(errorMessage);
                    }
                }
            }
        }
    };

    /**
     * Handles passCodeError. VERIFY_REQUEST errors in either flow appear under the code field;
     * UPDATE_SLOTS_REQUEST errors appear as a general message only in the slot flow. Other
     * combinations only hide the progress bar.
     */
    public final Observer<String> codeErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String errorMessage) {
            if (errorMessage != null) {
                hideProgressBar();
                if (isEditingContact) {
                    if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        codeHelperErrorText.setVisibility(View.VISIBLE);
                        codeHelperErrorText.setText(errorMessage);
                    }
                } else {
                    if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        codeHelperErrorText.setVisibility(View.VISIBLE);
                        codeHelperErrorText.setText(errorMessage);
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == currentRequest) {
                        CommonUtility.showErrorMessage(errorMessage);
                    }
                }
            }
        }
    };

    /**
     * Handles editProfileResponse. Together, isEditingContact and currentRequest choose one of
     * five outcomes: contact OTP sent, contact verified, slot OTP sent, slot OTP verified, or
     * slots saved.
     */
    public final Observer<EditProfileAuthResponse> authResponseObserver = new Observer<EditProfileAuthResponse>() {
        @Override
        public void onChanged(@Nullable EditProfileAuthResponse response) {
            // The base class's showLoading(false, null) runs before the null check, so it is
            // called even for a null reply.
            showLoading(false, null);
            if (response != null) {
                hideProgressBar();
                if (isEditingContact) {
                    if (REQUEST_TAG.SEND_REQUEST == currentRequest) {
                        // The verification id from this reply must go back with the OTP in the
                        // verify call below.
                        verificationId = response.getVerificationId();
                        showContentLayout(contactOtpContentLayout);
                        startResendTimer(contactOtpCallHint, contactOtpResendView);
                        // The resend and verify listeners are set again on each send reply.
                        // setOnClickListener replaces the old listener, so only one stays active
                        // per view.
                        contactOtpResendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressBar();
                                // Resend sets the step back to SEND so its reply reopens this
                                // panel and restarts the countdown instead of being treated as a
                                // verification.
                                currentRequest = REQUEST_TAG.SEND_REQUEST;
                                viewModel.updateProfile(helpProfile.getDhelpid(), newMobile,
                                        "", "",
                                        ACTION_TYPE.MOBILE.name(), "");
                            }
                        });
                        // Shows the number the OTP was sent to, which is newMobile and not the
                        // stored profile number.
                        mobileNumView.setText(newMobile);
                        CommonUtility.requestFocusAndShowKeyboard(DailyHelpEditProfileActivity.this, pinEntryViewContactOtp);
                        // Clears the previous OTP and error so a resend or a second attempt starts
                        // clean.
                        pinEntryViewContactOtp.setText("");
                        contactOtpError.setVisibility(View.GONE);
                        // Lets the user go back and type a different number without leaving the
                        // sheet.
                        editNumberBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEditContactView();
                            }
                        });
                        verifyContactOtpBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // currentRequest is set before the empty check, so an error that
                                // arrives later is still routed as a verify error.
                                currentRequest = REQUEST_TAG.VERIFY_REQUEST;
                                String otpString = CommonUtility.getTrimmedText(pinEntryViewContactOtp);
                                if (TextUtils.isEmpty(otpString)) {
                                    contactOtpError.setVisibility(View.VISIBLE);
                                    contactOtpError.setText(getString(R.string.edit_profile_otp_error));
                                } else {
                                    showProgressBar();

                                    viewModel.updateProfile(helpProfile.getDhelpid(), newMobile,
                                            otpString, verificationId,
                                            ACTION_TYPE.MOBILE.name(), "");
                                }
                            }
                        });
                    } else if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        // The new number is committed locally only after the OTP is verified.
                        // isViewUpdated makes the result returned from finish report the
                        // change.
                        helpProfile.setDhelpmobile(newMobile);
                        // The value displayed is read back from the profile after it has been
                        // updated.
                        String mobile = helpProfile.getDhelpmobile();
                        contactNoText.setText(mobile);
                        // Collapsing the sheet also fires the callback that hides the keyboard.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // Bold marks the field that was changed in this session.
                        contactNoText.setTypeface(Typeface.DEFAULT_BOLD);
                        isViewUpdated = true;
                        CommonUtility.showGreenToastWithBackground(getString(R.string.contact_update_success));
                    }
                } else {
                    if (REQUEST_TAG.SEND_REQUEST == currentRequest) {
                        // Slot flow: the OTP goes to the number already on the profile, and its id
                        // is kept for the verify and update calls.
                        verificationId = response.getVerificationId();
                        showContentLayout(verifySlotOtpContentLayout);
                        startResendTimer(otpOnCallHint, resendSlotOtpView);
                        resendSlotOtpView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressBar();
                                currentRequest = REQUEST_TAG.SEND_REQUEST;
                                // The slot resend uses the profile's stored mobile, unlike the
                                // contact resend, which uses newMobile.
                                viewModel.updateProfile(helpProfile.getDhelpid(), helpProfile.getDhelpmobile(),
                                        "", "",
                                        ACTION_TYPE.FREE_SLOTS.name(), "");
                            }
                        });
                        // Helper text is formatted with the helper's name and stored mobile
                        // number.
                        String verifySlotOtpHelperText = getString(R.string.verify_slot_otp_helper_text,
                                helpProfile.getDhelpname(), helpProfile.getDhelpmobile());
                        verifySlotOtpDesc.setText(verifySlotOtpHelperText);
                        CommonUtility.requestFocusAndShowKeyboard(DailyHelpEditProfileActivity.this, pinEntryViewFreeSlot);
                        pinEntryViewFreeSlot.setText("");
                        freeSlotOtpError.setVisibility(View.GONE);
                        verifyDetailsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String otpString = CommonUtility.getTrimmedText(pinEntryViewFreeSlot);
                                if (TextUtils.isEmpty(otpString)) {
                                    freeSlotOtpError.setVisibility(View.VISIBLE);
                                    freeSlotOtpError.setText(getString(R.string.edit_profile_otp_error));
                                } else {
                                    // The OTP is stored because showTimeSlotView sends it again
                                    // together with the chosen slots.
                                    enteredCode = otpString;
                                    currentRequest = REQUEST_TAG.VERIFY_REQUEST;
                                    showProgressBar();
                                    viewModel.updateProfile(helpProfile.getDhelpid(), helpProfile.getDhelpmobile(),
                                            otpString, verificationId,
                                            ACTION_TYPE.FREE_SLOTS.name(), "");
                                }
                            }
                        });
                    } else if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        // OTP accepted: the user now picks slots, and nothing is saved until the
                        // next button is pressed.
                        showTimeSlotView();
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == currentRequest) {
                        // The slots are committed locally only after the server confirms, and the
                        // section is then redrawn from the updated profile.
                        helpProfile.setFreeslots(selectedFreeSlots);
                        showFreeSlots(helpProfile);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // All three slot rows are made bold, even rows that are hidden after the
                        // redraw.
                        slotMorningText.setTypeface(Typeface.DEFAULT_BOLD);
                        slotAfternoonText.setTypeface(Typeface.DEFAULT_BOLD);
                        slotEveningText.setTypeface(Typeface.DEFAULT_BOLD);
                        isViewUpdated = true;
                        CommonUtility.showGreenToastWithBackground(getString(R.string.slot_update_success));
                    }
                }
            }
        }
    };

    /**
     * Handles passCodeResponse. A verified code in the contact flow opens number entry, a verified
     * code in the slot flow opens the slot picker, and a confirmed slot update is handled like the
     * matching branch of authResponseObserver.
     */
    public final Observer<EditProfileAuthResponse> verifyResponseObserver = new Observer<EditProfileAuthResponse>() {
        @Override
        public void onChanged(@Nullable EditProfileAuthResponse response) {
            showLoading(false, null);
            if (response != null) {
                hideProgressBar();
                if (isEditingContact) {
                    if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        showEditContactView();
                    }
                } else {
                    if (REQUEST_TAG.VERIFY_REQUEST == currentRequest) {
                        showTimeSlotView();
                    } else if (REQUEST_TAG.UPDATE_SLOTS_REQUEST == currentRequest) {
                        helpProfile.setFreeslots(selectedFreeSlots);
                        showFreeSlots(helpProfile);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        slotMorningText.setTypeface(Typeface.DEFAULT_BOLD);
                        slotAfternoonText.setTypeface(Typeface.DEFAULT_BOLD);
                        slotEveningText.setTypeface(Typeface.DEFAULT_BOLD);
                        isViewUpdated = true;
                        CommonUtility.showGreenToastWithBackground(getString(R.string.slot_update_success));
                    }
                }
            }
        }
    };


    /**
     * The steps run in order: layout, view binding, view model and observers, profile loading,
     * then listeners, so no click can fire before the observers exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_daily_help_edit_profile);
        ButterKnife.bind(this);
        // A shared factory instance supplies the view model, and ViewModelProvider keeps the same
        // instance across configuration changes.
        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        viewModel = new ViewModelProvider(this, factory).get(DailyHelpEditProfileViewModel.class);
        // The view model is added as a lifecycle observer, so it also receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        viewModel.editProfileResponse.observe(this, authResponseObserver);
        viewModel.otpError.observe(this, otpErrorObserver);
        viewModel.passCodeResponse.observe(this, verifyResponseObserver);
        viewModel.passCodeError.observe(this, codeErrorObserver);
        // Saved state takes priority over the intent, so edits made before recreation are not
        // replaced by the original extra.
        if (savedInstanceState != null) {
            helpProfile = (HelpProfilePojo) savedInstanceState.getParcelable("preApprove");
        } else {
            helpProfile = (HelpProfilePojo) getIntent().getParcelableExtra("preApprove");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.edit_profile_header));
        }
        // Name, image and type text are set only when a profile is present; the name is shown in
        // title case and only if it is non-empty.
        if (helpProfile != null) {
            if (!TextUtils.isEmpty(helpProfile.getDhelpname())) {
                userName.setText(CommonUtility.toTitleCase(helpProfile.getDhelpname()));
            }

            ((GlideRequests) Glide.with(this))
                    .load(helpProfile.getDimage())
                    .v(2131232240)
                    .l(2131232240)
                    .into(profileImage);
            // Holds only the help type name; when that is null or empty, the details line is
            // hidden.
            StringBuilder companyName = new StringBuilder("");

            String helpType = helpProfile.getDhelptypename();
            if (helpType != null) {
                companyName.append(helpType);
            }
            if (companyName.toString().length() == 0) {
                helperDetails.setVisibility(View.GONE);
            } else {
                helperDetails.setVisibility(View.VISIBLE);
                helperDetails.setText(companyName.toString());
            }
        }
        String mobile = helpProfile.getDhelpmobile();
        // The contact number is shown as stored on the profile.
        contactNoText.setText(mobile);
        String helpTypeId = helpProfile.getDhelptypeid();
        // The free-slot section is shown only when the help type id equals one of the four listed
        // ids; every other type hides it and never shows slots.
        boolean willApplyFreeSlotSearch = "943".equals(helpTypeId) || "944".equals(helpTypeId)
                || "945".equals(helpTypeId) || "949".equals(helpTypeId);

        Log.INSTANCE.debug("DailyHelpEditProfileActivity", "willApplyFreeSlotSearch: " + helpTypeId);

        if (willApplyFreeSlotSearch) {
            freeSlotLayoutGroup.setVisibility(View.VISIBLE);
            showFreeSlots(helpProfile);
        } else {
            freeSlotLayoutGroup.setVisibility(View.GONE);
        }

        // Editing the contact number always starts with code verification; the code-or-OTP choice
        // is offered only for slots.
        editContactNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEditingContact = true;
                dialogHeader.setText(getString(R.string.edit_profile_bottom_sheet_header2));
                showSelrivoCodeView();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Editing slots lets the user choose code or OTP verification. isSelrivoCodeFlow set here
        // decides how the selected slots are submitted in showTimeSlotView.
        editTimeSlots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is reset here so that replies after switching from the contact flow are
                // routed to the slot branches.
                isEditingContact = false;
                dialogHeader.setText(getString(R.string.edit_profile_bottom_sheet_header1));
                showContentLayout(verifyModeContentLayout);

                String verifyModeHelperText = getString(R.string.verify_mode_helper_text,
                        helpProfile.getDhelpname());
                verifyModeDesc.setText(verifyModeHelperText);
                // The OTP button label includes the profile's current mobile number.
                otpBtn.setText(new StringBuilder("OTP on ")
                        .append(helpProfile.getDhelpmobile()).toString());
                // Both choice buttons get new listeners each time the sheet opens, replacing the
                // earlier ones.
                selrivoCodeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code path skips sending an OTP and goes straight to code entry.
                        isSelrivoCodeFlow = true;
                        showSelrivoCodeView();
                    }
                });
                otpBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSelrivoCodeFlow = false;
                        // Choosing OTP sends it at once with empty OTP and verification-id
                        // arguments; the reply opens the OTP panel.
                        currentRequest = REQUEST_TAG.SEND_REQUEST;
                        showProgressBar();
                        viewModel.updateProfile(helpProfile.getDhelpid(), helpProfile.getDhelpmobile(),
                                "", "", ACTION_TYPE.FREE_SLOTS.name(), "");
                    }
                });
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // The behavior is attached to the sheet layout; the edit handlers above expand it and the
        // success branches collapse it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The keyboard is hidden whenever the sheet collapses, whether from a drag, a back
                // press or a finished update.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    CommonUtility.hideKeyboard(DailyHelpEditProfileActivity.this);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(callback);
        // A tap on the sheet layout itself that no child view consumes collapses the sheet.
        bottomSheetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }


    /**
     * The profile, including any changes already confirmed, is saved under the same key onCreate
     * reads first.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", helpProfile);
    }

    /**
     * Left empty because all view setup is done in onCreate.
     */
    @Override
    public void setupViews() {
    }

    /**
     * display free slot timings of helper
     *
     * @param helpProfile profile of helper
     */
    public void showFreeSlots(HelpProfilePojo helpProfile) {
        // Splits the comma-separated slot numbers into three rows: values up to 10 go to morning,
        // 11 to 16 to afternoon, and the rest to evening. Each label comes from timeSlots at index
        // value minus 5. Example: "5,12,17" gives the labels at indices 0, 7 and 12, one per row.
        String freeslotsCSV = helpProfile.getFreeslots();

        if (!TextUtils.isEmpty(freeslotsCSV)) {
            // Resets the shared slot list before its labels are read.
            helpsUtil.resetTimeSlots();
            StringBuilder morningSlots = new StringBuilder("");
            StringBuilder afternoonSlots = new StringBuilder("");
            StringBuilder eveningSlots = new StringBuilder("");
            // The flags make a spaced dot separator appear only between entries of the same row,
            // never before the first one.
            boolean isFirstMorningSlot = true;
            boolean isFirstAfternoonSlot = true;
            boolean isFirstEveningSlot = true;
            String[] freeSlotsList = freeslotsCSV.split(",");
            for (int i = 0; i < freeSlotsList.length; i++) {
                try {
                    // An entry that is not a plain integer, including one with spaces such as "
                    // 12", throws NumberFormatException and is logged and skipped.
                    if (Integer.parseInt(freeSlotsList[i]) <= 10) {
                        if (isFirstMorningSlot) {
                            isFirstMorningSlot = false;
                        } else {
                            morningSlots.append(" ");
                            morningSlots.append(getString(R.string.dot));
                            morningSlots.append(" ");
                        }
                        morningSlots.append(helpsUtil.timeSlots.get(
                                Integer.parseInt(freeSlotsList[i]) - 5
                        ).getDisplayMsg());
                    } else if (10 < Integer.parseInt(freeSlotsList[i])
                            && Integer.parseInt(freeSlotsList[i]) <= 16) {
                        if (isFirstAfternoonSlot) {
                            isFirstAfternoonSlot = false;
                        } else {
                            afternoonSlots.append(" ");
                            afternoonSlots.append(getString(R.string.dot));
                            afternoonSlots.append(" ");
                        }
                        afternoonSlots.append(helpsUtil.timeSlots.get(
                                Integer.parseInt(freeSlotsList[i]) - 5
                        ).getDisplayMsg());
                    } else {
                        if (isFirstEveningSlot) {
                            isFirstEveningSlot = false;
                        } else {
                            eveningSlots.append(" ");
                            eveningSlots.append(getString(R.string.dot));
                            eveningSlots.append(" ");
                        }
                        eveningSlots.append(helpsUtil.timeSlots.get(
                                Integer.parseInt(freeSlotsList[i]) - 5
                        ).getDisplayMsg());
                    }
                } catch (NumberFormatException e) {
                    Log.INSTANCE.error("DailyHelpEditProfileActivity", e.getMessage(), e);
                }
            }

            // Any non-empty slot string hides the "no free slot" text, and each row is then shown
            // only if it collected some text.
            noFreeTimeSlot.setVisibility(View.GONE);
            if (morningSlots.toString().trim().length() == 0) {
                slotMorningLayout.setVisibility(View.GONE);
            } else {
                slotMorningLayout.setVisibility(View.VISIBLE);
                slotMorningText.setText(morningSlots.toString());
            }
            if (afternoonSlots.toString().trim().length() == 0) {
                slotAfternoonLayout.setVisibility(View.GONE);
            } else {
                slotAfternoonLayout.setVisibility(View.VISIBLE);
                slotAfternoonText.setText(afternoonSlots.toString());
            }
            if (eveningSlots.toString().trim().length() == 0) {
                slotEveningLayout.setVisibility(View.GONE);
            } else {
                slotEveningLayout.setVisibility(View.VISIBLE);
                slotEveningText.setText(eveningSlots.toString());
            }
        } else {
            // A null or empty slot string hides all three rows and shows the "no free slot" text.
            slotMorningLayout.setVisibility(View.GONE);
            slotAfternoonLayout.setVisibility(View.GONE);
            slotEveningLayout.setVisibility(View.GONE);
            noFreeTimeSlot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * displays edit contact number view
     */
    public void showEditContactView() {
        // Opens number entry with an empty field and no error, whether it is reached after code
        // verification or from the edit-number button.
        showContentLayout(editNoContentLayout);
        EditText editText = editNoEditTextLayout.getEditText();
        CommonUtility.requestFocusAndShowKeyboard(DailyHelpEditProfileActivity.this, editText);
        editText.setText("");
        editNoEditTextLayout.setError("");
        editNoRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // The step is set before validation so an error from the send request appears on
                // this field.
                currentRequest = REQUEST_TAG.SEND_REQUEST;
                String mobileNumber = CommonUtility.getTrimmedText(editNoEditTextLayout.getEditText());
                // An empty or invalid number stops here with an inline error, and no request is
                // made.
                if (TextUtils.isEmpty(mobileNumber) || !CommonUtility.isValidMobileNumber(mobileNumber)) {
                    editNoEditTextLayout.setError(getString(R.string.error_invalid_mob));
                } else {
                    // newMobile is recorded only for a valid number and before the request,
                    // because the reply handler reads it.
                    newMobile = mobileNumber;
                    showProgressBar();
                    viewModel.updateProfile(helpProfile.getDhelpid(), mobileNumber,
                            "", "",
                            ACTION_TYPE.MOBILE.name(), "");
                }
            }
        });
    }

    /**
     * displays selrivo code verification view
     */
    public void showSelrivoCodeView() {
        // Shared by both flows: the action sent with the code is MOBILE when editing the contact
        // number and FREE_SLOTS otherwise.
        showContentLayout(selrivoCodeContentLayout);
        selrivoCodeDesc.setText(getString(R.string.selrivo_code_helper_text,
                helpProfile.getDhelpname()));
        CommonUtility.requestFocusAndShowKeyboard(DailyHelpEditProfileActivity.this, codeEditPinView);
        codeEditPinView.setText("");
        codeHelperErrorText.setVisibility(View.GONE);
        selrivoCodeVerifyDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeString = CommonUtility.getTrimmedText(codeEditPinView);
                if (TextUtils.isEmpty(codeString)) {
                    codeHelperErrorText.setVisibility(View.VISIBLE);
                    codeHelperErrorText.setText(getString(R.string.edit_profile_code_error));
                } else {
                    // The code is kept so that, in the slot flow, showTimeSlotView can send it
                    // again with the chosen slots.
                    enteredCode = codeString;
                    currentRequest = REQUEST_TAG.VERIFY_REQUEST;
                    String action = isEditingContact ? ACTION_TYPE.MOBILE.name() : ACTION_TYPE.FREE_SLOTS.name();
                    showProgressBar();
                    // requestOtp is called with the code and an empty slot value; its reply is
                    // handled as VERIFY_REQUEST.
                    viewModel.requestOtp(helpProfile.getDhelpid(), codeString,
                            action, "");
                }
            }
        });
    }

    /**
     * displays time slot selection view
     */
    public void showTimeSlotView() {
        // Opens the picker with every slot unselected, since resetTimeSlots clears the selections,
        // and with the next button disabled and greyed out.
        showContentLayout(timeSlotContentLayout);
        helpsUtil.resetTimeSlots();
        showSelectedB.setEnabled(false);
        showSelectedB.setBackgroundResource(
                R.drawable.left_right_grey_plain);
        timeSlotAdapter = new TimeSlotAdapter(DailyHelpEditProfileActivity.this,
                R.layout.row_time_slot, R.id.title, helpsUtil.timeSlots);
        expandableList.setAdapter(timeSlotAdapter);
        expandableList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.INSTANCE.debug("DailyHelpEditProfileActivity", "pos: " + position);
                // A tap toggles the tapped slot, and the grid is redrawn to show the new state.
                boolean isCurrentlySelected = helpsUtil.timeSlots.get(position).isSelected();
                Log.INSTANCE.debug("DailyHelpEditProfileActivity", "isCurrentlySelected: " + isCurrentlySelected);
                if (isCurrentlySelected) {
                    helpsUtil.timeSlots.get(position).setSelected(false);
                } else {
                    helpsUtil.timeSlots.get(position).setSelected(true);
                }
                timeSlotAdapter.notifyDataSetChanged();

                // The next button is enabled only while at least one slot is selected; deselecting
                // the last one disables it again.
                boolean isAnySelected = false;
                for (TimeSlot timeSlot : helpsUtil.timeSlots) {
                    if (timeSlot.isSelected()) {
                        isAnySelected = true;
                        break;
                    }
                }
                /**
                 * Disabled next button according to current selections
                 */
                if (!isAnySelected) {
                    showSelectedB.setEnabled(false);
                    showSelectedB.setBackgroundResource(
                            R.drawable.left_right_grey_plain);
                } else {
                    showSelectedB.setEnabled(true);
                    showSelectedB.setBackgroundResource(
                            R.drawable.left_to_right_gradient_plain);
                }
            }
        });

        showSelectedB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot value to submit is element 1 of the selection result; it is kept in
                // selectedFreeSlots for the success branch.
                selectedSlots = helpsUtil.getSelectedSlots(false, null);
                selectedFreeSlots = selectedSlots.get(1);
                showProgressBar();
                // In both branches enteredCode holds what the user verified with. The code flow
                // sends it through requestOtp; the OTP flow sends it with verificationId through
                // updateProfile.
                if (isSelrivoCodeFlow) {
                    currentRequest = REQUEST_TAG.UPDATE_SLOTS_REQUEST;
                    viewModel.requestOtp(helpProfile.getDhelpid(), enteredCode,
                            ACTION_TYPE.FREE_SLOTS.name(), selectedFreeSlots);
                } else {
                    currentRequest = REQUEST_TAG.UPDATE_SLOTS_REQUEST;
                    viewModel.updateProfile(helpProfile.getDhelpid(),
                            helpProfile.getDhelpmobile(),
                            enteredCode, verificationId,
                            ACTION_TYPE.FREE_SLOTS.name(), selectedFreeSlots);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded sheet first; only a back press with the sheet not expanded
        // leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * updates views states of bottom sheet of this activity
     *
     * @param layoutToShow layout to show in the bottom sheet
     */
    public final void showContentLayout(View layoutToShow) {
        // Shows the panel whose id matches and hides the other five, so exactly one panel is
        // visible; a view with any other id changes nothing. The slot-picker and verify-mode cases
        // also hide the keyboard.
        switch (layoutToShow.getId()) {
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
            case R.id.selrivo_code_content_layout:
                selrivoCodeContentLayout.setVisibility(View.VISIBLE);
                editNoContentLayout.setVisibility(View.GONE);
                contactOtpContentLayout.setVisibility(View.GONE);
                verifyModeContentLayout.setVisibility(View.GONE);
                verifySlotOtpContentLayout.setVisibility(View.GONE);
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
        }
    }

    /**
     * starts resend timer
     *
     * @param callOtpHintTextView hint view
     * @param resendOtpTextView   resend otp view
     */
    public final void startResendTimer(final TextView callOtpHintTextView, final TextView resendOtpTextView) {
        // Any running countdown is cancelled first, so two timers never update the same views.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // A 45-second countdown with one-second ticks. The hint shows whole seconds left, rounded
        // down; for example, 44999 ms shows 44. When it ends, the resend link appears in place of
        // the hint.
        resendTimer = new CountDownTimer(45000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String resendOtpMsg = getString(R.string.resend_otp_after,
                        millisUntilFinished / 1000);
                callOtpHintTextView.setText(resendOtpMsg);
                callOtpHintTextView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the link's space in the layout, so the panel does not shift when
                // it appears.
                resendOtpTextView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                callOtpHintTextView.setVisibility(View.INVISIBLE);
                resendOtpTextView.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * displays progress bar
     */
    public final void showProgressBar() {
        dialogProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * hides progress bar
     */
    public final void hideProgressBar() {
        dialogProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so no tick or finish callback touches views after destruction.
        super.onDestroy();
        Log.INSTANCE.debug("DailyHelpEditProfileActivity", "onDestroy");
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public void finish() {
        // Every finish, including one reached through a back press, sets result code 1106 with the
        // IsViewUpdated flag.
        Intent result = new Intent();
        result.putExtra("IsViewUpdated", isViewUpdated);
        setResult(1106, result);
        super.finish();
    }

    /**
     * Step of a flow: sending an OTP, verifying a code or OTP, or submitting the chosen slots.
     */
    public enum REQUEST_TAG {SEND_REQUEST, VERIFY_REQUEST, UPDATE_SLOTS_REQUEST}

    /**
     * The name() of each constant is the action string passed to the view model.
     */
    public enum ACTION_TYPE {MOBILE, FREE_SLOTS}
}
