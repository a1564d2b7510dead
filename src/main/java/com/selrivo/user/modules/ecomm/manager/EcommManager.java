/*
 * Relays e-commerce partner results from the engine to the rest of the app, and forwards partner
 * enable and disable requests to the engine. The engine's events arrive on the shared event bus at
 * the @Subscribe handlers, and each handler posts a matching manager event that the screens listen
 * for. onStart must run first: it sets eventBus and registers this object, and until then eventBus
 * is null. userProfile is set when a profile loads or updates and cleared by initialize, and
 * setPartnerEnabled reads it.
 */
package com.selrivo.user.modules.ecomm.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.common.interfaces.platform.IRemovePartnersData;
import com.selrivo.user.modules.ecomm.engine.EcommEngine;
import com.selrivo.user.modules.ecomm.engine.IEcommEngine;
import com.selrivo.user.modules.ecomm.entity.PartnerEnable;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.modules.ecomm.events.engine.IGetVerifiedPartnerFailureEngineEvent;
import com.selrivo.user.modules.ecomm.events.engine.IGetVerifiedPartnerSuccessEngineEvent;
import com.selrivo.user.modules.ecomm.events.engine.IOptStatusChangeEngineEvent;
import com.selrivo.user.modules.ecomm.events.engine.ISetVerifiedPartnerFailureEngineEvent;
import com.selrivo.user.modules.ecomm.events.engine.ISetVerifiedPartnerSuccessEngineEvent;
import com.selrivo.user.modules.ecomm.events.manager.IGetVerifiedPartnerFailureEvent;
import com.selrivo.user.modules.ecomm.events.manager.IGetVerifiedPartnerSuccessEvent;
import com.selrivo.user.modules.ecomm.events.manager.IOptStatusChangeEvent;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerFailureEvent;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerSuccessEvent;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class EcommManager implements IEcommManager, IManager {

    /**
     * Shared instance, created when the class loads; the constructor gives each instance its own
     * EcommEngine.
     */
    public static EcommManager instance = new EcommManager();
    public IEcommEngine engine;
    /**
     * Null until onStart, so any handler that posts before onStart would throw.
     */
    public IEventbus eventBus;
    /**
     * Holds the last profile passed in; null from initialize until onUserProfileLoaded or
     * onUserProfileUpdated runs.
     */
    public UserProfile userProfile;

    public EcommManager(){
        engine =  new EcommEngine();
    }
    @Override
    public void initialize() {
        Log.instance.debug("EcommManager","onAuthenticationLost");

        // After this, setPartnerEnabled throws a NullPointerException until a profile is loaded
        // again.
        userProfile =null;
    }

    @Override
    public void onUserProfileLoaded(UserProfile user) {
        Log.instance.debug("EcommManager","onAuthenticated");

        userProfile=user;
    }

    @Override
    public void onUserProfileUpdated(UserProfile user) {
        Log.instance.debug("EcommManager","onUserProfileUpdated");

        userProfile=user;
    }

    @Override
    public void applyConfig(AppConfig config) {
        Log.instance.debug("EcommManager","onAppConfigUpdated");
    }

    /**
     * Sends one partner's opt state for the current user to the engine. The result comes back as a
     * set-verified-partner success or failure engine event.
     */
    public void setPartnerEnabled(String society, boolean enabled, String ptrId) {

        // The flag is sent as a string: setPartnerEnabled("s", true, "p") builds
        // PartnerEnable("s", "1"), and false gives "0".
        PartnerEnable partnerEnable = new PartnerEnable(society,enabled?"1":"0");
        ArrayList<PartnerEnable> list = new ArrayList<>();
        list.add(partnerEnable);
        // The engine takes a list, so the single entry is wrapped in a one-element ArrayList.
        engine.setPartnerEnabled(userProfile.getUserid(),ptrId,list);
    }

    @Subscribe
    public void onOptStatusChangeEvent(IOptStatusChangeEngineEvent event){
        Log.instance.debug("EcommManager","onOptStatusChangeEvent");

        // The anonymous event stores no copies: each getter reads the engine event at the moment
        // it is called.
        eventBus.post(new IOptStatusChangeEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }

            @Override
            public String getOptStatus() {
                return event.getOptStatus();
            }

            @Override
            public boolean isSuccess() {
                return event.isSuccess();
            }
        });
    }

    @Subscribe
    public void onReceiveRemovePartnerData(IRemovePartnersData data){
        Log.instance.debug("EcommManager","onReceiveRemovePartnerData");

    }

    @Subscribe
    public void onSetVerifiedPartnerFailureEvent(ISetVerifiedPartnerFailureEngineEvent engineEvent){

        Log.instance.debug("EcommManager","onSetVerifiedPartnerFailureEvent");

        // The failure event carries the flat id, the message and the PartnerEnable list that was
        // sent, which the engine event returns from getPartnerId.
        eventBus.post(new ISetVerifiedPartnerFailureEvent() {
            @Override
            public String getFlatId() {
                return engineEvent.getFlatId();
            }

            @Override
            public String getMessage() {
                return engineEvent.getMessage();
            }

            @Override
            public ArrayList<PartnerEnable> getPartnerId() {
                return engineEvent.getPartnerId();
            }
        });
    }

    @Subscribe
    public void onSetVerifiedPartnerSuccessEvent(ISetVerifiedPartnerSuccessEngineEvent engineEvent) {

        Log.instance.debug("EcommManager","onSetVerifiedPartnerSuccessEvent");

        eventBus.post(new ISetVerifiedPartnerSuccessEvent() {
            @Override
            public ArrayList<TrustedPartner> getPartners() {
                return engineEvent.getPartners();
            }
        });
    }

    @Override
    public void onStart() {
        Log.instance.debug("EcommManager","onStart");

        // eventBus is assigned before register so that handlers can post as soon as they start
        // receiving events.
        this.eventBus = EventbusImpl.instance;
        BusinessExecutor executor = BusinessExecutor.instance;
        eventBus.register(this);
        // The engine is started after registration, so this manager is already subscribed when the
        // engine begins its work.
        engine.onStart();
    }

    @Subscribe
    public void onVerifiedPartnerFailureEvent(IGetVerifiedPartnerFailureEngineEvent engineEvent) {

        Log.instance.debug("EcommManager","onVerifiedPartnerFailureEvent");

        // Only the message is passed on for a failed fetch.
        eventBus.post(new IGetVerifiedPartnerFailureEvent() {
            @Override
            public String getMessage() {
                return engineEvent.getMessage();
            }

        });
    }

    @Subscribe
    public void onVerifiedPartnerSuccessEvent(IGetVerifiedPartnerSuccessEngineEvent engineEvent) {

        Log.instance.debug("EcommManager","onVerifiedPartnerSuccessEvent");

        // On success the list of verified partners is passed through as the engine event returns
        // it.
        eventBus.post(new IGetVerifiedPartnerSuccessEvent() {

            @Override
            public ArrayList<TrustedPartner> getVerifiedPartners(){
                return engineEvent.getVerifiedPartners();
            }
        });
    }

}
