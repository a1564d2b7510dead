/*
 * Runs the sign-up flow for an identifier (an email address or a phone number) that arrives in the
 * launching intent. It gets a SimpleSignUpViewModel that is scoped to this activity, so its
 * fragments share it, and registers observer objects built with this activity on the model's
 * LiveData. showCurrentStep shows the step selected by currentFragment: 0 is the sign-up form, 1
 * is OTP verification, and 2 returns to SplashActivity. The step index and otpData survive
 * recreation through the saved-state bundle, and a null otpData always sends the flow back to step
 * 0.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.lib.BasicActivity;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignUpInfoData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignupOtpData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SimpleSignUpViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserSignUpData;

import app.profile.ui.listeners.SimpleSignUpSplashObserver;
import app.profile.ui.listeners.SimpleSignUpTransitionObserver;
import app.profile.ui.listeners.SimpleSignUpUserDataObserver;
import app.profile.ui.listeners.SimpleSignUpViewEffectObserver;

/**
 * Activity to handle Signup Flow
 */
public class SimpleSignUpActivity extends BasicActivity {

    /**
     * Step index read by showCurrentStep. It is restored from "currFrag" and reset to 0 whenever
     * otpData is null.
     */
    public int currentFragment = 0;

    /**
     * The "data" extra from the intent. Containing "@" marks it as an email, and anything else is
     * treated as a phone number. Step 0 calls contains on it, so it must not be null there.
     */
    public String userInput;
    /**
     * Read only for phone input. For an email identifier it stays null.
     */
    public String countryCode;
    /**
     * Restored from "mData". While it is null, showCurrentStep ignores currentFragment and shows
     * step 0.
     */
    public SignupOtpData otpData;

    public SimpleSignUpViewModel viewModel;
    /**
     * Step 1 builds the OTP screen from this value. If it is null, that step adds no fragment at
     * all.
     */
    public UserSignUpData userSignUpData;

    public SimpleSignUpActivity() {

    }

    /**
     * Built in a field initializer so it can take this activity. onCreate later registers it on
     * viewModel.signUpInfo.
     */
    public final Observer<SignUpInfoData> signUpInfoObserver = new SimpleSignUpSplashObserver(this);

    static {
        // Runs once when the class loads. It lets AppCompat load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored before showCurrentStep runs, so a recreated activity reopens the step
        // it was on.
        if (savedInstanceState != null) {
            currentFragment = savedInstanceState.getInt("currFrag");
            otpData = savedInstanceState.getParcelable("mData");
        }

        Intent intent = getIntent();
        userInput = intent.getStringExtra("data");

        if(userInput != null && !userInput.contains("@")) {
            countryCode = intent.getStringExtra("countryCode");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        UserProfileViewModelFactory instance = UserProfileViewModelFactory.instance;
        // The provider is scoped to this activity, so SimpleSignUpFragment, which asks with
        // requireActivity(), gets this same instance.
        viewModel = new ViewModelProvider(this,instance).get(SimpleSignUpViewModel.class);

        //add observers request lifecycle
        getLifecycle().addObserver(viewModel);

        // add listeners to view models
        viewModel.userSignUpData.observe(this, new SimpleSignUpUserDataObserver(this));

        // live data listener for otp
        viewModel.otpData.observe(this, new SimpleSignUpTransitionObserver(this));

        // observers for view actions
        viewModel.viewEffect.observe(this, new SimpleSignUpViewEffectObserver(this));

        // information about a user return during the sign up request
        viewModel.signUpInfo.observe(this, signUpInfoObserver);

        // add frag based on current frag value
        showCurrentStep();
    }

    /**
     * Adds the fragment or starts the activity for the current step. With otpData null and
     * currentFragment 1, the switch still runs case 0.
     */
    public final void showCurrentStep() {
        if(otpData == null) {
            currentFragment = 0;
        }

        switch (currentFragment) {
            case 0: {
                Fragment simpleSignUpFragment = null;
                // Both branches pass the identifier under the key SimpleSignUpFragment reads in
                // onCreate. Only the phone branch adds COUNTRY_CODE.
                if (userInput.contains("@")) {
                    simpleSignUpFragment = new SimpleSignUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CHECK_MAIL_OR_PHONE_DATA", userInput);
                    simpleSignUpFragment.setArguments(bundle);
                } else {
                    simpleSignUpFragment = new SimpleSignUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CHECK_MAIL_OR_PHONE_DATA", userInput);
                    bundle.putString("COUNTRY_CODE", countryCode);
                    simpleSignUpFragment.setArguments(bundle);
                }
                addFragment(simpleSignUpFragment, "SimpleSignUpFragment", true, false);
                break;
            }

            case 1: {
                // Clears any earlier SMS code before a new verification screen appears.
                viewModel.smsCode.setValue("");
                if (userSignUpData != null) {
                    Fragment fragment = new VerifySignUpOtpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("number", userSignUpData.getMobileNumber());
                    bundle.putString("countryCode", userSignUpData.getCountryCode());
                    bundle.putString("name", userSignUpData.getName());
                    bundle.putString("email", userSignUpData.getEmail());
                    bundle.putString("parent", "SimpleSignUpActivity");
                    bundle.putBoolean("isMobileFirst", userSignUpData.isMobileFirst());
                    fragment.setArguments(bundle);
                    addFragment(fragment, "VerifyOtpFragment", true, true);
                }
                break;
            }

            case 2: {
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing SplashActivity
                // in the task, and finish() removes this one as well.
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                break;
            }
        }
    }

    /**
     * Saves under the same keys onCreate reads back. otpData goes in as a Parcelable.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currFrag", currentFragment);
        outState.putParcelable("mData", otpData);
    }
}
