package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Synchronize all the locally saved network data to server.
 */
public final class FlatNetworkSyncTask implements Runnable {
    public final FlatManager flatManager;

    public FlatNetworkSyncTask(final FlatManager flatManager) {
        this.flatManager = flatManager;
    }

    @Override
    public void run() {
        // Only triggers the upload; dbController decides what is sent. It runs on whichever thread
        // executes this task.
        flatManager.flatDbController.syncNetworkLogToRemote();
    }
}
