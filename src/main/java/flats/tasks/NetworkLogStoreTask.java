/*
 * Builds a network log record from a network-log-added event and the given user ID, then stores it
 * through the flat manager's database controller. Timings and the URL come from the event, the
 * network type from ConnectivityUtil and the operator name from the manager's connectivity object.
 */
package flats.tasks;

import com.selrivo.user.modules.flats.entity.NetworkLog;
import com.selrivo.user.modules.flats.events.engine.INetworkLogAddedEvent;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.ConnectivityUtil;

/**
 * Stores a network log entry for the given user.
 */
public final class NetworkLogStoreTask implements Runnable {
    public final FlatManager flatManager;
    public final String userId;
    public final INetworkLogAddedEvent event;

    public NetworkLogStoreTask(FlatManager flatManager, String userId, INetworkLogAddedEvent event) {
        this.flatManager = flatManager;
        this.userId = userId;
        this.event = event;
    }

    @Override
    public void run() {
        // With a null user ID nothing is built or stored, so the event is dropped without notice.
        if (userId != null) {
            NetworkLog log = new NetworkLog();
            log.setBodyResponseTime(event.getBodyTimeTaken());
            // The creation time is taken when the task runs, not when the event was raised.
            log.setCreateTimeStamp(System.currentTimeMillis());
            log.setRawResponseTime(event.getRawTimeTaken());
            log.setRequestStartTime(event.getRequestStartTime());
            log.setUrl(event.getUrl());
            log.setUserId(userId);
            log.setNetworkType(ConnectivityUtil.getNetworkType());
            log.setOperatorName(flatManager.connectivity.getConnectionType());
            flatManager.flatDbController.storeNetworkLog(log);
        }
    }
}
