/*
 * Runnable that, when run, saves one flat's ecom opt status through the flat manager's database
 * controller; the flat ID and status are fixed at construction and never change.
 */
package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class EcomOptStatusSaveTask implements Runnable {
    public final String status;
    public final String flatId;
    public final FlatManager flatManager;

    public EcomOptStatusSaveTask(FlatManager flatManager, String flatId, String status) {
        this.flatManager = flatManager;
        this.status = status;
        this.flatId = flatId;
    }

    @Override
    public void run() {
        flatManager.flatDbController.saveFlatEcomOptStatus(flatId, status);
    }
}
