/*
 * Maps an observed string onto ChooseCommunityActivity's progress display: a non-null message
 * shows progress with that text, and null hides it.
 */
package app.profile.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.userprofile.ui.ChooseCommunityActivity;

public final class ChooseCommunityErrorObserver implements Observer {
    public final ChooseCommunityActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChooseCommunityActivity chooseCommunityActivity = this.activity;
        // The cast assumes the observed data holds strings; any other type throws
        // ClassCastException.
        String message = (String) obj;
        if (message != null) {
            chooseCommunityActivity.showProgress(true, message);
        } else {
            chooseCommunityActivity.showProgress(false, (String) null);
        }
    }

    public ChooseCommunityErrorObserver(ChooseCommunityActivity chooseCommunityActivity) {
        this.activity = chooseCommunityActivity;
    }
}
