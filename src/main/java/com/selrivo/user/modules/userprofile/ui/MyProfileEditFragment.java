/*
 * Lets the user change their name, email, or mobile number with country code, and confirms the
 * change with a code of at least six characters. activeFlatObserver fills the form from values
 * saved across recreation, or else from the app's current UserProfile, and locks every field when
 * the active flat's profile lock is "1". onUpdateButtonClicked validates the input, builds
 * paramJson with one kind of change, and runs EditInfoTask. editInfoObserver then either finishes
 * the screen for a name edit or slides in the OTP panel, where onVerifyButtonClicked submits the
 * code and submitOtpObserver closes the screen on success. The saved* fields, paramJson and
 * showingInputLayout go into the instance state so the OTP step survives recreation.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.ui.viewmodel.EditInfo;
import com.selrivo.user.modules.userprofile.ui.viewmodel.PersonalSettingViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.PostActiveFlatTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.EditInfoTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UpdateUserInfoTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UpdateProfileDetailsTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.profile.ui.listeners.MyProfileEditEditorActionListener;

/**
 * Runs as a full-screen dialog styled in onCreate. ButterKnife binds the view fields in
 * onCreateView and releases them in onDestroyView, so the view fields are usable only between
 * those two calls.
 */
public class MyProfileEditFragment extends CommonBaseDialogFragment {

    private static final String TAG = "MyProfileEditFragment";

    public static final int DEFAULT_VALUE2 = 0;
    @BindView(R.id.contactNumber)
    public AppCompatEditText contactNumber;

    @BindView(R.id.countryCode)
    public AppCompatEditText countryCode;

    @BindView(R.id.contactNumberViewLayout)
    public TextInputLayout contactNumberViewLayout;
    public TextInputLayout countryCodeViewLayout;
    @BindView(R.id.emailView)
    public AppCompatEditText emailView;

    @BindView(R.id.emailViewLayout)
    public TextInputLayout emailViewLayout;

    @BindView(R.id.nameView)
    public AppCompatEditText nameView;

    @BindView(R.id.nameViewLayout)
    public TextInputLayout nameViewLayout;

    @BindView(R.id.pinEntryView)
    public PinEntryEditText pinEntryView;

    @BindView(R.id.resendOtpView)
    public TextView resendOtpView;

    @BindView(R.id.mobileNumView)
    public TextView mobileNumView;

    @BindView(R.id.verifyButton)
    public Button verifyButton;

    @BindView(R.id.descLayout)
    public ConstraintLayout descLayout;

    @BindView(R.id.inputLayout)
    public ConstraintLayout inputLayout;

    @BindView(R.id.updateButton)
    public ConstraintLayout updateButton;

    @BindView(R.id.lock_desc)
    public TextView lockDesc;


    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;

    @BindView(R.id.title1)
    public TextView otpViewTitle;

    @BindView(R.id.profile_header)
    public LinearLayout profileHeader;

    @BindView(R.id.namelockHelpView)
    public TextView namelockHelpView;

    /**
     * Scoped to this fragment and added as a lifecycle observer in onActivityCreated.
     * commonViewModel is taken from the host activity's provider, so its hasPermission value is
     * shared with anything else that uses that activity's scope.
     */
    public PersonalSettingViewModel viewModel;
    /**
     * Code read from pinEntryView when verifying; it is written to the saved state and read back
     * in onCreate.
     */
    public String pin = null;
    /**
     * True while the OTP panel is the current step. After recreation, onCreateView uses it to
     * reopen that panel instead of the edit form.
     */
    public boolean showingInputLayout = false;
    /**
     * Body of the last edit request. Resend sends it again unchanged, and updateOtpDescription
     * reads its keys to name where the code went.
     */
    public JsonObject paramJson = new JsonObject();
    /**
     * Values captured on the last update tap, or restored after recreation. When non-null they win
     * over the stored profile when the form is refilled, and verification compares them with the
     * profile to work out which value changed.
     */
    public String savedName;
    public String savedEmail;
    public String savedMobile;
    public String savedCountryCode;
    /**
     * Latest flat from flatData. It decides the profile lock and supplies societyid to both
     * requests.
     */
    public Flat activeFlat;
    public CommonBaseViewModel commonViewModel;
    /**
     * The single live resend countdown. startResendTimer replaces it, and the back button and
     * onDestroyView cancel it.
     */
    public CountDownTimer otpTimer;
    @BindView(R.id.otpOnCallHint)
    public TextView otpOnCallHint;

    /**
     * Runs on each flatData emission, which PostActiveFlatTask triggers from onStart and from
     * userProfileObserver. Each field takes the saved value if there is one, else the profile's
     * value, and the cursor goes to the end of the trimmed text.
     */
    public final Observer<Flat> activeFlatObserver = new Observer<Flat>() {

        @Override
        public void onChanged(@Nullable final Flat flat) {

            Log.Companion.debug(TAG, AppHelpers.concatFlat("activeFlatObserver: onChanged: ", flat));
            activeFlat = flat;
            UserProfile myProfile = AppController.getInstance().userProfile;
            if (savedName != null) {
                nameView.setText(savedName);
            nameView.setSelection(CommonUtility.getTrimmedText(nameView).length());
        } else {
            nameView.setText(myProfile.getName());
            nameView.setSelection(CommonUtility.getTrimmedText(nameView).length());
        }

        if (savedEmail != null) {
            emailView.setText(savedEmail);
            emailView.setSelection(CommonUtility.getTrimmedText(emailView).length());
        } else {
            emailView.setText(myProfile.getEmail());
            emailView.setSelection(CommonUtility.getTrimmedText(emailView).length());
        }

        if (savedMobile != null) {
            contactNumber.setText(savedMobile);
            contactNumber.setSelection(CommonUtility.getTrimmedText(contactNumber).length());
        } else {
            contactNumber.setText(myProfile.getuMobile());
            contactNumber.setSelection(CommonUtility.getTrimmedText(contactNumber).length());
        }

        // The country code is always shown with a leading plus. A saved "91" becomes "+91", a
        // saved "+91" is kept as it is, and an empty saved value leaves the field alone. With
        // nothing saved, the profile's code gets the plus, or the default code does when the
        // profile has none.
        if (savedCountryCode != null) {
            if (!TextUtils.isEmpty(savedCountryCode)) {
                countryCode.setText(!savedCountryCode.contains("+") ? AppHelpers.newBuilderFromString("+").append(savedCountryCode).toString() : savedCountryCode);
            }
        } else {
            if (!TextUtils.isEmpty(myProfile.getuCountryCode())) {
                countryCode.setText(AppHelpers.newBuilderFromString("+").append(myProfile.getuCountryCode()).toString());
            } else {
                countryCode.setText(AppHelpers.newBuilderFromString("+").append(KotlinUtils.Companion.getDefaultCountryCode()).toString());
            }
        }

        // The watchers are added only after the text is set. When onStart has removed them
        // beforehand, filling the form does not count as an edit and does not lock the other
        // fields.
        MyProfileEditFragment.this.nameView.addTextChangedListener(nameWatcher);
        MyProfileEditFragment.this.emailView.addTextChangedListener(emailWatcher);
        MyProfileEditFragment.this.contactNumber.addTextChangedListener(contactNumberWatcher);

        // A profile lock of "1" makes the form read-only: the fields are disabled and greyed, the
        // lock description, header and help icon are shown, and the update button is hidden. No
        // flat, or any other lock value, unlocks the form.
        if (MyProfileEditFragment.this.activeFlat != null) {
            if ("1".equals(MyProfileEditFragment.this.activeFlat.getSettingProfileLock())) {
                countryCode.setEnabled(false);
                countryCode.setTextColor(AppController.getContext().getResources().getColor(R.color.ubuntu_light));
                nameView.setEnabled(false);
                emailView.setEnabled(false);
                contactNumber.setEnabled(false);
                nameView.setTextColor(AppController.getContext().getResources().getColor(R.color.ubuntu_light));
                emailView.setTextColor(AppController.getContext().getResources().getColor(R.color.ubuntu_light));
                contactNumber.setTextColor(AppController.getContext().getResources().getColor(R.color.ubuntu_light));
                namelockHelpView.setVisibility(View.VISIBLE);
                lockDesc.setVisibility(View.VISIBLE);
                lockDesc.setText(getString(R.string.editing_profile_desc_locked));
                profileHeader.setVisibility(View.VISIBLE);
                updateButton.setVisibility(View.GONE);
            } else {
                unlockFields();
            }
        } else {
            unlockFields();
        }
    }
};

    /**
     * A profile change asks for the active flat again, and the new flat emission refills the form
     * through activeFlatObserver.
     */
    public final Observer<UserProfile> userProfileObserver = new Observer<UserProfile>() {
        @Override
        public void onChanged(@Nullable final UserProfile myProfile) {

            Log.Companion.debug(TAG, "userProfileObserver: onChanged: " + myProfile);
            viewModel.getBusinessExecutor().execute(new PostActiveFlatTask(viewModel));

        }
    };

    /**
     * Handles the EditInfoTask result. If the echoed edit holds a name, no code is needed, so the
     * screen shows success, closes, and sets hasPermission to true. Otherwise a code was sent, so
     * the SMS Retriever starts listening, the form slides out, the OTP panel slides in, and the
     * countdown starts.
     */
    public final Observer<EditInfo> editInfoObserver = new Observer<EditInfo>() {
        @Override
        public void onChanged(@Nullable final EditInfo editInfo) {
            Log.Companion.debug(TAG, "editInfoObserver: onChanged: " + editInfo);
            if (null != editInfo) {
                progressBarLayout.setVisibility(View.GONE);

                if (editInfo.editedInfo.get("name") != null) {
                    CommonUtility.showGreenToastWithBackground(getString(R.string.profile_update_success));
                    closeKeyboard();
                    dismissSafely();
                    popBackStackSafely();
                    commonViewModel.getHasPermission().postValue(Boolean.TRUE);
                } else {
                    if (getActivity() != null) {
                        SmsRetriever.getClient(getActivity()).startSmsRetriever();
                    }
                    descLayout.setVisibility(View.GONE);
                    lockDesc.setVisibility(View.GONE);
                    updateButton.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                    // Fill-after keeps each view at its final animated position. The out animation
                    // is shared by descLayout and updateButton, and the listener set on it marks
                    // both GONE when it ends.
                    Animation inAnimation = AnimationUtils.loadAnimation(MyProfileEditFragment.this.getActivity(), R.anim.item_animation_right_in);
                    Animation outAnimation = AnimationUtils.loadAnimation(MyProfileEditFragment.this.getActivity(), R.anim.item_animation_left_out);
                    inAnimation.setFillAfter(true);
                    outAnimation.setFillAfter(true);
                    descLayout.startAnimation(outAnimation);
                    updateButton.startAnimation(outAnimation);
                    inputLayout.startAnimation(inAnimation);
                    inputLayout.setVisibility(View.VISIBLE);
                    outAnimation.setAnimationListener(new EditFormHideAnimationListener(MyProfileEditFragment.this));
                    showingInputLayout = true;
                    updateOtpDescription();
                    startResendTimer();
                    pinEntryView.requestFocus();
                }
            }
        }
    };

    /**
     * Called by the field watchers and by a mobile change, so the email cannot be edited alongside
     * another value.
     */
    public final void disableEmailView() {
        emailView.setEnabled(false);
    }

    /**
     * Failure path of the edit request. It hides the progress overlay and shows the server message
     * only when success is false.
     */
    public final Observer<NetworkResponseData> editInfoErrorObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable final NetworkResponseData responseData) {

            Log.Companion.debug(TAG, AppHelpers.concatNetworkResponse("editInfoErrorObserver: onChanged: ", responseData));
            if (null != responseData) {
                progressBarLayout.setVisibility(View.GONE);
                if (!responseData.success) {
                    CommonUtility.showErrorMessage(responseData.errorMessage);
                }
            }
        }
    };
    /**
     * An edit to any one of the name, email or number fields disables the other two, so a single
     * update carries one kind of change. This matches the single-key body built in
     * onUpdateButtonClicked. The country code field is not disabled by any watcher.
     */
    public TextWatcher contactNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            disableEmailView();
            nameView.setEnabled(false);
        }
    };
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            contactNumber.setEnabled(false);
            nameView.setEnabled(false);
        }
    };
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            disableEmailView();
            contactNumber.setEnabled(false);
        }
    };
    /**
     * A successful resend restarts the 60-second countdown. A failure only shows the message and
     * does not restart the countdown.
     */
    public final Observer<NetworkResponseData> resendOtpObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable final NetworkResponseData responseData) {

            Log.Companion.debug(TAG, AppHelpers.concatNetworkResponse("resendOtpObserver: onChanged: ", responseData));
            if (null != responseData) {
                progressBarLayout.setVisibility(View.GONE);
                if (!responseData.success) {
                    CommonUtility.showErrorMessage(responseData.errorMessage);
                } else {
                    startResendTimer();
                }
            }
        }
    };
    /**
     * When the code is accepted, the screen shows success, sets the activity-scoped hasPermission
     * to true, closes the keyboard, and leaves. On failure it only shows the message, so the user
     * can retype the code.
     */
    public final Observer<NetworkResponseData> submitOtpObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable final NetworkResponseData responseData) {

            Log.Companion.debug(TAG, AppHelpers.concatNetworkResponse("submitOtpObserver: onChanged: ", responseData));
            if (null != responseData) {
                progressBarLayout.setVisibility(View.GONE);
                if (!responseData.success) {
                    CommonUtility.showErrorMessage(responseData.errorMessage);
                } else {
                    CommonUtility.showGreenToastWithBackground(getString(R.string.profile_update_success));
                    commonViewModel.getHasPermission().postValue(Boolean.TRUE);
                    closeKeyboard();
                    dismissSafely();
                    popBackStackSafely();
                }
            }
        }
    };
    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    public Unbinder unbinder;

    /**
     * Reverses the locked branch of activeFlatObserver. It enables the fields, restores their
     * colours, shows the update button and the unlocked description, and hides the header and help
     * icon.
     */
    public final void unlockFields() {
        countryCode.setEnabled(true);
        countryCode.setTextColor(AppController.getContext().getResources().getColor(R.color.light_red));
        nameView.setEnabled(true);
        emailView.setEnabled(true);
        contactNumber.setEnabled(true);
        nameView.setTextColor(AppController.getContext().getResources().getColor(R.color.charcoal_grey_80));
        emailView.setTextColor(AppController.getContext().getResources().getColor(R.color.charcoal_grey_80));
        contactNumber.setTextColor(AppController.getContext().getResources().getColor(R.color.charcoal_grey_80));
        updateButton.setVisibility(View.VISIBLE);
        lockDesc.setVisibility(View.VISIBLE);
        lockDesc.setText(getString(R.string.editing_profile_desc_unlocked));
        profileHeader.setVisibility(View.GONE);
        namelockHelpView.setVisibility(View.GONE);
    }

    /**
     * Cancels any running countdown first, so only one timer updates the hint. It ticks every
     * second for 60 seconds. For example, with 42,300 ms left, integer division shows 42. When it
     * finishes, the hint hides and the resend link appears. The getContext() checks skip the
     * updates once the fragment is detached, because getString needs an attached context.
     */
    public final void startResendTimer() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        otpTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (MyProfileEditFragment.this.getContext() != null) {
                    String message = getString(R.string.resend_otp_after, millisUntilFinished / 1000);
                    otpOnCallHint.setText(message);
                    otpOnCallHint.setVisibility(View.VISIBLE);
                    resendOtpView.setVisibility(View.GONE);
                }

            }

            public void onFinish() {
                if (MyProfileEditFragment.this.getContext() != null) {
                    otpOnCallHint.setVisibility(View.GONE);
                    resendOtpView.setVisibility(View.VISIBLE);
                }

            }
        }.start();
    }

    public final void updateOtpDescription() {
        // The last request carries "email" only for an email edit, and it survives recreation. So
        // it decides whether the OTP went to the email or to the phone.
        if (paramJson.has("email")) {
            otpViewTitle.setText(getString(R.string.profile_otp_desc, "email-id"));
            mobileNumView.setText(savedEmail);
        } else {
            otpViewTitle.setText(getString(R.string.profile_otp_desc, "mobile phone"));
            // The phone target is shown as plus, code, dash and number. For example,
            // savedCountryCode "91" and savedMobile "12345" give "+91-12345".
            mobileNumView.setText(AppHelpers.newBuilderFromString("+").append(savedCountryCode).append("-").append(savedMobile).toString());
        }
    }

    /**
     * Copies a non-empty smsContent value into the pin field. That fires the pin watcher, which
     * enables verify once the code has six characters. Null or empty values leave the field as it
     * is.
     */
    public Observer<String> pinObserver = new Observer<String>() {
        @Override
        public void onChanged(String pin) {
            if (!TextUtils.isEmpty(pin)) {
                pinEntryView.setText(pin);
            }
        }
    };

    /**
     * Creates the view models and subscribes each LiveData to the view lifecycle. LiveData rejects
     * the same observer object under a different owner, and these observers are fields that
     * outlive a view, so each is removed first to let a recreated view observe with its new owner.
     * onStart uses viewModel, which is set here before it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        viewModel = new ViewModelProvider(this, UserProfileViewModelFactory.instance).get(PersonalSettingViewModel.class);
        getLifecycle().addObserver(viewModel);
        commonViewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class);
        viewModel.flatData.removeObserver(activeFlatObserver);
        viewModel.flatData.observe(getViewLifecycleOwner(), activeFlatObserver);
        viewModel.userProfileData.removeObserver(userProfileObserver);
        viewModel.userProfileData.observe(getViewLifecycleOwner(), userProfileObserver);
        viewModel.editInfoData.removeObserver(editInfoObserver);
        viewModel.editInfoData.observe(getViewLifecycleOwner(), editInfoObserver);
        viewModel.editErrorResult.removeObserver(editInfoErrorObserver);
        viewModel.editErrorResult.observe(getViewLifecycleOwner(), editInfoErrorObserver);
        viewModel.submitOtpResult.removeObserver(submitOtpObserver);
        viewModel.submitOtpResult.observe(getViewLifecycleOwner(), submitOtpObserver);
        viewModel.resendOtpResult.removeObserver(resendOtpObserver);
        viewModel.resendOtpResult.observe(getViewLifecycleOwner(), resendOtpObserver);
        viewModel.smsContent.removeObserver(pinObserver);
        viewModel.smsContent.observe(getViewLifecycleOwner(), pinObserver);

    }

    /**
     * Only RESULT_OK for request 101 is handled. That request is the country picker started from
     * the countryCode click listener, and the returned code is stored and shown exactly as
     * received.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.Companion.debug(TAG, AppHelpers.newBuilderAlternating("Activity result ", requestCode, " +", resultCode, " ").append(data).toString());
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // country picker request
                    case 101:
                        savedCountryCode = data.getStringExtra("COUNTRY_CODE");
                        countryCode.setText(savedCountryCode);
                        break;
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * From the OTP panel, back returns to the form instead of leaving. It clears the typed code,
     * stops the countdown, and slides the form in while the panel slides out.
     * OtpInputHideAnimationListener hides inputLayout when the out animation ends. From the form,
     * back leaves the screen.
     */
    @OnClick(R.id.backButton)
    public void onBackButton() {

        if (inputLayout.getVisibility() == View.VISIBLE) {
            closeKeyboard();
            lockDesc.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
            pinEntryView.setText("");
            Animation inAnimation = AnimationUtils.loadAnimation(MyProfileEditFragment.this.getActivity(), R.anim.item_animation_left_in);
            Animation outAnimation = AnimationUtils.loadAnimation(MyProfileEditFragment.this.getActivity(), R.anim.item_animation_right_out);
            inAnimation.setFillAfter(true);
            outAnimation.setFillAfter(true);
            descLayout.startAnimation(inAnimation);
            updateButton.startAnimation(inAnimation);
            inputLayout.startAnimation(outAnimation);
            descLayout.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            showingInputLayout = false;
            if (otpTimer != null) {
                otpTimer.cancel();
            }

            outAnimation.setAnimationListener(new OtpInputHideAnimationListener(this));
        } else {
            popBackStackSafely();
            dismissSafely();
            closeKeyboard();
        }
    }

    /**
     * Restores the state written by onSaveInstanceState. paramJson is parsed back from its JSON
     * text, and empty or missing text keeps the fresh empty object.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);

        if (savedInstanceState != null) {
            activeFlat = savedInstanceState.getParcelable("activeFlat");
            pin = savedInstanceState.getString("pin");
            showingInputLayout = savedInstanceState.getBoolean("showingInputLayout");
            String paramJsonString = savedInstanceState.getString("paramJson");
            if (!TextUtils.isEmpty(paramJsonString)) {
                paramJson = new Gson().fromJson(paramJsonString, JsonObject.class);
            }
            savedName = savedInstanceState.getString("name");
            savedEmail = savedInstanceState.getString("email");
            savedMobile = savedInstanceState.getString("mobile");
            savedCountryCode = savedInstanceState.getString("countryCode");
        }
        if (getActivity() != null) {
            getActivity();
        }
    }

    /**
     * Binds the layout, wires the pin watcher and the country picker, and shows whichever step was
     * active.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity();
        }
        // The dialog window is styled only when both the dialog and its window exist.
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            getDialog().getWindow().setSoftInputMode(18);
            getDialog().getWindow().setStatusBarColor(ViewCompat.MEASURED_STATE_MASK);
        }
        View root = inflater.inflate(R.layout.fragment_my_profile_edit, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Verify is enabled only when the trimmed code has at least 6 characters. For example,
        // "12345" keeps it grey and disabled, while "123456" switches it to the gradient style and
        // enables it.
        this.pinEntryView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                Log.Companion.debug(TAG, "afterTextChanged");
                if (s.toString().trim().length() < 6) {
                    MyProfileEditFragment.this.verifyButton.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
                    MyProfileEditFragment.this.verifyButton.setEnabled(false);
                    return;
                }
                MyProfileEditFragment.this.verifyButton.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                MyProfileEditFragment.this.verifyButton.setEnabled(true);

            }
        });
        // After recreation during verification, the OTP panel reopens and a full 60-second
        // countdown starts again. updateOtpDescription relies on the paramJson and saved values
        // already restored in onCreate.
        if (showingInputLayout) {
            Animation inAnimation = AnimationUtils.loadAnimation(MyProfileEditFragment.this.getActivity(), R.anim.item_animation_right_in);
            Animation outAnimation = AnimationUtils.loadAnimation(MyProfileEditFragment.this.getActivity(), R.anim.item_animation_left_out);
            descLayout.setVisibility(View.GONE);
            descLayout.startAnimation(outAnimation);
            updateButton.startAnimation(outAnimation);
            updateButton.setVisibility(View.GONE);
            inputLayout.startAnimation(inAnimation);
            inputLayout.setVisibility(View.VISIBLE);
            startResendTimer();
            updateOtpDescription();
            pinEntryView.requestFocus();
        } else {
            descLayout.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
        }

        contactNumber.setOnEditorActionListener(new MyProfileEditEditorActionListener(this));

        // Opens the country picker with request code 101, which onActivityResult matches to store
        // the chosen code.
        countryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyboard();
                startActivityForResult(CountryPickerActivity.Companion.createIntent(getContext()), 101);
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels the countdown before unbinding, because its callbacks write to bound views that
     * unbind clears.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.Companion.debug(TAG, "onDestroyView");
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.namelockHelpView)
    public void onNameLockhelpClicked() {
        showDescriptionPopup(namelockHelpView, getString(R.string.nameLockToolTip));
    }

    /**
     * Clears the old code and restarts SMS retrieval, then repeats the request with the stored
     * paramJson, so the server receives the same change again.
     */
    @OnClick(R.id.resendOtpView)
    public void onResendOtpViewClicked() {
        pinEntryView.setText("");
        SmsRetriever.getClient(AppController.getContext()).startSmsRetriever();
        progressBarLayout.setVisibility(View.VISIBLE);
        viewModel.getBusinessExecutor().execute(new UpdateUserInfoTask(viewModel, paramJson));
    }

    /**
     * Saves everything needed to resume the OTP step, including the request body as JSON text and
     * the captured field values. onCreate reads these back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("activeFlat", activeFlat);
        outState.putString("pin", pin);
        outState.putBoolean("showingInputLayout", showingInputLayout);
        outState.putString("paramJson", paramJson.toString());
        outState.putString("name", savedName);
        outState.putString("email", savedEmail);
        outState.putString("mobile", savedMobile);
        outState.putString("countryCode", savedCountryCode);
    }

    /**
     * Removes the field watchers so the refill triggered by PostActiveFlatTask does not disable
     * fields. activeFlatObserver adds them again after filling.
     */
    @Override
    public void onStart() {
        super.onStart();
        nameView.removeTextChangedListener(nameWatcher);
        emailView.removeTextChangedListener(emailWatcher);
        contactNumber.removeTextChangedListener(contactNumberWatcher);
        viewModel.getBusinessExecutor().execute(new PostActiveFlatTask(viewModel));
    }

    /**
     * Captures the fields, then validates name, email and phone in that order. It stops at the
     * first error and puts focus on that field.
     */
    @OnClick(R.id.updateButton)
    public void onUpdateButtonClicked() {
        savedName = CommonUtility.getTrimmedText(nameView);
        savedEmail = CommonUtility.getTrimmedText(emailView);
        savedMobile = CommonUtility.getTrimmedText(contactNumber);
        // substring(1) drops the leading plus, so "+91" becomes "91" and compares equal to the
        // profile's stored country code.
        savedCountryCode = countryCode.getText().toString().substring(1);
        if (savedName.length() == 0) {
            nameViewLayout.setError(getString(R.string.error_field_required));
            nameView.requestFocus();
            return;
        }
        nameViewLayout.setError("");

        if (savedEmail.length() == 0) {
            emailViewLayout.setError(getString(R.string.error_field_required));
            emailView.requestFocus();
            return;
        } else if (!CommonUtility.isValidEmail(savedEmail)) {
            emailViewLayout.setError(getString(R.string.error_invalid_email));
            emailView.requestFocus();
            return;
        }
        emailViewLayout.setError("");
        if (TextUtils.isEmpty(savedMobile)) {
            contactNumberViewLayout.setError(getString(R.string.phoneNoReq));
            contactNumber.requestFocus();
            return;
        } else if (!(CommonUtility.isValidPhoneForCountry((savedCountryCode.startsWith("+") ? "" : "+") + savedCountryCode + savedMobile))) {
            contactNumberViewLayout.setError(getString(R.string.phoneNotValid));
            contactNumber.requestFocus();
            return;
        }
        contactNumberViewLayout.setError("");

        // When nothing differs from the stored profile, the screen closes without sending a
        // request.
        UserProfile profile = AppController.getInstance().userProfile;
        if (savedEmail.equals(profile.getEmail()) && savedMobile.equals(profile.getuMobile())
                && savedCountryCode.equals(profile.getuCountryCode()) && savedName.equals(profile.getName())) {
            closeKeyboard();
            dismissSafely();
            popBackStackSafely();
            return;
        }
        SmsRetriever.getClient(AppController.getContext()).startSmsRetriever();
        // A fresh body carries one change. Mobile and country code are sent together if either
        // differs; otherwise email is sent if it differs; otherwise name is sent. For example, the
        // same phone with a new email gives a body with only "email", which updateOtpDescription
        // later reports as the code target.
        paramJson = new JsonObject();
        paramJson.addProperty("userid", profile.getUserid());
        paramJson.addProperty("flatid", profile.getActiveFlat());
        paramJson.addProperty("device_type", "N");
        if (profile.getuMobile().equals(savedMobile) && profile.getuCountryCode().equals(savedCountryCode)) {
            if (!profile.getEmail().equals(savedEmail)) {
                paramJson.addProperty("email", savedEmail);
            } else {
                paramJson.addProperty("name", savedName);
            }
        } else {
            paramJson.addProperty("mobile", savedMobile);
            paramJson.addProperty("country_code", savedCountryCode);
            disableEmailView();
        }
        paramJson.addProperty("action", "E");
        if (activeFlat != null) {
            paramJson.addProperty("societyid", activeFlat.getSocietyid());
        }
        paramJson.addProperty("version", "v2");
        closeKeyboard();
        progressBarLayout.setVisibility(View.VISIBLE);
        postCustomMetricEvent("self profile", CommonUtility.buildActionAndStatusMap("edit", "done"));
        viewModel.getBusinessExecutor().execute(new EditInfoTask(viewModel, paramJson));
    }

    /**
     * Rebuilds which value changed using the same rule as onUpdateButtonClicked, and passes null
     * for the values that did not change. An empty societyid is used when there is no flat. A code
     * shorter than six characters only shows a toast.
     */
    @OnClick(R.id.verifyButton)
    public void onVerifyButtonClicked() {
        pin = CommonUtility.getTrimmedText(pinEntryView);
        Log.Companion.debug(TAG, "onVerifyButtonClicked");
        if (!TextUtils.isEmpty(pin) && pin.length() >= 6) {
            String userid = AppController.getInstance().userProfile.getUserid();
            String flatid = AppController.getInstance().userProfile.getActiveFlat();
            closeKeyboard();
            progressBarLayout.setVisibility(View.VISIBLE);
            String societyid = activeFlat != null ? activeFlat.getSocietyid() : "";
            String newEmail = null, newMobile = null, newCountryCode = null;
            UserProfile profile = AppController.getInstance().userProfile;
            if (profile.getuMobile().equals(savedMobile) && profile.getuCountryCode().equals(savedCountryCode)) {
                if (!profile.getEmail().equals(savedEmail)) {
                    newEmail = savedEmail;
                }
            } else {
                newMobile = savedMobile;
                newCountryCode = savedCountryCode;
            }
            viewModel.getBusinessExecutor().execute(new UpdateProfileDetailsTask(viewModel, pin, userid, flatid, newEmail, newMobile, newCountryCode, societyid));
            return;
        }
        Toast.makeText(AppController.getContext(), "Please enter Valid OTP", Toast.LENGTH_LONG).show();
    }
}
