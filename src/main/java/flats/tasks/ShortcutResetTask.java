/*
 * Clears the app's launcher shortcuts on Android 7.1 (API 25) and newer by removing every dynamic
 * shortcut and disabling each pinned one, because an app can disable pinned shortcuts but not
 * remove them. The task holds no state, so one shared instance serves every caller.
 */
package flats.tasks;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Resets custom application shortcuts
 */
public final class ShortcutResetTask implements Runnable {

    public static final ShortcutResetTask instance = new ShortcutResetTask();

    @Override
    public void run() {
        // ShortcutManager exists only from N_MR1 onward, so older devices skip the task entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            final ShortcutManager shortcutManager =
                AppController.getAppContext().getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return;
            }
            // Failures from the shortcut calls are logged at debug level and then ignored, so the
            // reset is best effort and never throws to the caller.
            try {
                shortcutManager.removeAllDynamicShortcuts();
                List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
                if (pinnedShortcuts != null && !pinnedShortcuts.isEmpty()) {
                    // disableShortcuts takes IDs, so the pinned list is first mapped to their
                    // shortcut IDs.
                    List<String> shortcutIds = new ArrayList<>();
                    for (ShortcutInfo shortcut : pinnedShortcuts) {
                        shortcutIds.add(shortcut.getId());
                    }
                    shortcutManager.disableShortcuts(shortcutIds);
                }

            } catch (IllegalStateException ex) {
                Log.instance.d("AppShortCutUtils", ex.getMessage(), ex);
            } catch (IllegalArgumentException ex) {
                Log.instance.d("AppShortCutUtils", ex.getMessage(), ex);
            }
        }
    }

}
