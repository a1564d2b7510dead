/*
 * Holds the app's managers, databases and REST layer in public fields that callers fill, and
 * passes configuration and user-profile updates to every registered manager in list order.
 * dispatchUserProfile tells the REST layer about the login before any manager is told, so
 * restLayer must be assigned before that call.
 */
package com.selrivo.user.lifecycle;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.RecentSearchDbUtil;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.rest.IRestLayer;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;
import java.util.List;

public class ManagerLifeCycleController {
    public List<IManager> managers = new ArrayList<>();
    public List<IDatabase> databases = new ArrayList<>();
    public IRestLayer restLayer;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface IDbUtilEntryPoint {
        RecentSearchDbUtil getRecentSearchDbUtil();
    }

    /**
     * Public and assigned from outside; the Hilt entry point declared above only offers a getter
     * for this type.
     */
    public RecentSearchDbUtil recentSearchDbUtil;

    public ManagerLifeCycleController() {
        EventbusImpl eventbus = EventbusImpl.INSTANCE;
    }

    public void dispatchConfig(AppConfig appConfig) {
        for (IManager manager : managers)
            manager.applyConfig(appConfig);
    }

    public void dispatchUserProfile(UserProfile userProfile) {
        // A null restLayer throws here, before any manager has received the profile.
        restLayer.onLogin(userProfile);

        for (IManager manager : managers) {
            manager.onUserProfileLoaded(userProfile);
        }
    }
}
