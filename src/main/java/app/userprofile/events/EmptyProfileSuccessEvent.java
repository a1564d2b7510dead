/*
 * Shared profile success event that carries no data: getProfileData always returns null, so
 * receivers get a success result with a null profile.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.ProfileData;
import com.selrivo.user.modules.userprofile.events.engine.IGetProfileSuccessEngineEvent;

public final class EmptyProfileSuccessEvent implements IGetProfileSuccessEngineEvent {
    public static final EmptyProfileSuccessEvent instance = new EmptyProfileSuccessEvent();

    @Override
    public final ProfileData getProfileData() {
        return null;
    }
}
