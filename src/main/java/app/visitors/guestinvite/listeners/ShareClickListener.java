package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class ShareClickListener implements View.OnClickListener {
    public final GuestInviteActivity activity;

    public ShareClickListener(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteActivity activity = this.activity;
        CommonUtility.hideKeyboard(activity);
        // Disabled so repeat taps cannot ask for a second confirmation. Nothing in this listener re-enables
        // the button.
        activity.binding.submitButton.setClickable(false);
        activity.viewModel.postSendInviteData(activity.contactsList, true);
    }
}
