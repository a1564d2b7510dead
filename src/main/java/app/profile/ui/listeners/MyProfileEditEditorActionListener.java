/*
 * Watches editor actions on a field of MyProfileEditFragment and disables the email view when the
 * user moves on from a mobile number that differs from the saved one.
 */
package app.profile.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.userprofile.ui.MyProfileEditFragment;

import java.util.Objects;

public final class MyProfileEditEditorActionListener implements TextView.OnEditorActionListener {
    public final MyProfileEditFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        MyProfileEditFragment myProfileEditFragment = this.fragment;
        Objects.requireNonNull(myProfileEditFragment);
        // 5 is the IME "next" action; react only when the mobile number was edited
        if (i == 5 && !AppController.getInstance().userProfile.getuMobile().equals(myProfileEditFragment.savedMobile)) {
            // equals is called on the profile's mobile, so that value must be non-null here.
            myProfileEditFragment.disableEmailView();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

    public MyProfileEditEditorActionListener(MyProfileEditFragment myProfileEditFragment) {
        this.fragment = myProfileEditFragment;
    }
}
