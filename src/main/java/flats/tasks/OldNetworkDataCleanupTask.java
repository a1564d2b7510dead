/*
 * Runnable that asks the flat manager's database controller to clear old network data; which
 * records count as old is decided there.
 */
package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Removes old network data
 */
public final class OldNetworkDataCleanupTask implements Runnable {
    public final FlatManager flatManager;

    public OldNetworkDataCleanupTask(FlatManager flatManager) {
        this.flatManager = flatManager;
    }

    @Override
    public void run() {
        flatManager.flatDbController.clearOldNetworkData();
    }
}
