package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import java.util.ArrayList;
import java.util.List;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IUserHasNoAccessEvent {
    ArrayList<Flat> getFlats();
    Flat getActiveFlat();
    String getUserInfo();
    boolean hasAccess();
    List<NonMGFlat> getNoMGFlats();
}
