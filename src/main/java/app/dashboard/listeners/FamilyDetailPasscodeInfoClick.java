/*
 * Click handler that shows a popup anchored to the binding's passcode info view. The popup text is
 * read from the app-level context's resources rather than through the fragment, so the text lookup
 * does not go through the fragment's own context.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;

public final class FamilyDetailPasscodeInfoClick implements View.OnClickListener {
    public final FamilyDetailFragment fragment;

    public FamilyDetailPasscodeInfoClick(FamilyDetailFragment familyDetailFragment) {
        this.fragment = familyDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        FamilyDetailFragment familyDetailFragment = this.fragment;
        familyDetailFragment.showPopup(familyDetailFragment.getBinding().passcodeInfo, AppController.getAppContext().getResources().getString(R.string.selrivoPassCode_info));
    }
}
