/*
 * Dismisses the terms dialog and does nothing else, leaving every view model of the fragment
 * unchanged.
 */
package flats.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment;

public final class AgreeToTermsDismissClickListener implements View.OnClickListener {

    public final AgreeToTermsFragment fragment;

    public AgreeToTermsDismissClickListener(AgreeToTermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
