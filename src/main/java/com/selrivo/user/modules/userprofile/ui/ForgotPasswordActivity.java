/*
 * Hosts the forgot-password flow and picks which screen to show from two values, currentFragment
 * and forgotPwdData, which it keeps across recreation through saved state. onCreate restores those
 * values, gets the activity-scoped ForgotPasswordViewModel, and registers observers on the view
 * model's forgotPwdData and passwordText before calling showFragment. Step 0 shows the entry form
 * and step 1 shows OTP verification with the data parcel. Steps 3 and 4 go back to the splash
 * screen and close this activity.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.lib.BasicActivity;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPasswordViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPwdData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.logging.Log;

import app.profile.ui.listeners.ForgotPasswordErrorObserver;
import app.profile.ui.listeners.ForgotPasswordTransitionObserver;

public class ForgotPasswordActivity extends BasicActivity {

    public static final int defaultFlag = 0b00000000;
    public ForgotPwdData forgotPwdData;
    public ForgotPasswordViewModel viewModel;
    /**
     * Step index read by showFragment: 0 is the entry form, 1 the OTP screen, 3 or 4 leave to
     * splash. Any other value, such as 2, matches no case and shows nothing.
     */
    public int currentFragment = 0;

    static {
        // Runs once when the class loads, so the setting is in place before any instance inflates
        // its layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final void showFragment() {
        // With no data, or data with an empty number (for example after a restore where mData was
        // null), the flow falls back to step 0 with fresh data even if a later step was saved.
        if(forgotPwdData == null || TextUtils.isEmpty(forgotPwdData.getNumber())) {
            forgotPwdData = new ForgotPwdData(null,null,0,null, null,true);
            currentFragment = 0;
        }
        Log.logger.debug("ForgotPasswordActivity", "setFrag: "+forgotPwdData+" "+ currentFragment);
        switch (currentFragment) {
            case 0:
                String startIdentifier = forgotPwdData.getNumber();
                ForgotPasswordFragment fragment = new ForgotPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("mobile", startIdentifier);
                fragment.setArguments(bundle);
                replaceFragment(fragment,"ForgotPasswordFragment", true, false);
                break;

            case 1:
                // Clears any earlier SMS value before the new OTP screen starts, so it does not
                // pick up a code from a previous attempt.
                viewModel.smsContent.setValue("");
                ForgotPwdData forgotPwdData1 = this.forgotPwdData;
                VerifySignInOtpFragment verifySignInOtpFragment = new VerifySignInOtpFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("data",forgotPwdData1);
                verifySignInOtpFragment.setArguments(bundle1);
                replaceFragment(verifySignInOtpFragment,"VerifySignUpOtpFragment", true, true);
                break;

            case 3:
            case 4:
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                // If splash is already in the task, the activities above it are cleared. finish()
                // removes this activity in either case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before showFragment runs, so a recreated activity reopens the saved step and
        // not step 0.
        if (savedInstanceState != null) {
            currentFragment = savedInstanceState.getInt("currFrag");
            forgotPwdData = savedInstanceState.getParcelable("mData");
        }
        viewModel = new ViewModelProvider(this,
                UserProfileViewModelFactory.instance)
                .get(ForgotPasswordViewModel.class);
        // Lets the view model receive this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);

        viewModel.forgotPwdData.observe(this, new ForgotPasswordTransitionObserver(this));
        viewModel.passwordText.observe(this,new ForgotPasswordErrorObserver(this));
        // Runs on every create, including after rotation, so the current step's fragment is added
        // again each time.
        showFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putInt("currFrag", currentFragment);
        outState.putParcelable("mData", forgotPwdData);
    }

}
