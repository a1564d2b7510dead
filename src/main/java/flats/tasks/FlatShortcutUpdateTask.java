/*
 * Chooses the app shortcut set for the flat manager's active flat with the same ordered checks as
 * the refresh task: business society type first, preapproval "0" second, UI config restrict "1"
 * third, and all shortcuts otherwise.
 */
package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.AppShortCutUtils;
import com.selrivo.user.utilities.CommonUtility;

/**
 * Updates the app shortcuts to show associated with the obtained value of flat.
 */
public final class FlatShortcutUpdateTask implements Runnable {

    public final FlatManager flatManager;

    public FlatShortcutUpdateTask(FlatManager flatManager) {
        this.flatManager = flatManager;
    }

    @Override
    public void run() {
        // Only a present active flat whose ID is not "-1" gets a shortcut set; every other case
        // resets the shortcuts.
        if (flatManager.activeFlat != null && !"-1".equals(flatManager.activeFlat.getFlatId())) {
            if ("BUSINESS".equals(flatManager.activeFlat.getSocietyType())) {
                AppShortCutUtils.updateShortcutsVisitorDelivery();
            } else if (flatManager.activeFlat.getPreapproval() != null && "0".equals(flatManager.activeFlat.getPreapproval())) {
                AppShortCutUtils.updateShortcutsVisitorAlert();
            } else if (flatManager.activeFlat.getUiConfigRestrict() != null && "1".equals(flatManager.activeFlat
                    .getUiConfigRestrict())) {
                AppShortCutUtils.updateShortcutsVisitorCabAlert();
            } else {
                AppShortCutUtils.updateShortcutsAll();
            }
        } else {
            // The reset is handed to the business executor, so it does not complete before this
            // method returns.
            flatManager.businessExecutor.execute(ShortcutResetTask.instance);
        }
    }
}
