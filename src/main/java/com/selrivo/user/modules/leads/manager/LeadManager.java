/*
 * Singleton that keeps the current user profile and relays lead-capture results from the engine
 * layer to the manager layer. onStart fetches the shared event bus, registers this instance on it
 * and starts the engine. It must therefore run before any result event can reach the @Subscribe
 * handlers, and before those handlers post. Each handler re-posts the engine event as a manager
 * event, so UI code listens only to manager events.
 */
package com.selrivo.user.modules.leads.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.leads.engine.ILeadEngine;
import com.selrivo.user.modules.leads.engine.LeadEngine;
import com.selrivo.user.modules.leads.events.engine.ICaptureLeadFailureEngineEvent;
import com.selrivo.user.modules.leads.events.engine.ICaptureLeadSuccessEngineEvent;
import com.selrivo.user.modules.leads.events.manager.ICaptureLeadFailureManagerEvent;
import com.selrivo.user.modules.leads.events.manager.ICaptureLeadSuccessManagerEvent;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class LeadManager implements ILeadManager, IManager {
    /**
     * Created together with the instance; its own onStart is called from this class's onStart.
     */
    public ILeadEngine leadEngine = new LeadEngine();
    public IEventbus eventbus;
    /**
     * Cleared by initialize and replaced by the load and update callbacks; null until a profile is
     * loaded.
     */
    public UserProfile userProfile;

    /**
     * Shared instance, created when the class loads.
     */
    public static LeadManager instance = new LeadManager();

    @Override
    public void initialize() {
        Log.instance.debug("LeadManager", "onAuthenticationLost");
        userProfile = null;
    }


    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        Log.instance.debug("LeadManager", "onAuthenticated");
        this.userProfile = userProfile;
    }


    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {
        Log.instance.debug("LeadManager", "onUserProfileUpdated");
        this.userProfile = userProfile;
    }

    @Override
    public void applyConfig(AppConfig appConfig) {
        // Config changes are only logged here.
        Log.instance.debug("LeadManager", "onAppConfigUpdated");
    }

    @Override
    public void onStart() {
        Log.instance.debug("LeadManager", "onStart");
        eventbus = EventbusImpl.instance;
        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        eventbus.register(this);
        leadEngine.onStart();
    }

    @Subscribe
    public void onReceiveCaptureLeadManagerFailure(final ICaptureLeadFailureEngineEvent event) {
        Log.instance.debug("LeadManager", "onReceiveCaptureLeadManagerFailure");
        // The anonymous event reads the message from the engine event each time getMessage is
        // called, rather than copying it now.
        eventbus.post(new ICaptureLeadFailureManagerEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onReceiveCaptureLeadManagerSuccess(ICaptureLeadSuccessEngineEvent event) {
        Log.instance.debug("LeadManager", "onReceiveCaptureLeadManagerSuccess");
        eventbus.post(new ICaptureLeadSuccessManagerEvent() {
        });
    }
}
