/*
 * A stateless INetworkSlowEngineEvent whose isNetworkSlow always answers true. Because it has no
 * fields, the one shared INSTANCE serves every use.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INetworkSlowEngineEvent;

/**
 * The connection check was slow or failed.
 */
public final class NetworkSlowEvent implements INetworkSlowEngineEvent {
    public static final NetworkSlowEvent INSTANCE = new NetworkSlowEvent();

    @Override
    public boolean isNetworkSlow() {
        return true;
    }
}
