/*
 * Stores the given click time under last_rate_now_clicked, the same key MaybeCountTask sets, but
 * does not update the in-memory app config.
 */
package app.background.tasks;

import com.selrivo.user.common.preferences.SavePref;
import app.text.AppHelpers;

public final class RatingSubmittedEvent implements Runnable {
    public final long clickedTime;

    public RatingSubmittedEvent(long clickedTime) {
        this.clickedTime = clickedTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long clickedTime = this.clickedTime;
        AppHelpers.putLongPreference(new SavePref().sharedPreferences, "last_rate_now_clicked", clickedTime);
    }
}
