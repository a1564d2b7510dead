package app.dashboard.engine.dispatch;

import java.util.List;

/**
 * Manager success event that hands out the static data of a cached home entity.
 */
public final class HomeStaticDbEntityEvent implements com.selrivo.user.modules.dashboard.events.IHomeStaticDataManagerSuccessEvent {
    public final com.selrivo.user.modules.dashboard.entity.HomeStaticDbEntity entity;

    public HomeStaticDbEntityEvent(final com.selrivo.user.modules.dashboard.entity.HomeStaticDbEntity entity) {
        this.entity = entity;
    }


        /**
         * Delegates to the entity on every call rather than holding its own copy, so the entity
         * must be non-null.
         */
        @Override
        public List getStaticData() {
            return entity.getStaticData();
        }

}
