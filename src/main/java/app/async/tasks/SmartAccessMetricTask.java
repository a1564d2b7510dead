/*
 * Reports a smart access metric for a flat. It builds a SmartAccessMetricRequest from the
 * signed-in user, the device id and the access type, and sends it through FlatManager's engine
 * only when the flat database says the stored status needs updating.
 */
package app.async.tasks;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;
import com.selrivo.user.modules.flats.manager.FlatManager;

public final class SmartAccessMetricTask implements Runnable {

    public final String flatId;
    public final int accessType;

    public SmartAccessMetricTask(String flatId, int accessType) {
        this.flatId = flatId;
        this.accessType = accessType;
    }

    @Override
    public final void run() {
        int accessType = this.accessType;
        AppController controller = AppController.getInstance();

        // Nothing is sent without a controller, a profile, a user id or a device id, since each of
        // them is needed to build the request.
        if (controller == null || (controller != null && controller.userProfile == null) || (controller != null && controller.userProfile != null && controller.userProfile.getUserid() == null) || controller.appConfig.deviceId == null) {
            return;
        }

        SmartAccessMetricRequest request = new SmartAccessMetricRequest(controller.userProfile.getUserid(), flatId, controller.appConfig.deviceId, "N", accessType);

        FlatManager manager = FlatManager.INSTANCE;
        if (manager.flatDbController.isSmartAccessUpdateRequired(request.getUserId(), request.getFlatId(), request.getSmartAccessStatus())) {
             manager.flatEngine.updateSmartAccessDetail(request);
        }
    }
}
