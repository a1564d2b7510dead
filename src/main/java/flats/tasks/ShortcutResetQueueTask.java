package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Posts a reset of the app shortcuts onto the flat manager's executor.
 */
public final class ShortcutResetQueueTask implements Runnable {
    public final FlatManager flatManager;

    public ShortcutResetQueueTask(final FlatManager flatManager) {
        this.flatManager = flatManager;
    }

    @Override
    public void run() {
        // Does no work itself; it queues the shared reset task, so the shortcuts are reset on
        // businessExecutor.
        flatManager.businessExecutor.execute(ShortcutResetTask.instance);
    }
}
