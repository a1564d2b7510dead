/*
 * Runnable that writes a fixed log line and then gives its stored profile to
 * FlatManager.instance.onUserProfileUpdated.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.logging.Log;

public final class ProfileFlatSyncTask implements Runnable {
    public final UserProfile profile;

    public ProfileFlatSyncTask(UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void run() {
        // The tag and text are fixed strings and carry no profile data.
        Log.instance.log("PersonalEditViewModel", "updateUserProfile ");
        FlatManager.instance.onUserProfileUpdated(profile);
    }
}
