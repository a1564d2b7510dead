/*
 * Bridges the apartment engine and the app over one shared event bus: outgoing calls such as
 * callResident2R go straight to the engine, adding the stored user's id and active flat where
 * needed. Engine results come back as bus events, and the @Subscribe handlers re-post them as
 * manager-level events. Some success handlers first hand a save task to the business executor. The
 * bus, executor and database controller are assigned only in onStart, so it must run before
 * initialize or any handler, and a profile must be loaded before the calls that read it.
 */
package com.selrivo.user.modules.apartment.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.apartment.engine.ApartmentDbController;
import com.selrivo.user.modules.apartment.engine.ApartmentEngine;
import com.selrivo.user.modules.apartment.engine.IApartmentDbController;
import com.selrivo.user.modules.apartment.engine.IApartmentEngine;
import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.events.engine.GetCommunityDataV2EngineEvents;
import com.selrivo.user.modules.apartment.events.engine.ICallResidentEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.ICallResidentEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetCommunityDataFailureEngine;
import com.selrivo.user.modules.apartment.events.engine.IGetCommunityDataSuccessEngine;
import com.selrivo.user.modules.apartment.events.engine.IGetEmergencyContactsListEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetEmergencyContactsListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetManagementCommitteeListEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetManagementCommitteeListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResDirCatalogListEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResDirCatalogListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResidentDetailEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResidentDetailEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IOptInEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IOptInEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.ISecurityGuardsEngineEvents;
import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents;
import com.selrivo.user.modules.apartment.events.manager.GetCommunityDataV2ManagerEvents;
import com.selrivo.user.modules.apartment.events.manager.IAllContactsManagerEvents;
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityDataFailureManager;
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityDataSuccessManager;
import com.selrivo.user.modules.apartment.events.manager.IGetManagementCommitteeListManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetManagementCommitteeListManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResDirCatalogListManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResDirCatalogListManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResidentDetailManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResidentDetailManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IOptInManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IOptInManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.ISecurityGuardsManagerEvents;
import com.selrivo.user.modules.apartment.events.manager.SocietyInfoCenterManagerEvents;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.apartment.tasks.SaveBuildingsTask;
import app.apartment.tasks.SaveCommunitiesTask;
import app.apartment.tasks.SaveCommunityCategoriesTask;
import app.apartment.tasks.SaveEmergencyContactsTask;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * One shared object serves the app through instance, created when the class loads, so its engine
 * is built then too; the public constructor can still make further objects, each with its own
 * engine.
 */
public class ApartmentManager implements IApartmentManager, IManager {

    public static final ApartmentManager instance = new ApartmentManager();
    /**
     * Same object as instance, so either name reaches the same profile and fields.
     */
    public static final ApartmentManager INSTANCE = instance;

    public static ApartmentManager getInstance() {
        return instance;
    }

    /**
     * Final and built in the constructor, so the engine lives exactly as long as this manager; its
     * own onStart runs from this class's onStart.
     */
    public final IApartmentEngine engine;

    /**
     * This field and the two below stay null until onStart assigns the shared singletons; handlers
     * need eventbus and some need businessExecutor, while initialize needs dbController.
     */
    public IEventbus eventbus;

    public IApartmentDbController dbController;

    public IBusinessExecutor businessExecutor;

    /**
     * Profile of the current user, or null after initialize; callResident2R and optInInterCom read
     * its user id and active flat without a null check, so calling them before a profile arrives
     * throws NullPointerException.
     */
    public UserProfile userProfile;

    /**
     * Resets per-user state by dropping the profile and asking the database controller to clear
     * all its data; since dbController is set only in onStart, calling this first throws
     * NullPointerException.
     */
    @Override
    public void initialize() {
        Log.instance.log("ApartmentManager", "onAuthenticationLost");
        this.userProfile = null;
        this.dbController.clearAll();
    }

    /**
     * Both profile callbacks replace the stored profile outright, so later engine calls use the id
     * and active flat of whichever profile arrived last.
     */
    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        Log.instance.log("ApartmentManager", "onAuthenticated");
        this.userProfile = userProfile;
    }

    /**
     * Same replacement as onUserProfileLoaded, reached through a separate interface method.
     */
    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {
        Log.instance.log("ApartmentManager", "onUserProfileUpdated");
        this.userProfile = userProfile;
    }

    /**
     * Every handler follows one pattern: the engine event is cast as a method reference to the
     * matching manager interface, which Java turns into a new object whose single method forwards
     * to the engine event, so subscribers read the data from the engine event when they call it
     * rather than from a copy made at post time.
     */
    @Subscribe
    public void callResident2RFailureEngine(ICallResidentEngineFailureEvent iCallResidentEngineFailureEvent) {
        Log.instance.log("ApartmentManager", "callResident2RFailureEngine");
        eventbus.post((ICallResidentManagerFailureEvent) iCallResidentEngineFailureEvent::getMessage);
    }

    @Subscribe
    public void callResident2RSuccessEngine(ICallResidentEngineSuccessEvent iCallResidentEngineSuccessEvent) {
        Log.instance.log("ApartmentManager", "callResident2RSuccessEngine");
        eventbus.post((ICallResidentManagerSuccessEvent) iCallResidentEngineSuccessEvent::callResident);
    }

    /**
     * Only logs; nothing in this manager reads config values.
     */
    @Override
    public void applyConfig(AppConfig config) {
        Log.instance.log("ApartmentManager", "onAppConfigUpdated");
    }

    /**
     * Adds the user id and active flat from the stored profile to the caller's arguments; the
     * outcome arrives later as a call-resident engine event handled above.
     */
    public void callResident2R(String emailid, String residentCity, String residentStreet, String purpose) {
        Log.instance.log("ApartmentManager", "callResident2R");
        this.engine.callResident(userProfile.getUserid(), userProfile.getActiveFlat(), emailid, residentCity, residentStreet, purpose);
    }

    /**
     * Same shape as callResident2R: id and active flat come from the stored profile, and the
     * outcome returns through the opt-in handlers further down.
     */
    public void optInInterCom(String societyId, boolean optedIn) {
        Log.instance.log("ApartmentManager", "optInInterCom");
        this.engine.postOptCall(userProfile.getUserid(), userProfile.getActiveFlat(), societyId, optedIn);
    }

    /**
     * Unlike the two calls above, passes every argument through unchanged and needs no profile.
     */
    public void saveLikeImpression(String likeImpression, String id, boolean contactPermissionApiCalls, String selectedCatId, int status) {
        Log.instance.log("ApartmentManager", "saveLikeImpression");
        this.engine.saveLikeImpression(likeImpression, id, contactPermissionApiCalls, selectedCatId, status);
    }

    /**
     * Only builds the engine; the bus, executor and database controller stay null until onStart.
     */
    public ApartmentManager() {
        engine = new ApartmentEngine();
    }

    /**
     * Two handlers share this name with different event types; the bus dispatches by the declared
     * parameter type, so this one receives the V2 nested failure event.
     */
    @Subscribe
    public void getCommunityDataFailureEngine(GetCommunityDataV2EngineEvents.IGetCommunityDataFailureEngine iGetCommunityDataFailureEngine) {
        Log.instance.log("ApartmentManager", "getCommunityDataFailureEngine");
        eventbus.post((GetCommunityDataV2ManagerEvents.IGetCommunityDataFailureManager) iGetCommunityDataFailureEngine::getMessage);
    }

    /**
     * Hands SaveCommunityCategoriesTask, built from this manager and the same engine event, to the
     * executor, then posts a V2 success event whose getter forwards to getCommunityCategoryData.
     */
    @Subscribe
    public void getCommunityDataSuccessEngine(GetCommunityDataV2EngineEvents.IGetCommunityDataSuccessEngine iGetCommunityDataSuccessEngine) {
        Log.instance.log("ApartmentManager", "getCommunityDataSuccessEngine");
        this.businessExecutor.execute(new SaveCommunityCategoriesTask(this, iGetCommunityDataSuccessEngine));
        eventbus.post((GetCommunityDataV2ManagerEvents.IGetCommunityDataV2SuccessManagerEvent) iGetCommunityDataSuccessEngine::getCommunityCategoryData);
    }

    @Subscribe
    public void getResDetailEngineFailure(IGetResidentDetailEngineFailureEvent iGetResidentDetailEngineFailureEvent) {
        Log.instance.log("ApartmentManager", "getResDetailEngineFailure");
        this.eventbus.post((IGetResidentDetailManagerFailureEvent) iGetResidentDetailEngineFailureEvent::getMessage);
    }

    @Subscribe
    public void getResDetailEngineSuccess(IGetResidentDetailEngineSuccessEvent iGetResidentDetailEngineSuccessEvent) {
        Log.instance.log("ApartmentManager", "getResDetailEngineSuccess");
        this.eventbus.post((IGetResidentDetailManagerSuccessEvent) iGetResidentDetailEngineSuccessEvent::getResidentDetail);
    }

    @Subscribe
    public void getResDirCatalogEngineFailure(IGetResDirCatalogListEngineFailureEvent iGetResDirCatalogListEngineFailureEvent) {
        Log.instance.log("ApartmentManager", "getResDirCatalogEngineFailure");
        this.eventbus.post((IGetResDirCatalogListManagerFailureEvent) iGetResDirCatalogListEngineFailureEvent::getMessage);
    }

    /**
     * Queues SaveBuildingsTask on the executor with this manager and the engine event, then
     * forwards getSocietyInfoPogo as the manager success event.
     */
    @Subscribe
    public void getResDirCatalogEngineSuccess(IGetResDirCatalogListEngineSuccessEvent iGetResDirCatalogListEngineSuccessEvent) {
        Log.instance.log("ApartmentManager", "getResDirCatalogEngineSuccess");
        this.businessExecutor.execute(new SaveBuildingsTask(this, iGetResDirCatalogListEngineSuccessEvent));
        this.eventbus.post((IGetResDirCatalogListManagerSuccessEvent) iGetResDirCatalogListEngineSuccessEvent::getSocietyInfoPogo);
    }

    /**
     * Delete-contact results pass straight through; neither outcome queues a task.
     */
    @Subscribe
    public void onDeleteContactFailure(SocietyInfoCenterEngineEvents.IDeleteContactFailureEngineEvent iDeleteContactFailureEngineEvent) {
        Log.instance.log("ApartmentManager", "onDeleteContact");
        this.eventbus.post((SocietyInfoCenterManagerEvents.IDeleteContactFailureManagerEvent) iDeleteContactFailureEngineEvent::getDeleteContactFailure);
    }

    @Subscribe
    public void onDeleteContactSuccess(SocietyInfoCenterEngineEvents.IDeleteContactSuccessEngineEvent iDeleteContactSuccessEngineEvent) {
        Log.instance.log("ApartmentManager", "onDeleteContactSuccess");
        this.eventbus.post((SocietyInfoCenterManagerEvents.IDeleteContactSuccessManagerEvent) iDeleteContactSuccessEngineEvent::deleteContact);
    }

    /**
     * Emergency-contact results are re-posted as the more general all-contacts manager events; the
     * failure side queues no task.
     */
    @Subscribe
    public void onGetEmergencyContactsListEngineFailure(IGetEmergencyContactsListEngineFailureEvent iGetEmergencyContactsListEngineFailureEvent) {
        Log.instance.log("ApartmentManager", "onGetEmergencyContactsListEngineFailure");
        this.eventbus.post((IAllContactsManagerEvents.IAllContactManagerFailureEvent) iGetEmergencyContactsListEngineFailureEvent::getMessage);
    }

    /**
     * Hands SaveEmergencyContactsTask the same engine event before re-posting it, so the executor
     * and the subscribers both read one source object.
     */
    @Subscribe
    public void onGetEmergencyContactsListEngineSuccess(IGetEmergencyContactsListEngineSuccessEvent iGetEmergencyContactsListEngineSuccessEvent) {
        Log.instance.log("ApartmentManager", "onGetEmergencyContactsListEngineSuccess");
        this.businessExecutor.execute(new SaveEmergencyContactsTask(this, iGetEmergencyContactsListEngineSuccessEvent));
        this.eventbus.post((IAllContactsManagerEvents.IAllContactManagerSuccessEvent) iGetEmergencyContactsListEngineSuccessEvent::getEmergencyContacts);
    }

    @Subscribe
    public void onGetManagementCommitteeListEngineFailure(IGetManagementCommitteeListEngineFailureEvent iGetManagementCommitteeListEngineFailureEvent) {
        Log.instance.log("ApartmentManager", "onGetManagementCommitteeListEngineFailure");
        this.eventbus.post((IGetManagementCommitteeListManagerFailureEvent) iGetManagementCommitteeListEngineFailureEvent::getMessage);
    }

    @Subscribe
    public void onGetManagementCommitteeListEngineSuccess(IGetManagementCommitteeListEngineSuccessEvent iGetManagementCommitteeListEngineSuccessEvent) {
        Log.instance.log("ApartmentManager", "onGetManagementCommitteeListEngineSuccess");
        this.eventbus.post((IGetManagementCommitteeListManagerSuccessEvent) iGetManagementCommitteeListEngineSuccessEvent::getManagementCommittee);
    }

    @Subscribe
    public void onGetSecurityGuardsFailure(ISecurityGuardsEngineEvents.ISecurityGuardsFailureEngineEvent iSecurityGuardsFailureEngineEvent) {
        Log.instance.log("ApartmentManager", "onGetSecurityGuardsFailure");
        this.eventbus.post((ISecurityGuardsManagerEvents.ISecurityGuardsFailureEvent) iSecurityGuardsFailureEngineEvent::getMessage);
    }

    @Subscribe
    public void onGetSecurityGuardsSuccess(ISecurityGuardsEngineEvents.ISecurityGuardsSuccessEngineEvent iSecurityGuardsSuccessEngineEvent) {
        Log.instance.log("ApartmentManager", "onGetSecurityGuardsFailure");
        this.eventbus.post((ISecurityGuardsManagerEvents.ISecurityGuardsSuccessEvent) iSecurityGuardsSuccessEngineEvent::getSecurityGuards);
    }

    /**
     * Takes the save-contact failure engine event and posts its failure manager counterpart; a
     * second method with this name, further down, takes the success event.
     */
    @Subscribe
    public void onSaveContactSuccessManager(SocietyInfoCenterEngineEvents.ISaveContactFailureEngineEvent iSaveContactFailureEngineEvent) {
        Log.instance.log("ApartmentManager", "onSaveContactFailureManager");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISaveContactFailureManagerEvent) iSaveContactFailureEngineEvent::saveContactFailure);
    }

    @Subscribe
    public void onSaveLikeImpressionFailure(SocietyInfoCenterEngineEvents.ISaveLikeImpressionFailureEngineEvent iSaveLikeImpressionFailureEngineEvent) {
        Log.instance.log("ApartmentManager", "onSaveLikeImpressionFailureManager");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISaveLikeImpressionFailureManagerEvent) iSaveLikeImpressionFailureEngineEvent::saveLikeImpressionFailure);
    }

    @Subscribe
    public void onSaveLikeImpressionSuccess(SocietyInfoCenterEngineEvents.ISaveLikeImpressionSuccessEngineEvent iSaveLikeImpressionSuccessEngineEvent) {
        Log.instance.log("ApartmentManager", "onSaveLikeImpression");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISaveLikeImpressionSuccessManagerEvent) iSaveLikeImpressionSuccessEngineEvent::saveLikeImpression);
    }

    /**
     * Assigns the shared singletons before registering, so no handler can run while eventbus or
     * businessExecutor is still null; the engine starts last, once this manager already receives
     * engine events.
     */
    @Override public void onStart() {
        Log.instance.log("ApartmentManager", "onStart");
        this.dbController = ApartmentDbController.INSTANCE;
        this.eventbus = EventbusImpl.instance;
        this.businessExecutor = BusinessExecutor.instance;
        eventbus.register(this);
        this.engine.onStart();
    }

    /**
     * Society help-list category results are re-posted as society info center category-list
     * manager events.
     */
    @Subscribe
    public void ongetSocietyHelpListCategoryEngineFailure(SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListFailureEngineEvent iSocietyInfoCategoryListFailureEngineEvent) {
        Log.instance.log("ApartmentManager", "ongetSocietyHelpListCategoryEngineFailure");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISocietyInfoCategoryListFailureManagerEvent) iSocietyInfoCategoryListFailureEngineEvent::getSocietyHelpListFailure);
    }

    @Subscribe
    public void ongetSocietyHelpListCategoryEngineSuccess(SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListSuccessEngineEvent iSocietyInfoCategoryListSuccessEngineEvent) {
        Log.instance.log("ApartmentManager", "ongetSocietyHelpListCategoryEngineSuccess");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISocietyInfoCategoryListSuccessManagerEvent) iSocietyInfoCategoryListSuccessEngineEvent::getSocietyHelpListCategory);
    }

    /**
     * Only the success side of suggested categories has a handler here.
     */
    @Subscribe
    public void ongetSuggestedCategoriesSuccess(SocietyInfoCenterEngineEvents.ISuggestedCategoriesSuccessEngineEvent iSuggestedCategoriesSuccessEngineEvent) {
        Log.instance.log("ApartmentManager", "ongetSuggestedCategories");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISuggestedCategoriesSuccessManagerEvent) iSuggestedCategoriesSuccessEngineEvent::getSuggestedCategory);
    }

    @Subscribe
    public void optInInterComFailureEngine(IOptInEngineFailureEvent iOptInEngineFailureEvent) {
        Log.instance.log("ApartmentManager", "optInInterComFailureEngine");
        eventbus.post((IOptInManagerFailureEvent) iOptInEngineFailureEvent::getMessage);
    }

    /**
     * The manager success event's single method forwards to the engine event's getMassage.
     */
    @Subscribe
    public void optInInterComSuccessEngine(IOptInEngineSuccessEvent iOptInEngineSuccessEvent) {
        Log.instance.log("ApartmentManager", "optInInterComSuccessEngine");
        eventbus.post((IOptInManagerSuccessEvent) iOptInEngineSuccessEvent::getMassage);
    }

    /**
     * Overload for the top-level community-data failure interface, as opposed to the V2 nested one
     * handled earlier.
     */
    @Subscribe
    public void getCommunityDataFailureEngine(IGetCommunityDataFailureEngine iGetCommunityDataFailureEngine) {
        Log.instance.log("ApartmentManager", "getCommunityDataFailureEngine");
        eventbus.post((IGetCommunityDataFailureManager) iGetCommunityDataFailureEngine::getMessage);
    }

    @Subscribe
    public void onSaveContactSuccessManager(SocietyInfoCenterEngineEvents.ISaveContactSuccesssEngineEvent iSaveContactSuccesssEngineEvent) {
        Log.instance.log("ApartmentManager", "onSaveContactSuccessManager");
        this.eventbus.post((SocietyInfoCenterManagerEvents.ISaveContactSuccesssManagerEvent) iSaveContactSuccesssEngineEvent::saveContact);
    }

    /**
     * Queues SaveCommunitiesTask first, then posts an anonymous class rather than a method
     * reference, because IGetCommunityDataSuccessManager declares two methods, which a lambda or
     * method reference cannot implement; both getters still forward to the engine event at call
     * time.
     */
    @Subscribe
    public void getCommunityDataSuccessEngine(IGetCommunityDataSuccessEngine iGetCommunityDataSuccessEngine) {
        Log.instance.log("ApartmentManager", "getCommunityDataSuccessEngine");
        this.businessExecutor.execute(new SaveCommunitiesTask(this, iGetCommunityDataSuccessEngine));
        this.eventbus.post(new IGetCommunityDataSuccessManager() {
            @Override
            public List<CommunityItem> getCommunities() {
                return iGetCommunityDataSuccessEngine.getCommunities();
            }

            @Override
            public List<CommunityItem> getQuickActionCommunities() {
                return iGetCommunityDataSuccessEngine.getQuickActionCommunities();
            }
        });
    }
}
