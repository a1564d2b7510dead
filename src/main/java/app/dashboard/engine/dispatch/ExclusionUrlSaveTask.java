/*
 * Writes fetched exclusion URLs to preferences along with an expiry timestamp. When the event
 * carries no URLs it stores null instead, and the expiry key is left untouched in that case.
 */
package app.dashboard.engine.dispatch;

import android.content.SharedPreferences;

import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.modules.dashboard.events.IExclusionUrlEngineSuccessEvent;

/** Persists exclusion URLs together with an expiry one day ahead. */
public final class ExclusionUrlSaveTask implements Runnable {
    public final IExclusionUrlEngineSuccessEvent event;

    public ExclusionUrlSaveTask(IExclusionUrlEngineSuccessEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        IExclusionUrlEngineSuccessEvent carouselDataEvent = event;
        SavePref savePref = new SavePref();
        if (carouselDataEvent.getExclusionUrls()!= null) {
            // The expiry is 24 hours ahead in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000,
            // added to the current time.
            long expiriyTime = System.currentTimeMillis() + 1000L * 60 * 60 * 24;
            savePref.setExclusionUrls(carouselDataEvent.getExclusionUrls());
            SharedPreferences.Editor editor = savePref.prefs.edit();
            if (expiriyTime == -1) {
                editor.remove("EXCLUSION_URLS_EXPIRY");
            } else {
                editor.putLong("EXCLUSION_URLS_EXPIRY", expiriyTime);
            }
            // commit writes synchronously on this thread before returning.
            editor.commit();
        }
        else {
            savePref.setExclusionUrls(null);
        }
    }
}
