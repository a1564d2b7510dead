/*
 * Serves home static data for one key cache-first. A stored entity is posted to subscribers, then
 * a fetch is scheduled when its expiry is absent or reached. With no stored entity, or when
 * bypassCache is true, only a fetch is scheduled.
 */
package app.dashboard.engine.dispatch;

import android.text.TextUtils;

import com.selrivo.user.modules.dashboard.entity.HomeStaticDbEntity;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Posts cached home static data and fetches it again when missing, bypassed or expired. */
public final class HomeStaticRefreshTask implements Runnable {
    public final DashboardManager manager;
    public final String key;
    public final Boolean bypassCache;

    public HomeStaticRefreshTask(DashboardManager manager, String key, Boolean bypassCache) {
        this.manager = manager;
        this.key = key;
        this.bypassCache = bypassCache;
    }

    @Override
    public void run() {
        final HomeStaticDbEntity homeStaticDbEntity = manager.homeDbController.getHomeStaticData(key);
        // bypassCache is unboxed here, so it must not be null.
        if (homeStaticDbEntity != null && !bypassCache) {
            manager.eventbus.post(new HomeStaticDbEntityEvent(homeStaticDbEntity));
            if (TextUtils.isEmpty(String.valueOf(homeStaticDbEntity.getExpiresOn())) || homeStaticDbEntity.getExpiresOn() == null) {
                manager.businessExecutor.execute(new HomeStaticMissingFetchTask(manager, key));
            } else {
                final long expires_on = homeStaticDbEntity.getExpiresOn();
                long expiryTime = expires_on;
                // Unlike the carousel and section expiries, this value is compared as milliseconds
                // without scaling. An expiry equal to now counts as expired.
                if (System.currentTimeMillis() >= expiryTime) {
                    manager.businessExecutor.execute(new HomeStaticExpiredFetchTask(manager, key));
                }
            }
        } else {
            manager.businessExecutor.execute(new HomeStaticDataFetchTask(manager, key));
        }
    }
}
