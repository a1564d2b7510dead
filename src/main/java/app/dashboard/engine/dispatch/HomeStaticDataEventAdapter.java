package app.dashboard.engine.dispatch;

import java.util.List;

/**
 * Exposes the static data of an engine success event as a manager success event.
 */
public final class HomeStaticDataEventAdapter implements com.selrivo.user.modules.dashboard.events.IHomeStaticDataManagerSuccessEvent {
    public final com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineSuccessEvent event;

    public HomeStaticDataEventAdapter(final com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineSuccessEvent event) {
        this.event = event;
    }


        /**
         * Unwraps the engine event's payload on each call. Unlike the store task, there is no null
         * check, so a null payload throws.
         */
        @Override
        public List getStaticData() {
            return event.getStaticData().getStaticData();
        }

}
