/*
 * Resets maybeCount once it reaches 2. Both the saved preference and the in-memory appConfig field
 * are set to 0, so the two stay in step.
 */
package app.tasks;

import android.content.SharedPreferences;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.preferences.SavePref;

public final class MaybeCountResetTask implements Runnable {

    public static final MaybeCountResetTask instance = new MaybeCountResetTask();

    @Override
    public final void run() {
        // Example: a count of 0 or 1 is left alone, while 2 or more becomes 0.
        if (AppController.getInstance().appConfig.maybeCount >= 2) {
            SharedPreferences.Editor editor = new SavePref().sharedPreferences.edit();
            editor.putInt("maybeCount", 0);
            editor.commit();
            AppController.getInstance().appConfig.maybeCount = 0;
        }
    }
}
