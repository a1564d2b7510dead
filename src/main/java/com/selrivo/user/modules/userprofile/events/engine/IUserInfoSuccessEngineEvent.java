/*
 * A successful user-info result carries the profile, the raw info string, the flats with the
 * active one, the NonMGFlat list, the overlay and an access flag.
 */
package com.selrivo.user.modules.userprofile.events.engine;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import java.util.ArrayList;
import java.util.List;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface IUserInfoSuccessEngineEvent {
    UserProfile getUserProfile();
    String getUserInfo();
    Flat getActiveFlat();
    ArrayList<Flat> getFlats();
    List<NonMGFlat> getNoMGFlats();
    Overlay getOverlay();
    boolean hasAccess();
}
