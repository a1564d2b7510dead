/*
 * Click handler that dismisses the welcome popup by calling the fragment's popBackStack.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.WelcomePopupFragment;

public final class WelcomePopupCloseClick implements View.OnClickListener {
    public final WelcomePopupFragment fragment;

    public WelcomePopupCloseClick(WelcomePopupFragment welcomePopupFragment) {
        this.fragment = welcomePopupFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.popBackStack();
    }
}
