/*
 * Closes the terms dialog without recording agreement, so none of the fragment's view models get
 * an update.
 */
package flats.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment;

public final class AgreeToTermsCloseClickListener implements View.OnClickListener {

    public final AgreeToTermsFragment fragment;

    public AgreeToTermsCloseClickListener(AgreeToTermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
