/*
 * Profile success event that wraps the raw profile response and only takes the profile data out of
 * it when getProfileData is called.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.ProfileData;
import com.selrivo.user.modules.userprofile.entity.ProfileDataResponse;
import com.selrivo.user.modules.userprofile.events.engine.IGetProfileSuccessEngineEvent;

public final class ProfileFetchSuccessEvent implements IGetProfileSuccessEngineEvent {
    public final ProfileDataResponse profileObj;

    public ProfileFetchSuccessEvent(ProfileDataResponse profileDataResponse) {
        this.profileObj = profileDataResponse;
    }

    @Override
    public final ProfileData getProfileData() {
        ProfileDataResponse profileDataResponse = this.profileObj;
        // A null response gives a null profile here instead of throwing a NullPointerException on
        // the call below.
        if (profileDataResponse == null) {
            return null;
        }
        return profileDataResponse.getProfileData();
    }
}
