/*
 * Form that finishes sign-up for the identifier in its CHECK_MAIL_OR_PHONE_DATA argument. An
 * identifier containing "@" makes the form ask for a phone number with a picked country code; any
 * other identifier makes it ask for an email. Text watchers and the terms checkbox re-run
 * updateSignUpButton, which enables the button once name, contact and terms pass. On submit the
 * fragment validates the input, calls postUserSignUp and then submitSimpleSignUp on the view model
 * it shares with the activity, and shows a progress overlay. Observers on the model's LiveData
 * hide that overlay and report results, and a successful requestOtpResult posts OTP data with step
 * 1. The identifier and country code are kept across recreation through saved state.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.CustomTabHelper;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignUpInfoData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SimpleSignUpViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserSignUpData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.profile.ui.listeners.SimpleSignUpEmailClickListener;
import app.profile.ui.listeners.SimpleSignUpLoginClickListener;
import app.profile.ui.listeners.SimpleSignUpPhoneFocusListener;
import app.text.AppHelpers;

public class SimpleSignUpFragment extends CommonBaseFragment {

    private static final String TAG = "SimpleSignUpFragment";
    /**
     * These are the same keys the activity puts in the arguments. They are reused for saved state
     * and for the country picker's result extra.
     */
    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    private static final String CHECK_MAIL_OR_PHONE_DATA = "CHECK_MAIL_OR_PHONE_DATA";

    @BindView(R.id.nameView)
    public AppCompatEditText nameView;

    @BindView(R.id.dividerPhone)
    public View dividerPhone;

    @BindView(R.id.emailView)
    public AppCompatEditText emailView;

    @BindView(R.id.signUpButton)
    public Button signUpButton;

    @BindView(R.id.agreeTermsView)
    public AppCompatCheckBox agreeTermsView;

    @BindView(R.id.termsConditions)
    public TextView terms;

    @BindView(R.id.emailViewLayout)
    public TextInputLayout emailViewLayout;

    @BindView(R.id.nameViewLayout)
    public TextInputLayout nameViewLayout;

    @BindView(R.id.numberLayout)
    public LinearLayout numberLayout;

    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;

    @BindView(R.id.userName)
    public TextView userName;

    @BindView(R.id.imageEmailOrPhone)
    public ImageView imagePhoneOrMail;

    @BindView(R.id.header_title2)
    public TextView subtitle;

    @BindView(R.id.numberInput)
    public AppCompatEditText numberInput;

    @BindView(R.id.signUpLayout)
    public ConstraintLayout signupLayout;

    @BindView(R.id.countryCode)
    public TextView countryCodeButton;

    @BindView(R.id.otpLayout)
    public ConstraintLayout otpLayout;

    public Unbinder unbinder;
    public Activity activity;

    /**
     * The identifier passed by the activity. Several methods call contains on it, so it must not
     * be null after onCreate.
     */
    public String checkMailOrPhone;
    /**
     * For phone input this comes from the arguments. For email input it holds the code picked in
     * the country picker and is shown in countryCodeButton.
     */
    public String countryCode;

    public SimpleSignUpViewModel viewModel;



    /**
     * Only checks for an "@". A null value throws.
     */
    public final boolean isEmailInput(String value) {
        return value.contains("@");
    }

    /**
     * Enables the button when the name is non-empty, terms are checked, and either the email field
     * is non-empty or the number is valid for the button's code without its first character.
     * Because the email test only checks for non-empty text, typing "a" as the email is enough to
     * enable the button in phone mode. Email format is checked only in onSignUpButtonClicked.
     */
    public final void updateSignUpButton() {

        if (!TextUtils.isEmpty(nameView.getText())
                && (!TextUtils.isEmpty(emailView.getText()) || (numberInput.getText() != null && CommonUtility.isValidPhoneWithCountryCode(numberInput.getText().toString(),countryCodeButton.getText().toString().substring(1))))
                && agreeTermsView.isChecked()) {
            signUpButton.setBackgroundResource(R.drawable.button_background_gradient_rounded);
            signUpButton.setEnabled(true);
        } else {
            signUpButton.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            signUpButton.setEnabled(false);
        }
    }

    public SimpleSignUpFragment() {
        // Required empty public constructor
    }

    public Observer<UserSignUpData> userSignUpObserver = new Observer<UserSignUpData>() {
        @Override
        public void onChanged(@Nullable UserSignUpData userSignUpData) {
            if (userSignUpData != null) {
            }
        }
    };


    /**
     * Handles the OTP request result. It hides the progress overlay, and on success posts OTP data
     * with step 1; on failure it shows a toast with the server error message.
     */
    public Observer<NetworkResponseData> requestOtpObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponseData) {
            if (networkResponseData == null)
                return;

            Log.INSTANCE.e(TAG, "requestOtpObserver");
            progressBarLayout.setVisibility(View.GONE);

            if (networkResponseData.success) {
                // With an email identifier, the OTP goes to the typed number and picked code. With
                // a phone identifier, it goes to the identifier itself.
                if(checkMailOrPhone.contains("@")) {
                    viewModel.postOtpData(CommonUtility.getTrimmedText(numberInput), countryCodeButton.getText().toString().substring(1), 1);
                } else {
                    // Drops the code's first character, so "+44" becomes "44". A null code falls
                    // back to "91".
                    viewModel.postOtpData(checkMailOrPhone, countryCode == null ? "91" : countryCode.substring(1), 1);
                }
            } else {
                CommonUtility.showCompleteToast(networkResponseData.errorMessage);
            }
        }
    };

    /**
     * Hides the overlay for every emission, including null. A toast is shown only for a non-null
     * message.
     */
    public Observer<String> errorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String s) {

            progressBarLayout.setVisibility(View.GONE);
            if (s != null) {
                CommonUtility.showCompleteToast(s);
            }
        }
    };

    public Observer<SignUpInfoData> signUpInfoObserver = new Observer<SignUpInfoData>() {
        @Override
        public void onChanged(@Nullable SignUpInfoData signUpInfoData) {

            Log.INSTANCE.e(TAG, "onChanged: " + signUpInfoData);
            // Only a non-null value hides the overlay.
            if (signUpInfoData != null) {

                progressBarLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        UserProfileViewModelFactory instance = UserProfileViewModelFactory.instance;
        // Scoped to requireActivity(), so this is the same view model the activity observes.
        viewModel = new ViewModelProvider(requireActivity(),instance).get(SimpleSignUpViewModel.class);

        // Removing each observer before observing again keeps LiveData from rejecting the same
        // observer object when onActivityCreated runs again with a new view lifecycle owner.
        viewModel.signUpErrorMessage.removeObserver(errorObserver);
        viewModel.signUpErrorMessage.observe(getViewLifecycleOwner(), errorObserver);

        viewModel.signUpInfo.removeObserver(signUpInfoObserver);
        viewModel.signUpInfo.observe(getViewLifecycleOwner(), signUpInfoObserver);

        viewModel.userSignUpData.removeObserver(userSignUpObserver);
        viewModel.userSignUpData.observe(getViewLifecycleOwner(), userSignUpObserver);

        viewModel.requestOtpResult.removeObserver(requestOtpObserver);
        viewModel.requestOtpResult.observe(getViewLifecycleOwner(), requestOtpObserver);


    }

    /**
     * Stores the activity early, because onCreateView reads it before onActivityCreated assigns it
     * again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public static final int defaultIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first. Saved state, when present, overrides them.
        if (getArguments() != null) {
            checkMailOrPhone = getArguments().getString(CHECK_MAIL_OR_PHONE_DATA);
            countryCode = getArguments().getString(COUNTRY_CODE);
        }
        if (savedInstanceState != null) {
            // The default keeps the argument value when the saved bundle lacks the key.
            checkMailOrPhone = savedInstanceState.getString(CHECK_MAIL_OR_PHONE_DATA, checkMailOrPhone);
            countryCode = savedInstanceState.getString(COUNTRY_CODE, countryCode);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alternate_signup, container, false);
        if (activity != null) {
            // ADJUST_PAN pans the window so the focused field stays visible, rather than resizing
            // the layout.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        unbinder = ButterKnife.bind(this, view);

        signupLayout.setVisibility(View.VISIBLE);

        // An email identifier shows number entry and hides email entry; a phone identifier does
        // the reverse. A phone identifier is shown as "code-number", so "+91" and "12345" display
        // as "+91-12345".
        if(isEmailInput(checkMailOrPhone)) {
            imagePhoneOrMail.setImageResource(R.drawable.ic_reminder_24x24);
            emailViewLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);
            userName.setText(checkMailOrPhone);
            subtitle.setText(getString(R.string.mobile_view));
        } else {
            imagePhoneOrMail.setImageResource(R.drawable.ic_mobile);
            emailViewLayout.setVisibility(View.VISIBLE);
            numberLayout.setVisibility(View.GONE);
            userName.setText(String.format("%s-%s", countryCode, checkMailOrPhone));
            subtitle.setText(getString(R.string.email_view));
        }

        // Each of the three watchers re-runs updateSignUpButton after every edit.
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignUpButton();
            }
        });
        emailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignUpButton();
            }
        });


        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignUpButton();
            }
        });

        // Click handling for these layouts lives in listener classes that are given this fragment.
        nameViewLayout.setOnClickListener(new SimpleSignUpLoginClickListener(this));
        emailViewLayout.setOnClickListener(new SimpleSignUpEmailClickListener(this));

        countryCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    CommonUtility.hideKeyboard(getActivity());
                }
                // Request code 101 is the one onActivityResult checks for.
                startActivityForResult(CountryPickerActivity.Companion.createIntent(getContext()), 101);
                savePropertyForMetrics(METRIC_SIMPLE_KEY, CommonUtility.buildInputMap(null,"isd toggle"));
            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the button, since restored text or checkbox state may have changed since
        // the last check.
        updateSignUpButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, hence the null check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    static final String METRIC_SIMPLE_KEY = "New SignUp";

    @OnClick(R.id.agreeTermsView)
    public void onAgreeTermsViewClicked() {
        updateSignUpButton();
        // The keyboard is hidden only when both name and email fields hold text.
        if (!TextUtils.isEmpty(nameView.getText()) && !TextUtils.isEmpty(emailView.getText())) {
            if (activity != null) {
                CommonUtility.hideKeyboard(activity);
            }
        }
    }

    @OnClick(R.id.signUpButton)
    public void onSignUpButtonClicked() {

        savePropertyForMetrics(METRIC_SIMPLE_KEY, CommonUtility.buildInputMap(null,"registration submit"));
        Editable nameV = nameView.getText();
        if (nameV == null || nameV.toString().trim().length() == 0
                ) {

            nameViewLayout.setError(getString(R.string.error_field_required));
            nameView.requestFocus();
            return;
        } else {
            nameViewLayout.setError("");
        }

        if (!isEmailInput(checkMailOrPhone)) {

            Editable emailV = emailView.getText();
            if (emailV == null || emailV.toString().trim().length() == 0
                    ) {

                emailViewLayout.setError(getString(R.string.error_field_required));
                emailView.requestFocus();
                return;
            }

            if (!CommonUtility.isValidEmail(emailV.toString())) {
                emailViewLayout.setError(getString(R.string.error_invalid_email));
                emailView.requestFocus();
                return;
            } else {
                emailViewLayout.setError("");
            }
        }
        if (activity != null) {
            CommonUtility.hideKeyboard(activity);
        }

        if (!agreeTermsView.isChecked()) {
            AppHelpers.showToast(R.string.terms_amp_conditions_error, Toast.LENGTH_LONG);


            return;
        }

        if (!isEmailInput(checkMailOrPhone)) {
            // Phone mode: the identifier is the number, and the last argument is true here but
            // false in the email branch.
            viewModel.postUserSignUp(AppHelpers.getTrimmedText(nameView), checkMailOrPhone, AppHelpers.getTrimmedText(emailView), countryCode, true);
            progressBarLayout.setVisibility(View.VISIBLE);

            progressBarLayout.setVisibility(View.VISIBLE);
            viewModel.submitSimpleSignUp(checkMailOrPhone, countryCode, emailView.getText().toString().trim(), null);
        } else {
            // Email mode passes the full button text (for example "+91") to postUserSignUp, but
            // strips the first character ("91") for submitSimpleSignUp.
            viewModel.postUserSignUp(AppHelpers.getTrimmedText(nameView), numberInput.getText().toString(), checkMailOrPhone, countryCodeButton.getText().toString(), false);
            progressBarLayout.setVisibility(View.VISIBLE);
            viewModel.submitSimpleSignUp(CommonUtility.getTrimmedText(numberInput), countryCodeButton.getText().toString().substring(1), checkMailOrPhone, null);
        }
    }

    /**
     * Bound to the terms text and also to a second view given by a numeric id.
     */
    @OnClick({R.id.termsConditions, 2131364928})
    public void onTermsClicked() {
        if (activity != null) {
            // Opens the terms page in a custom tab, but only while an activity is attached.
            CustomTabHelper.openCustomTab("https://signup-app.example/terms-and-conditions/", activity);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.INSTANCE.e(TAG, "onViewCreated");
        updateSignUpButton();
        View.OnFocusChangeListener focusChangeListener;

        // Phone mode focuses the name field. Email mode first shows any saved picked code, then
        // focuses the number if a name is already present and the name field otherwise.
        if (!isEmailInput(checkMailOrPhone)) {
            CommonUtility.requestFocusAndShowKeyboard(getActivity(),nameView);
        } else {
            if (!TextUtils.isEmpty(countryCode)) {
                countryCodeButton.setText(countryCode);
            }


            if (!TextUtils.isEmpty(nameView.getText())) {
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), numberInput);
            } else {
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), nameView);
            }
        }


        focusChangeListener = new SimpleSignUpPhoneFocusListener(this);
        numberInput.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.INSTANCE.e(TAG, "onSaveInstanceState");
        // The country code is saved for both inputs; for email input it is the picked code.
        if (checkMailOrPhone.contains("@")) {
            outState.putString(COUNTRY_CODE, countryCode);
            outState.putString(CHECK_MAIL_OR_PHONE_DATA, checkMailOrPhone);
        } else {
            outState.putString(COUNTRY_CODE, countryCode);
            outState.putString(CHECK_MAIL_OR_PHONE_DATA, checkMailOrPhone);
        }

    }



    //updated country code and set to textview
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.INSTANCE.e(TAG,"Activity result " + requestCode + " +" + resultCode + " " + data);
        // Cancelled or failed picker results are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 101:
                // Only the picker request (101) is handled. The picked code updates both the field
                // saved in state and the button text that the email flow sends.
                countryCode = data.getStringExtra(COUNTRY_CODE);
                countryCodeButton.setText(countryCode);
        }


    }
}
