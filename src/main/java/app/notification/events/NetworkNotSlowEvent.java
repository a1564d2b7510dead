/*
 * A stateless INetworkSlowEngineEvent whose isNetworkSlow always answers false. Because it has no
 * fields, the one shared INSTANCE serves every use.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INetworkSlowEngineEvent;

/**
 * The connection check answered in time.
 */
public final class NetworkNotSlowEvent implements INetworkSlowEngineEvent {
    public static final NetworkNotSlowEvent INSTANCE = new NetworkNotSlowEvent();

    @Override
    public boolean isNetworkSlow() {
        return false;
    }
}
