/*
 * Entry screen of the forgot-password flow, where the user types either a phone number (with a
 * country code chosen on a picker screen) or an email address. Each input's text watcher enables
 * the recover button only when the input is valid. Pressing the button hands a ProfileStoreTask
 * with the value and country code to the view model's executor and shows a progress overlay. The
 * fragment shares the activity's ForgotPasswordViewModel. When userExistResponse reports an
 * existing user, it posts step-1 data to forgotPwdData. Otherwise it opens SimpleSignUpActivity
 * with the typed value. errorMessage hides the overlay and shows the text.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.userprofile.entity.UserExistResponse;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPasswordViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPwdData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.TestEnvironmentSelectionActivity;
import com.selrivo.user.utilities.logging.Log;

import app.profile.ui.listeners.ForgotPasswordTermsClickListener;
import app.profile.ui.listeners.ForgotPasswordPrivacyClickListener;
import app.userprofile.tasks.ProfileStoreTask;

public class ForgotPasswordFragment extends CommonBaseFragment {

    public static final int defaultFlag = 0b00000000;
    @BindView(R.id.countryCode)
    public TextView countryCode;
    @BindView(R.id.numberInput)
    public AppCompatEditText numberInput;

    @BindView(R.id.emailEditTest)
    public AppCompatEditText emailInput;

    @BindView(R.id.termViewfp)
    public TextView termViewfp;

    @BindView(R.id.dataLinkView)
    public TextView dataLinkView;

    @BindView(R.id.recoverPwdButton)
    public Button recoverPwdButton;

    @BindView(R.id.dividerPhone)
    public View dividerPhone;

    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;

    @BindView(R.id.changeEmailPhone)
    public TextView changeEmailPhone;

    @BindView(R.id.numberLayout)
    public LinearLayout numberLayout;

    @BindView(R.id.emailLayout)
    public LinearLayout emailLayout;

    @BindView(R.id.header_title2)
    public TextView title;

    /**
     * Holds either a phone number or an email. It is seeded from arguments or saved state and
     * overwritten only when the recover button is pressed, not on each keystroke.
     */
    public String mobile;

    /**
     * Country code text without its first character, or null when an email is submitted.
     */
    public String countryCodeValue;

    public Activity activity;

    public ForgotPasswordViewModel viewModel;

    /**
     * True while the email layout is shown. It starts true, so the first onCreateView call
     * switches the form to the number input.
     */
    public boolean isEmailMode = true;

    public final Observer<String> errorObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // Null values are ignored. A message hides the overlay shown by the button press.
            if(s!=null) {
                progressBarLayout.setVisibility(View.GONE);
                CommonUtility.showMessage(s);
            }
        }
    };

    public final Observer<UserExistResponse> userExistObserver = new Observer<UserExistResponse>() {
        @Override
        public void onChanged(@Nullable UserExistResponse userExistResponse) {
            Log.logger.debug("ForgotPasswordFragment", "userExistResponse: onChanged: ");
            if (userExistResponse != null) {
                progressBarLayout.setVisibility(View.GONE);
                // A null isUserExist counts as false, so the user goes to sign-up.
                if (Boolean.TRUE.equals(userExistResponse.isUserExist())) {
                    Log.logger.debug("ForgotPasswordFragment", "User Response  " + userExistResponse.getMessage() + " Exist " + userExistResponse.isUserExist());
                    // Step 1 tells the activity's showFragment to open OTP verification. The last
                    // flag is true when the number layout was visible.
                    viewModel.forgotPwdData.setValue(new ForgotPwdData(userExistResponse.getMobile(), userExistResponse.getEmail(), 1, null, null, numberLayout.getVisibility() == View.VISIBLE ? true : false));
                } else {
                   Intent intent = new Intent(activity, SimpleSignUpActivity.class);
                    // The extras follow whichever layout is visible. The country code is sent only
                    // with a phone number.
                    if(numberLayout.getVisibility()==View.VISIBLE) {
                        intent.putExtra("countryCode", countryCode.getText());
                        intent.putExtra("data",CommonUtility.getTrimmedText(numberInput));
                    } else {
                        intent.putExtra("data",CommonUtility.getTrimmedText(emailInput));
                    }
                    startActivity(intent);
                }
            }
        }
    };

    public final void showTitle(String type) {
       title.setText( AppController.getAppContext()
                    .getString(R.string.please_enter_title, type));

    }

    public final void showNumberInput() {
        numberLayout.setVisibility(View.VISIBLE);
        // Clearing the email matters because onRecoverPwdButtonClicked chooses phone mode only
        // when the email text is empty. Leftover text there would be submitted in its place.
        emailInput.getText().clear();
        emailLayout.setVisibility(View.GONE);
        changeEmailPhone.setText(getString(R.string.use_email));
        isEmailMode = false;
        // Guards the divider colour, because this method also runs from onCreateView.
        if(getActivity() != null) {
            dividerPhone.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.spec_red));
        }
        numberLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_mgred_no_fill_1dp, null));
        numberInput.requestFocus();
        showTitle(getString(R.string.mobile_number).toLowerCase());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Scoped to the activity, so this is the same instance the activity observes. The view
        // lifecycle owner drops these observers when the view is destroyed, which avoids duplicate
        // callbacks after the view is recreated.
        viewModel = new ViewModelProvider(requireActivity(), UserProfileViewModelFactory.instance).get(ForgotPasswordViewModel.class);
        viewModel.userExistResponse.observe(getViewLifecycleOwner(), userExistObserver);
        viewModel.errorMessage.observe(getViewLifecycleOwner(), errorObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.logger.debug("ForgotPasswordFragment", "Activity result " + requestCode + " +" + resultCode + " " + data);
        // A cancelled or failed pick leaves the current country code unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // 101 is the request code used by the countryCode click handler.
            case 101:
                if (data != null) {
                    countryCode.setText(data.getStringExtra("COUNTRY_CODE"));
                    numberInput.requestFocus();
                }
                break;
            default:
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments. A missing key yields "". mobile can hold an
        // email after a button press, and onCreateView then puts it into emailInput in email mode.
        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString("mobile", "");
        } else if (getArguments() != null) {
            mobile = getArguments().getString("mobile", "");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        ButterKnife.bind(this, view);
        // A fresh instance has isEmailMode set to true, so the form opens on the number input. The
        // mobile check at the end of this method may switch it back to email.
        if (isEmailMode) {
            showNumberInput();
        }

        changeEmailPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmailMode) {
                    showNumberInput();
                    postCustomMetricEvent("New SignUp",CommonUtility.buildInputMap(null,"use mobile"));
                } else {
                    numberInput.setImeOptions(6);
                    numberLayout.setVisibility(View.GONE);
                    numberInput.getText().clear();
                    emailLayout.setVisibility(View.VISIBLE);
                    changeEmailPhone.setText(getString(R.string.use_phone_number));
                    isEmailMode = true;
                    showTitle(getString(R.string.email_address));
                    emailInput.requestFocus();
                    postCustomMetricEvent("New SignUp",CommonUtility.buildInputMap(null,"use email"));
                }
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
                // The countryCode text must not be empty, because substring(1) on an empty string
                // throws. For example, "+91" becomes "91", and the check gets "+91" plus the
                // trimmed input.
                String countryCodeValueWithOutPlus = countryCode.getText().toString().substring(1);
                if (CommonUtility.isValidPhoneForCountry("+" + countryCodeValueWithOutPlus + s.toString().trim())) {
                    recoverPwdButton.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                    recoverPwdButton.setEnabled(true);
                } else {
                    recoverPwdButton.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
                    recoverPwdButton.setEnabled(false);
                }
            }
        });


        dataLinkView.setOnClickListener(new ForgotPasswordPrivacyClickListener(this));
        termViewfp.setOnClickListener(new ForgotPasswordTermsClickListener(this));
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Requires an "@" before the full email check is consulted.
                if (s.toString().contains("@") && CommonUtility.isValidEmail(s.toString())) {
                    recoverPwdButton.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                    recoverPwdButton.setEnabled(true);
                } else {
                    recoverPwdButton.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
                    recoverPwdButton.setEnabled(false);
                }
            }
        });

        countryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                hideKeyboard();

                // The result arrives in onActivityResult under request code 101.
                startActivityForResult(CountryPickerActivity.Companion.createIntent(getContext()), 101);
            }
        });
        // A value containing "@" is treated as an email, which restores the email layout. setText
        // also fires the field's watcher, so the button state matches the restored text.
        if (mobile != null && mobile.contains("@")) {
            numberLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
            changeEmailPhone.setText(getString(R.string.use_phone_number));
            isEmailMode = true;
            showTitle(getString(R.string.email_address));
            emailInput.setText(mobile);
        } else {
            numberInput.setText(mobile);
        }

        return view;
    }

    @OnClick(R.id.recoverPwdButton)
    public void onRecoverPwdButtonClicked() {
        postCustomMetricEvent("sign up", CommonUtility.buildPlaceStatusMap("request otp to log in", "log in", null));
       // Mode is decided by the email text, not the visible layout. Switching modes clears the
       // other field, so the two normally agree. For example, "+91" with "9876543210" submits
       // mobile "9876543210" and countryCodeValue "91".
       if(TextUtils.isEmpty(emailInput.getText())) {
           mobile = numberInput.getText().toString();
           countryCodeValue = countryCode.getText().toString().substring(1);
           postCustomMetricEvent("New SignUp",CommonUtility.buildInputMap("mobile",null));
       }
       else {
           mobile = emailInput.getText().toString() ;
           countryCodeValue =null;
           postCustomMetricEvent("New SignUp",CommonUtility.buildInputMap("email",null));
       }
        // The overlay stays up until one of the view model observers hides it.
        progressBarLayout.setVisibility(View.VISIBLE);
        BaseViewModel baseViewModel = viewModel;
        baseViewModel.getBusinessExecutor().execute(new ProfileStoreTask(mobile, countryCodeValue));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the last submitted or initial value, not the text currently typed, and onCreate
        // reads it back under the same key.
        outState.putString("mobile", mobile);

    }

    @OnClick(R.id.testEnvSelection)
    public void onTestEnvSelection() {
        startActivity(new Intent(AppController.getAppContext(), TestEnvironmentSelectionActivity.class));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.logger.debug("ForgotPasswordFragment", "onViewCreated");
        // Focus moves to the number field after every view creation, whichever mode is shown.
        numberInput.requestFocus();
    }
}
