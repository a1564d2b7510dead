package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

import java.util.List;

/**
 * Event bus event of the user-profile manager with the signed-in user's profile, flats, active flat
 * and overlay, read by the app controller, the splash and the flat screens.
 */
public interface IUserInfoEvent {
    Overlay getOverlay();

    UserProfile getUserProfile();

    List<Flat> getFlats();

    Flat getActiveFlat();

    String userInfo();

    List<NonMGFlat> getNoMGFlats();
}
