/*
 * Picks which app shortcut set to show from the flat manager's active flat, checking in order:
 * business society type, then preapproval "0", then UI config restrict "1", and otherwise all
 * shortcuts.
 */
package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.AppShortCutUtils;
import com.selrivo.user.utilities.CommonUtility;

/**
 * Refresh the app shortcuts based on the obtained flat data
 */
public final class FlatShortcutRefreshTask implements Runnable {

    public final FlatManager flatManager;

    public FlatShortcutRefreshTask(FlatManager flatManager) {
        this.flatManager = flatManager;
    }

    @Override
    public void run() {
        // A missing active flat or a flat ID of "-1" skips the shortcut choice and goes to the
        // reset branch.
        if (flatManager.activeFlat != null && !"-1".equals(flatManager.activeFlat.getFlatId())) {
            if ("BUSINESS".equals(flatManager.activeFlat.getSocietyType())) {
                AppShortCutUtils.updateShortcutsVisitorDelivery();
            } else if (flatManager.activeFlat.getPreapproval() != null && "0".equals(flatManager.activeFlat.getPreapproval())) {
                AppShortCutUtils.updateShortcutsVisitorAlert();
            } else if (flatManager.activeFlat.getUiConfigRestrict() != null && "1".equals(flatManager.activeFlat.getUiConfigRestrict())) {
                AppShortCutUtils.updateShortcutsVisitorCabAlert();
            } else {
                AppShortCutUtils.updateShortcutsAll();
            }
        } else {
            // The shared reset task is queued on the business executor rather than run inline, so
            // it runs whenever that executor schedules it.
            flatManager.businessExecutor.execute(ShortcutResetTask.instance);
        }
    }
}
