package app.profile.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.selrivo.user.common.ui.CustomTabHelper;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordFragment;

public final class ForgotPasswordTermsClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.activity;
        // While the fragment's activity is null the click does nothing. Otherwise the terms page
        // opens in a custom tab.
        if (activity != null) {
            CustomTabHelper.openCustomTab("https://acme.example/terms-and-conditions/", activity);
        }
    }

    public ForgotPasswordTermsClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }
}
