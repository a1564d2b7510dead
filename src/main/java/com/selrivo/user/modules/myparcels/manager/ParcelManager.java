/*
 * Relays parcel results between a parcel engine and the app's event bus, while holding the
 * signed-in user's profile that requests need. Profile callbacks set or clear the shared
 * userProfile field, and markParcelCollected reads it to pass the user id and active flat to the
 * engine. Each @Subscribe handler takes an engine event and re-posts it on the same bus as a
 * manager-level event that delegates to the original. onStart must run before any of this, since
 * it assigns the bus and registers the instance for those handlers.
 */
package com.selrivo.user.modules.myparcels.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.myparcels.engine.IParcelEngine;
import com.selrivo.user.modules.myparcels.engine.ParcelEngine;
import com.selrivo.user.modules.myparcels.entity.ParcelDetail;
import com.selrivo.user.modules.myparcels.events.engine.IParcelCollectedEngineFailureEvent;
import com.selrivo.user.modules.myparcels.events.engine.IParcelCollectedEngineSuccessEvent;
import com.selrivo.user.modules.myparcels.events.engine.IParcelDetailFailureEngineEvent;
import com.selrivo.user.modules.myparcels.events.engine.IParcelDetailSuccessEngineEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelCollectedManagerFailureEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelCollectedManagerSuccessEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelDetailFailureEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelDetailSuccessEvent;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class ParcelManager implements IParcelManager, IManager {

    /**
     * Created together with the manager, so the engine exists before onStart; onStart only starts
     * it.
     */
    public IParcelEngine parcelEngine = new ParcelEngine();

    /**
     * Null until a profile is loaded, and null again after initialize; markParcelCollected
     * dereferences it without a check.
     */
    public UserProfile userProfile;
    public IEventbus eventBus;

    /**
     * Shared instance built eagerly at class load; its eventBus stays null until onStart runs on
     * it.
     */
    public static ParcelManager instance = new ParcelManager();

    @Override
    public void initialize() {
        Log.instance.i("ParcelManager", "onAuthenticationLost");
        // After this, markParcelCollected cannot run until onUserProfileLoaded or
        // onUserProfileUpdated supplies a profile again.
        this.userProfile = null;
    }

    @Override
    public void onUserProfileLoaded(UserProfile profile) {
        Log.instance.i("ParcelManager", "onAuthenticated");
        this.userProfile = profile;
    }

    @Override
    public void onUserProfileUpdated(UserProfile profile) {
        Log.instance.i("ParcelManager", "onUserProfileUpdated");
        this.userProfile = profile;
    }

    @Override
    public void applyConfig(AppConfig config) {
        Log.instance.i("ParcelManager", "onAppConfigUpdated");
    }

    public void markParcelCollected(String parcelId) {
        Log.instance.i("ParcelManager", AppHelpers.concatTwoStrings("markParcelCollected: ", parcelId));
        // Precondition: userProfile is set. Nothing is returned here; the handlers below turn the
        // engine's collected events into manager events.
        this.parcelEngine.markParcelCollected(this.userProfile.getUserid(), this.userProfile.getActiveFlat(), parcelId);
    }

    @Subscribe
    public void onParcelCollectedEngineFailure(IParcelCollectedEngineFailureEvent event) {
        Log.instance.i("ParcelManager", "onParcelCollectedEngineFailure");
        // The wrapper keeps a reference to the engine event and reads its message on each
        // getMessage call rather than copying it at post time.
        this.eventBus.post(new IParcelCollectedManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onParcelCollectedEngineSuccess(IParcelCollectedEngineSuccessEvent event) {
        Log.instance.i("ParcelManager", "onParcelCollectedEngineSuccess");
        this.eventBus.post(new IParcelCollectedManagerSuccessEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onReceiveParcelDetailFailure(IParcelDetailFailureEngineEvent event) {
        Log.instance.i("ParcelManager", "onReceiveParcelDetailFailure");
        this.eventBus.post(new IParcelDetailFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onReceiveParcelDetailSuccess(IParcelDetailSuccessEngineEvent event) {
        Log.instance.i("ParcelManager", "onReceiveParcelDetailSuccess");
        // Same relay pattern for detail results, forwarding the ParcelDetail instead of a message.
        this.eventBus.post(new IParcelDetailSuccessEvent() {
            @Override
            public ParcelDetail getParcelDetail() {
                return event.getParcelDetail();
            }
        });
    }


    @Override
    public void onStart() {
        Log.instance.i("ParcelManager", "onStart");
        // Assigned before register so the @Subscribe handlers, which post through this field, have
        // a bus to post to.
        this.eventBus = EventbusImpl.instance;
        BusinessExecutor executor = BusinessExecutor.instance;
        // Registering after the bus is set and before the engine starts lets the manager receive
        // any event the engine posts on this bus during its own onStart.
        this.eventBus.register(this);
        this.parcelEngine.onStart();
    }
}
