/*
 * Singleton manager for the user's flats that sits between a flat engine, a local flat store and
 * the app event bus, keeping the current user profile, app config and active flat in memory.
 * onStart must run first: it fills in the bus, executor, connectivity and store references,
 * registers this object for events and starts the engine. Request methods forward to the engine
 * with the cached user id or config, and results come back later as engine events. The @Subscribe
 * handlers log each engine event and re-post it as a manager event, some of them first updating
 * the cached active flat and the store. Slower follow-up work runs as tasks handed to the business
 * executor, most of which receive this manager.
 */
package com.selrivo.user.modules.flats.manager;

import androidx.annotation.Nullable;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.common.interfaces.platform.IConnectivity;
import com.selrivo.user.common.interfaces.platform.ISyncNetworkInfoEvent;
import com.selrivo.user.common.platform.Connectivity;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.modules.flats.engine.FlatEngine;
import com.selrivo.user.modules.flats.engine.IFlatEngine;
import com.selrivo.user.modules.flats.entity.AllFlat;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.entity.FlatDbController;
import com.selrivo.user.modules.flats.entity.IFlatDbController;
import com.selrivo.user.modules.flats.entity.UploadedDocumnents;
import com.selrivo.user.modules.flats.events.engine.IAddApartmentFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IAddApartmentSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IAddMemberFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IAddMemberSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IAddNonSelrivoSocietyFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IAddNonSelrivoSocietySuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.ICItyGridListFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.ICItyGridListSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.ICountryListEngineFailure;
import com.selrivo.user.modules.flats.events.engine.ICountryListEngineSuccess;
import com.selrivo.user.modules.flats.events.engine.IDeleteFlatFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IDeleteFlatSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IDeleteMemberFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IDeleteMemberSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IFamilyExitFetchFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IFamilyExitFetchSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetBuildingListFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetBuildingListSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetCityListFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetCityListSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetFlatListFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetFlatListSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetNearBySocietiesFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetNearBySocietiesSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetSocietyCountSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetSocietyListFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IGetSocietyListSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IHouseholdDataSettingsEngineFailure;
import com.selrivo.user.modules.flats.events.engine.IHouseholdDataSettingsEngineSuccess;
import com.selrivo.user.modules.flats.events.engine.IMemberPermissionUpdateFailureEvent;
import com.selrivo.user.modules.flats.events.engine.IMemberPermissionUpdateSuccessEvent;
import com.selrivo.user.modules.flats.events.engine.INetworkLogAddedEvent;
import com.selrivo.user.modules.flats.events.engine.IOccupancyStatusFailureEvent;
import com.selrivo.user.modules.flats.events.engine.IOccupancyStatusSuccessEvent;
import com.selrivo.user.modules.flats.events.engine.ISetActiveFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.ISetActiveSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IUpdateSmartAccessFailureEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IUpdateSmartAccessSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.manager.IAddApartmentFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IAddApartmentSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IAddMemberFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IAddMemberSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IAddNonSelrivoSocietyFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IAddNonSelrivoSocietySuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.ICItyGridListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.ICItyGridListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.ICountryListManagerFailure;
import com.selrivo.user.modules.flats.events.manager.ICountryListManagerSuccess;
import com.selrivo.user.modules.flats.events.manager.IDeleteFlatFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IDeleteFlatSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IDeleteMemberFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IDeleteMemberSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IFamilyExitFetchFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IFamilyExitFetchSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetCityListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetCityListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetFlatListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetFlatListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetNearBySocietiesFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetNearBySocietiesSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyCountSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IHouseholdDataSettingsManagerFailure;
import com.selrivo.user.modules.flats.events.manager.IHouseholdDataSettingsManagerSuccess;
import com.selrivo.user.modules.flats.events.manager.IMemberPermissionUpdateFailure;
import com.selrivo.user.modules.flats.events.manager.IMemberPermissionUpdateSuccess;
import com.selrivo.user.modules.flats.events.manager.IOccupancyStatusChangeSuccess;
import com.selrivo.user.modules.flats.events.manager.IOccupancyStatusFailure;
import com.selrivo.user.modules.flats.events.manager.ISetActiveFailureEvent;
import com.selrivo.user.modules.flats.events.manager.ISetActiveSuccessEvent;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserHasNoAccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import flats.tasks.EcomOptStatusSaveTask;
import flats.tasks.ShortcutResetQueueTask;
import flats.tasks.FlatNetworkSyncTask;
import flats.tasks.FlatShortcutRefreshTask;
import flats.tasks.FlatShortcutUpdateTask;
import flats.tasks.NetworkLogStoreTask;
import flats.tasks.OldNetworkDataCleanupTask;
import flats.tasks.ShortcutResetTask;
import flats.tasks.UserProfileUpdatedEvent;

import org.greenrobot.eventbus.Subscribe;

public class FlatManager implements IFlatManager, IManager {
    /**
     * Both static fields point to the one instance built during class initialisation, so only
     * flatEngine exists at that point; every other reference field stays null until onStart or a
     * lifecycle callback sets it.
     */
    public static final FlatManager instance = new FlatManager();
    public static final FlatManager INSTANCE = instance;

    public static FlatManager getInstance() {
        return instance;
    }

    /**
     * Created together with the singleton and never replaced, so every request method and onStart
     * reach the same engine.
     */
    public final IFlatEngine flatEngine = new FlatEngine();

    /**
     * These three, like flatDbController, are null until onStart assigns the shared platform
     * instances, and any method that uses them before then throws NullPointerException.
     */
    public IBusinessExecutor businessExecutor;
    public IEventbus eventbus;
    public IConnectivity connectivity;

    /**
     * Local store for the active flat, the other flats and smart access metrics; it is written
     * both synchronously from handlers and from tasks queued on businessExecutor.
     */
    public IFlatDbController flatDbController;

    /**
     * Set only by applyConfig and passed as-is to addApartment and fetchSocietyBuilding, so it is
     * null in those calls until a config has been applied.
     */
    public AppConfig appConfig;
    /**
     * Set by onUserProfileLoaded and onUserProfileUpdated and cleared by initialize.
     * getBuildingList, getFlatList, setActiveFlat and onDeleteFlatSuccessEvent dereference it
     * without a check, so they need a loaded profile.
     */
    public UserProfile userProfile;

    /**
     * In-memory copy of the flat currently in use. It is replaced by profile loads and by the two
     * active-flat events, cleared by initialize and by deleting the active flat, and mutated in
     * place before being written back with storeActiveFlat.
     */
    public Flat activeFlat;

    @Override
    public void initialize() {
        Log.INSTANCE.log("FlatManager", "onAuthenticationLost");
        // The cached fields are cleared before the store is wiped and before the shortcut reset is
        // queued, so nothing later reads a flat that no longer exists in the store.
        this.userProfile = null;
        this.activeFlat = null;

        flatDbController.clearAll();
        // Uses the shared ShortcutResetTask instance, which is not handed this manager, unlike the
        // other tasks queued in this class.
        businessExecutor.execute(ShortcutResetTask.instance);
    }

    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        Log.INSTANCE.log("FlatManager", "onAuthenticated");

        this.userProfile = userProfile;
        // The profile must be non-null here. The active flat is read from the local store using
        // the id held by the profile, and the shortcut refresh is queued only after both fields
        // are set, so the task, which receives this manager, sees the new state.
        this.activeFlat = flatDbController.getActiveFlat(userProfile.getActiveFlat());

        businessExecutor.execute(new FlatShortcutRefreshTask(this));
    }

    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {
        Log.INSTANCE.log("FlatManager", "onUserProfileUpdated");
        // A null profile is accepted and stored. The cached flat then picks up the profile image
        // only when both are present: it is updated in memory and written straight back to the
        // store.
        this.userProfile = userProfile;

        if(activeFlat!=null&& userProfile!=null){
            activeFlat.setUserImage(userProfile.getImage());
            flatDbController.storeActiveFlat(activeFlat);
        }
    }

    @Override
    public void applyConfig(AppConfig appConfig) {
        Log.INSTANCE.log("FlatManager", "onAppConfigUpdated");
        // Replaces the config reference only; requests already sent to the engine keep the config
        // they were given.
        this.appConfig = appConfig;
    }

    public void addApartment(String block, String lastBlockId, String flatNo,
                             String flatTypeId, String primaryContactNo,
                             String primaryContactName, String primaryEmailId,
                             UploadedDocumnents uploadedDocs) {
        Log.INSTANCE.log("FlatManager", "addApartment");
        // Passes the cached profile and config along with the form values. The outcome is not
        // returned here but arrives later as an add-apartment success or failure engine event,
        // handled below.
        flatEngine.addApartment(block, lastBlockId, flatNo, flatTypeId, userProfile, appConfig,
                primaryContactNo, primaryContactName, primaryEmailId, uploadedDocs);
    }

    public AllFlat getAllFlats() {
        // Combines the cached active flat with the stored flats other than it. When there is no
        // active flat, null is passed as the id to leave out.
        return new AllFlat(activeFlat,
                flatDbController.getOtherFlats(activeFlat != null ? activeFlat.getFlatId() : null));
    }

    public void getBuildingList(String societyId) {
        String message = "getBuildingList: " + societyId;
        Log.INSTANCE.log("FlatManager", message);
        // The building list comes back through onBuildingListSuccessEvent or
        // onBuildingListFailureEvent, not as a return value.
        flatEngine.fetchSocietyBuilding(userProfile.getUserid(), appConfig, societyId);
    }

    public void getFlatList(String societyId, String buildingId) {
        Log.INSTANCE.log("FlatManager", "getFlatList");
        // The flat list comes back through onFlatListSuccessEvent or onFlatListFailureEvent.
        flatEngine.getFlatList(userProfile.getUserid(), societyId, buildingId);
    }

    public void updateNotify(String flag) {
        String message = "flag: " + flag;
        Log.INSTANCE.log("FlatManager", message);

        // set notifyon in db
        activeFlat.setNotify(flag);
        // activeFlat must be non-null when this runs. The flag is written to the store
        // synchronously on the calling thread, not through the executor.
        flatDbController.storeActiveFlat(activeFlat);
    }

    public void updateEcomOptStatus(String flatId, String opt_status) {
        // activeFlat and its id must be non-null here. Only the cached active flat is updated in
        // memory, and only when its id matches, but the save task is queued for any flat id. For
        // example, with active flat "A", updating "B" leaves the cache unchanged and still queues
        // the save for "B".
        if (activeFlat.getFlatId().equals(flatId))
            activeFlat.setEcomOptStatus(opt_status);
        businessExecutor.execute(new EcomOptStatusSaveTask(this, flatId, opt_status));
    }

    /**
     * The engine's reply comes back through onSetActiveSuccessEvent or onSetActiveFailureEvent,
     * and neither of those changes activeFlat.
     */
    public void setActiveFlat(String flatId) {
        // Forwards to the engine's setActiveFlat with the current user id, so userProfile must be
        // loaded.
        flatEngine.setActiveFlat(flatId, userProfile.getUserid());
    }

    @Subscribe
    public void onActiveFlatReceived(IUserInfoEvent event) {
        Log.INSTANCE.log("FlatManager", "onActiveFlatReceived");
        // Overwrites the cache with whatever the event carries, then stores it together with the
        // full flat list. The shortcut update task is queued only after the store call returns.
        activeFlat = event.getActiveFlat();

        flatDbController.storeAllFlat(activeFlat, event.getFlats());
        businessExecutor.execute(new FlatShortcutUpdateTask(this));
    }

    @Subscribe
    public void onAddApartmentFailureEvent(IAddApartmentFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onAddApartmentFailureEvent");
        // Each adapter casts a method reference to the single-method manager interface. The
        // resulting event reads from the engine event only when a subscriber calls its getter, so
        // no value is copied at this point.
        eventbus.post((IAddApartmentFailureEvent) event::getMessage);
    }

    @Subscribe
    public void onAddApartmentSuccessEvent(IAddApartmentSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onAddApartmentSuccessEvent");
        eventbus.post((IAddApartmentSuccessEvent) event::hasOtpKey);
    }

    @Subscribe
    public void onAddMemberFailureEvent(IAddMemberFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onAddMemberFailureEvent");
        eventbus.post((IAddMemberFailureEvent) event::getMessage);
    }

    @Subscribe
    public void onAddMemberSuccessEvent(IAddMemberSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onAddMemberSuccessEvent");
        // The success event carries no data, so an empty anonymous implementation is enough.
        eventbus.post(new IAddMemberSuccessEvent() {
        });
    }

    @Subscribe
    public void onAddNonSelrivoSocietyFailure(IAddNonSelrivoSocietyFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onAddNonSelrivoSocietyFailure");
        eventbus.post((IAddNonSelrivoSocietyFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onAddNonSelrivoSocietySuccess(IAddNonSelrivoSocietySuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onAddNonSelrivoSocietySuccess");
        eventbus.post(new IAddNonSelrivoSocietySuccessManagerEvent() {
        });
    }

    @Subscribe
    public void onBuildingListFailureEvent(IGetBuildingListFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onBuildingListFailureEvent");
        eventbus.post((IGetBuildingListFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onBuildingListSuccessEvent(IGetBuildingListSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onBuildingListSuccessEvent");
        eventbus.post((IGetBuildingListSuccessManagerEvent) event::getBuildingList);
    }

    @Subscribe
    public void onCityGridListFailureEvent(ICItyGridListFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onCityGridListFailureEvent");
        eventbus.post((ICItyGridListFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onCityGridListSuccessEvent(ICItyGridListSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onCityGridListSuccessEvent");
        eventbus.post((ICItyGridListSuccessManagerEvent) event::getCityGridListPojo);
    }

    @Subscribe
    public void onCityListFailureEvent(IGetCityListFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onFlatListFailureEvent");
        eventbus.post((IGetCityListFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onCityListSuccessEvent(IGetCityListSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onFlatListSuccessEvent");
        eventbus.post((IGetCityListSuccessManagerEvent) event::getCityList);
    }

    @Subscribe
    public void onDeleteFlatFailureEvent(IDeleteFlatFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onDeleteFlatFailureEvent");
        eventbus.post((IDeleteFlatFailureEvent) event::getMessage);
    }

    @Subscribe
    public void onDeleteFlatSuccessEvent(IDeleteFlatSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onDeleteFlatSuccessEvent");
        // userProfile and the event's flat id must be non-null. Deleting the active flat clears
        // the saved flat id, the cache and the profile's active id, wipes the whole store, not
        // just that flat, and announces the profile change. For example, with active "F1",
        // deleting "F1" does all of this, while deleting "F2" posts only the success event.
        if (event.getFlatId().equals(userProfile.getActiveFlat())) {
            SavePref savePref = new SavePref();
            savePref.setFlatId(null);
            activeFlat = null;
            userProfile.setActiveFlat(null);
            flatDbController.clearAll();
            eventbus.post(new UserProfileUpdatedEvent(this));
        }
        // Posted whether or not the deleted flat was the active one.
        eventbus.post((IDeleteFlatSuccessEvent) () -> event.getFlatId());
    }

    @Subscribe
    public void onDeleteMemberFailureEvent(IDeleteMemberFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onDeleteMemberFailureEvent");
        eventbus.post((IDeleteMemberFailureEvent) event::getMessage);
    }

    @Subscribe
    public void onDeleteMemberSuccessEvent(IDeleteMemberSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onDeleteMemberSuccessEvent");
        // Only the removed member's id is forwarded, and no stored flat data is changed.
        eventbus.post((IDeleteMemberSuccessEvent) event::getFmemberId);
    }

    @Subscribe
    public void onFamilyExitHistoryFailureEvent(IFamilyExitFetchFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onFamilyExitHistoryFailureEvent");
        eventbus.post((IFamilyExitFetchFailureEvent) event::getMessage);
    }

    @Subscribe
    public void onFamilyExitHistorySuccessEvent(IFamilyExitFetchSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onFamilyExitHistorySuccessEvent");
        eventbus.post((IFamilyExitFetchSuccessEvent) event::getHistory);
    }

    @Subscribe
    public void onFlatListFailureEvent(IGetFlatListFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onFlatListFailureEvent");
        eventbus.post((IGetFlatListFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onFlatListSuccessEvent(IGetFlatListSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onFlatListSuccessEvent");
        eventbus.post((IGetFlatListSuccessManagerEvent) event::getFlatList);
    }

    @Subscribe
    public void onGetCountryListFailure(ICountryListEngineFailure event) {
        Log.INSTANCE.log("FlatManager", "onGetCountryListFailure");
        // This engine event exposes its text through getError rather than getMessage, and the
        // manager event is built from that.
        eventbus.post((ICountryListManagerFailure) event::getError);
    }

    @Subscribe
    public void onGetCountryListSuccess(ICountryListEngineSuccess event) {
        Log.INSTANCE.log("FlatManager", "onGetCountryListSuccess");
        eventbus.post((ICountryListManagerSuccess) event::getCountryList);

    }

    @Subscribe
    public void onGetHouseholdDataFailure(IHouseholdDataSettingsEngineFailure event) {
        Log.INSTANCE.log("FlatManager", "onGetHouseholdDataFailure");
        // The manager failure needs two getters, es and message, so an anonymous class supplies
        // both, each reading from the engine event when it is called.
        eventbus.post(new IHouseholdDataSettingsManagerFailure() {
            @Override
            public @Nullable String getEs() {
                return event.getEs();
            }
            @Override
            public @Nullable String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onGetHouseholdDataSuccess(IHouseholdDataSettingsEngineSuccess event) {
        Log.INSTANCE.log("FlatManager", "onGetHouseholdDataSuccess");
        eventbus.post((IHouseholdDataSettingsManagerSuccess) event::getData);
    }

    @Subscribe
    public void onGetSocietyCountSuccess(IGetSocietyCountSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onGetSocietyCountSuccess");
        eventbus.post((IGetSocietyCountSuccessManagerEvent) event::getCount);
    }

    /**
     * This overload shares its name with the success handler at the end of the class. The bus
     * chooses a handler by parameter type, so this one receives permission-update failures and
     * forwards their message.
     */
    @Subscribe
    public void onMemberPermissionUpdateSuccessEvent(IMemberPermissionUpdateFailureEvent event) {
        Log.INSTANCE.log("FlatManager", "onMemberPermissionUpdateFailureEvent");
        eventbus.post((IMemberPermissionUpdateFailure) event::getMessage);
    }

    @Subscribe
    public void onNearBySocietiesListFailureEvent(IGetNearBySocietiesFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onNearBySocietiesListFailureEvent");
        eventbus.post((IGetNearBySocietiesFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onNearBySocietiesListSuccessEvent(IGetNearBySocietiesSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onNearBySoceitiesManagerSuccessEvent");
        eventbus.post((IGetNearBySocietiesSuccessManagerEvent) event::getNearBySocieties);
    }

    @Subscribe
    public void onNetworkLogAddedEvent(INetworkLogAddedEvent event) {
        // Network log events that arrive before a profile is loaded, or after initialize, are
        // dropped. Otherwise the user id read at this moment is passed to the store task.
        if (userProfile != null) {
            String userId = userProfile.getUserid();
            businessExecutor.execute(new NetworkLogStoreTask(this, userId, event));
        }
    }

    @Subscribe
    public void onOccupancyStatusChangeFailure(IOccupancyStatusFailureEvent event) {
        Log.INSTANCE.log("FlatManager", "onOccupancyStatusChangeFailure");
        eventbus.post((IOccupancyStatusFailure) event::getMessage);
    }

    @Subscribe
    public void onOccupancyStatusChangeSuccess(IOccupancyStatusSuccessEvent event) {
        Log.INSTANCE.log("FlatManager", "onOccupancyStatusChangeSuccess");
        // The cached flat changes only when the event is about it, and activeFlat's id must be
        // non-null. A null or empty contact number is stored as null, for example "" becomes null
        // while "12345" is kept. The occupancy status is then set and the flat written to the
        // store.
        if (activeFlat != null && activeFlat.getFlatId().equals(event.getFlatId())) {
            if(event.getPrimaryContactNo()!=null && event.getPrimaryContactNo().length()>0)
                activeFlat.setPrimaryContactNo(event.getPrimaryContactNo());
            else
                activeFlat.setPrimaryContactNo(null);
            activeFlat.setOccupants(event.getOccupancyStatus());
            flatDbController.storeActiveFlat(activeFlat);
        }
        // Posted for every occupancy change, whether or not the cached flat matched.
        eventbus.post((IOccupancyStatusChangeSuccess) event::getFlatId);
    }

    @Subscribe
    public void onSetActiveFailureEvent(ISetActiveFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onSetActiveFailureEvent");
        eventbus.post((ISetActiveFailureEvent) event::getMessage);
    }

    @Subscribe
    public void onSetActiveSuccessEvent(ISetActiveSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onSetActiveSuccessEvent");
        // Only the flat id is forwarded; this handler leaves activeFlat and the store untouched.
        eventbus.post((ISetActiveSuccessEvent) event::getFlatId);
    }

    @Subscribe
    public void onSocietyListFailureEvent(IGetSocietyListFailureEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onSocietyListFailureEvent");
        eventbus.post((IGetSocietyListFailureManagerEvent) event::getMessage);
    }

    @Subscribe
    public void onSocietyListSuccessEvent(IGetSocietyListSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onSocietyListSuccessEvent");
        eventbus.post((IGetSocietyListSuccessManagerEvent) event::getSocietyList);
    }

    @Override
    public void onStart() {
        Log.INSTANCE.log("FlatManager", "onStart");
        // Every dependency is assigned before registration, because once registered, handlers that
        // use the store, bus and executor can be called.
        connectivity = Connectivity.instance;
        flatDbController = FlatDbController.getInstance();

        eventbus = EventbusImpl.instance;
        businessExecutor = BusinessExecutor.instance;

        // Registering before flatEngine.onStart means any event the engine posts while starting
        // already reaches these handlers.
        eventbus.register(this);

        flatEngine.onStart();

        // The cleanup task is queued last, after the store and executor are in place.
        businessExecutor.execute(new OldNetworkDataCleanupTask(this));
    }

    @Subscribe
    public void onSyncNetworkInfoEvent(ISyncNetworkInfoEvent event) {
        Log.INSTANCE.log("FlatManager", "onSyncNetworkInfoEvent");
        // Each sync event queues a new FlatNetworkSyncTask; nothing here merges repeated requests.
        businessExecutor.execute(new FlatNetworkSyncTask(this));
    }

    /**
     * activeFlat is replaced even when the event carries null. The flats are stored and a
     * shortcut reset is queued only when the flat id is exactly "-1". Any other id changes the
     * cached flat without persisting it.
     */
    @Subscribe
    public void onUnApprovedActiveFlatReceived(IUserHasNoAccessEvent event) {
        Log.INSTANCE.log("FlatManager", "onUnApprovedActiveFlatReceived");
        activeFlat = event.getActiveFlat();
        if (activeFlat != null && "-1".equals(activeFlat.getFlatId())) {
            flatDbController.storeAllFlat(activeFlat, event.getFlats());
            businessExecutor.execute(new ShortcutResetQueueTask(this));
        }
    }

    @Subscribe
    public void onUpdateSmartAccessDetailFailure(IUpdateSmartAccessFailureEngineEvent event) {
        // A failed smart access update is only logged. No manager event is posted and the store is
        // unchanged.
        Log.INSTANCE.log("FlatManager", "onUpdateSmartAccessDetailFailure");
    }

    @Subscribe
    public void onUpdateSmartAccessDetailSuccess(IUpdateSmartAccessSuccessEngineEvent event) {
        Log.INSTANCE.log("FlatManager", "onUpdateSmartAccessDetailSuccess");
        // The metric request carried by the event is stored directly, and no manager event
        // follows.
        flatDbController.storeSmartAccessMetric(event.getSmartAccessMetricRequest());

    }

    @Subscribe
    public void onMemberPermissionUpdateSuccessEvent(IMemberPermissionUpdateSuccessEvent event) {
        Log.INSTANCE.log("FlatManager", "onMemberPermissionUpdateSuccessEvent");
        // Forwards the member id whose permissions changed; the cached flat and the store are not
        // modified.
        eventbus.post((IMemberPermissionUpdateSuccess) event::getFmemberId);
    }

}
