/*
 * Copies society, flat and city identifiers from a Flat, plus the signed-in user's id, into
 * Firebase user properties. Every value except the society name also goes to the ad SDK. Each
 * value is written only when non-null, so a missing field leaves any earlier value unchanged.
 */
package app.startup;

import com.selrivo.adsdk.SelrivoAdSdk;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.flats.entity.Flat;

import java.util.Objects;

public final class SocietyAnalyticsPropertiesTask implements Runnable {
    public final AppController controller;
    public final Flat flat;
    public SocietyAnalyticsPropertiesTask(AppController controller, Flat flat) { this.controller = controller; this.flat = flat; }
    @Override public void run() {
        AppController c = controller; Flat flat = this.flat;
        Objects.requireNonNull(c);
        // The flat and the controller's firebaseAnalytics are both used without null checks, so
        // both must be set before this runs.
        String societyname = flat.getSocietyName();
        if (societyname != null) {
            c.firebaseAnalytics.setUserProperty("Society", societyname);
        }
        String societyid = flat.getSocietyid();
        if (societyid != null) {
            c.firebaseAnalytics.setUserProperty("society_id", societyid);
            SelrivoAdSdk.INSTANCE.addProperty(c, "society_id", societyid);
        }
        String flatid = flat.getFlatId();
        if (flatid != null) {
            // The two sinks use different keys for the same value: flat_id vs flatid, city_id vs
            // cityId, and u_id vs userid.
            c.firebaseAnalytics.setUserProperty("flat_id", flatid);
            SelrivoAdSdk.INSTANCE.addProperty(c, "flatid", flatid);
        }
        String cityid = flat.getCityId();
        if (cityid != null) {
            c.firebaseAnalytics.setUserProperty("city_id", cityid);
            SelrivoAdSdk.INSTANCE.addProperty(c, "cityId", cityid);
        }
        if (c.userProfile != null && c.userProfile.getUserid() != null) {
            c.firebaseAnalytics.setUserProperty("u_id", c.userProfile.getUserid());
            SelrivoAdSdk.INSTANCE.addProperty(c, "userid", c.userProfile.getUserid());
        }
    }
}
