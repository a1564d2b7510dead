/*
 * A bundle that carries a user profile, the active flat, the list of flats, a user info string and
 * a list of NonMGFlat entries to splash observers. The constructor fills every field except
 * nonMGFlats, which stays null until assigned directly. Every field is public and mutable, and the
 * lists are stored by reference, with no copy.
 */
package com.selrivo.user.modules.shared.viewmodels;

import androidx.annotation.NonNull;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

import java.util.List;

public class UserInfoLiveData {
    public UserProfile userProfile;
    public Flat activeFlat;
    public List<Flat> flats;
    public List<NonMGFlat> nonMGFlats;
    public String userInfo;

    public UserInfoLiveData(UserProfile userProfile, Flat activeFlat, List<Flat> flats, String userInfo) {
        this.userProfile = userProfile;
        this.activeFlat = activeFlat;
        this.flats = flats;
        this.userInfo = userInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Each field uses its own toString, so a long flats list makes a long log line. Null
        // fields print as null.
        return "UserInfoLiveData{" +
                "userProfile=" + userProfile +
                ", activeFlat=" + activeFlat +
                ", flats=" + flats +
                ", nonMGFlat=" + nonMGFlats +
                ", userInfo=" + userInfo +
                '}';
    }
}
