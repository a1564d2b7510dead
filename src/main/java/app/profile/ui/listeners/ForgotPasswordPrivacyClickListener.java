package app.profile.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.selrivo.user.common.ui.CustomTabHelper;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordFragment;

public final class ForgotPasswordPrivacyClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.activity;
        // The click is ignored while the fragment's activity is null. Otherwise the privacy page opens in a
        // custom tab.
        if (activity != null) {
            CustomTabHelper.openCustomTab("https://acme.example/privacy-policy/", activity);
        }
    }

    public ForgotPasswordPrivacyClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }
}
