/*
 * Sits between the DorriVan engine and the rest of the app. Request methods forward calls to the
 * engine, and @Subscribe handlers turn each engine success or failure event into the matching
 * manager event on the same event bus. onStart has to run first, because it sets the event bus,
 * business executor and database controller that the other methods use, registers the handlers and
 * starts the engine. Cache reads and writes run as Runnables on the business executor and publish
 * with postAsync, while direct relays publish with post. The stored user profile supplies the user
 * id for cancelPreApproval and resendSmsToContact, and initialize wipes the cache and drops that
 * profile.
 */
package com.selrivo.user.modules.dorrivan.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.events.IGetCompanyListFailureEngineEvent;
import com.selrivo.user.common.events.IGetCompanyListFailureManagerEvent;
import com.selrivo.user.common.events.IGetCompanyListSuccessEngineEvent;
import com.selrivo.user.common.events.IGetCompanyListSuccessManagerEvent;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.dorrivan.engine.IDorriVanEngine;
import com.selrivo.user.modules.dorrivan.engine.DorriVanEngine;
import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo;
import com.selrivo.user.modules.dorrivan.entity.DorriVanDbController;
import com.selrivo.user.modules.dorrivan.entity.VHCategoryEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCompanyNameEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpOtherCategoryEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitorHelpEngineData;
import com.selrivo.user.modules.dorrivan.events.engine.ICaptureEventEngineFailure;
import com.selrivo.user.modules.dorrivan.events.engine.ICaptureEventEngineSuccess;
import com.selrivo.user.modules.dorrivan.events.engine.IFrequentLogDetailFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IFrequentLogDetailSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetHouseHelpListFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetHouseHelpListSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetSecurityContactListFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetSecurityContactListSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalInfoFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalInfoSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IResendSmsContactFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IResendSmsContactSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityAlertNotificationFailueEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityContactDeleteFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityContactDeleteSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityListAddFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityListAddSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISendMessageFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISendMessageSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IVisitorPreApprvCancelFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IVisitorPreApprvCancelSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.SecurtityAlertRatingEvents;
import com.selrivo.user.modules.dorrivan.events.manager.ICaptureEventManagerFailure;
import com.selrivo.user.modules.dorrivan.events.manager.ICaptureEventMangerSuccess;
import com.selrivo.user.modules.dorrivan.events.manager.IFrequentLogDetailSuccessEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IFrequentLogDetailfailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetHouseHelpListFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetHouseHelpListSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetSecurityContactListFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetSecurityContactListSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalInfoFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalSuccessEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityAlertNotificationFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityAlertNotificationSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityContactDeleteFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityContactDeleteSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityListAddFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityListAddSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISendMessageFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISendMessageSuccessEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitingHelpDataEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelSuccessEvent;
import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntryLogDetail;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.visitors.events.engine.ISecurityAlertNotificationSuccessEngineEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.dorrivan.events.ResendSmsFailureMessageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DorriVanManager implements IDorriVanManager, IManager {

    /**
     * Eagerly built singleton. Creating it runs the constructor, which builds the engine, but the
     * bus, executor and database controller stay null until onStart.
     */
    public static DorriVanManager instance = new DorriVanManager();

    public IBusinessExecutor businessExecutor;

    /**
     * Null until a profile callback runs, and null again after initialize. cancelPreApproval needs
     * it set before it is called.
     */
    public UserProfile userProfile;

    public IEventbus eventBus;

    public IDorriVanEngine engine;

    public AppConfig appConfig;

    /**
     * Assigned only in onStart. initialize and every method or handler that reads or writes the
     * cache depend on it.
     */
    public DorriVanDbController dbController;

    /**
     * Only the engine is built here, so that it exists before onStart calls engine.onStart. Every
     * other collaborator is wired in onStart.
     */
    public DorriVanManager() {
        engine = new DorriVanEngine();
    }

    /**
     * Resets the module rather than setting it up. It empties the cache through clearAll and
     * forgets the profile, so onStart must have assigned dbController before this runs.
     */
    @Override
    public void initialize() {
        Log.instance.v("DorriVanManager", "onAuthenticationLost");
        dbController.clearAll();
        userProfile = null;
    }

    /**
     * The profile stored here is what cancelPreApproval and resendSmsToContact read the user
     * id and active flat from.
     */
    @Override
    public void onUserProfileLoaded(UserProfile profile) {
        Log.instance.v("DorriVanManager", "onAuthenticated");
        userProfile = profile;
    }

    /**
     * Replaces the stored profile outright, so later cancellations use the new user id and active
     * flat.
     */
    @Override
    public void onUserProfileUpdated(UserProfile profile) {
        Log.instance.v("DorriVanManager", "onUserProfileUpdated");
        userProfile = profile;
    }

    @Override
    public void applyConfig(AppConfig config) {
        Log.instance.v("DorriVanManager", "onAppConfigUpdated");
        appConfig = config;
    }

    /**
     * The user id and active flat come from the stored profile, not from the caller. Nothing is
     * returned here; the engine reports the outcome as an event.
     */
    public void cancelPreApproval(String gateMessageId, String notifyType) {

        engine.cancelPreApproval(userProfile.getUserid(), userProfile.getActiveFlat(), gateMessageId, notifyType);
    }

    /**
     * Serves the cache and also asks the engine for fresh data. The executor task posts any cached
     * contacts as a success event, and the engine call is made right after that task is scheduled,
     * so nothing here orders the cached event against the fetched one. A fresh success arrives
     * through onSecurityContactFetchedSuccess, which also rewrites the cache.
     */
    public void fetchSecurityAlertContacts(String societyID, String flatNumber, final String userId) {
        Log.instance.v("DorriVanManager", "getSecurityAlertContactList");
        businessExecutor.execute(new Runnable() {

            @Override
            public void run() {
                final List<SecurityContact> securityAlertContacts = dbController.getSecurityAlertContact();
                // Only null skips the post. An empty cached list still produces a success event
                // whose response holds zero contacts.
                if (securityAlertContacts != null) {
                    eventBus.postAsync(new IGetSecurityContactListSuccessManagerEvent() {

                        @Override
                        public ContactDataResponse getContactData() {
                            // Each call to the getter builds a new response object that wraps the
                            // same captured list.
                            ContactDataResponse obj = new ContactDataResponse();
                            obj.setSecurityContacts(securityAlertContacts);
                            return obj;
                        }
                    });

                }
            }
        });
        engine.fetchSecurityContacts(societyID, flatNumber, userId);
    }

    /**
     * With no profile or no user id, the request is dropped without an engine call or any event.
     * Unlike cancelPreApproval, the flat and society ids come from the caller.
     */
    public void resendSmsToContact(String flatId, String societyId, SecurityContact securityContact) {
        Log.instance.v("DorriVanManager", "resendSms");
        if (userProfile != null && userProfile.getUserid() != null) {
            engine.resendSecurityConsent(userProfile.getUserid(), flatId, societyId, securityContact);
        }
    }

    /**
     * Pure pass-through. The params map and the file go to the engine as given, and any outcome
     * comes back as engine events.
     */
    public void uploadAttachment(Map<String, String> params, File file) {
        Log.instance.v("DorriVanManager", "sendMessageToGate");
        engine.uploadAttachment(params, file);
    }

    /**
     * Every relay handler works like this one. It wraps the engine event in an anonymous manager
     * event whose getter reads the captured engine event on each call, so the manager event holds
     * no copy of its own.
     */
    @Subscribe
    public void onCaptureEventEngineFailure(final ICaptureEventEngineFailure event) {
        Log.instance.v("DorriVanManager", "onCaptureEventEngineFailure");
        eventBus.post(new ICaptureEventManagerFailure() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onCaptureEventEngineSuccess(final ICaptureEventEngineSuccess event) {
        Log.instance.v("DorriVanManager", "onCaptureEventEngineSuccess");
        eventBus.post(new ICaptureEventMangerSuccess() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onCompanyListFailureEvent(final IGetCompanyListFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onCompanyListFailureEvent");
        eventBus.post(new IGetCompanyListFailureManagerEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onCompanyListSuccessEvent(final IGetCompanyListSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onCompanyListSuccessEvent");
        eventBus.post(new IGetCompanyListSuccessManagerEvent() {
            @Override
            public ArrayList<Company> getCompanyList() {
                return event.getCompanyList();
            }
        });
    }

    /**
     * A failure leaves the cache untouched. Only the success path below removes the contact
     * locally.
     */
    @Subscribe
    public void onDeleteContactFailure(final ISecurityContactDeleteFailureEngineEvent event) {

        eventBus.post(new ISecurityContactDeleteFailureManagerEvent() {
            @Override
            public String getErrorMessage() {

                return event.getErrorMessage();
            }
        });

    }

    @Subscribe
    public void onDeleteContactSuccess(final ISecurityContactDeleteSuccessEngineEvent event) {
        eventBus.post(new ISecurityContactDeleteSuccessManagerEvent() {
            @Override
            public String getMessage() {

                return event.getMessage();
            }
        });
        // The success message doubles as the cache key: it is read as a mobile number, and that
        // contact is removed after subscribers have been told. This write runs on the thread that
        // delivered the event, not on the business executor used for the other cache writes.
        String mobileNumber = event.getMessage();
        dbController.deleteContactFromCache(mobileNumber);
    }

    @Subscribe
    public void onFrequentLogFailureEvent(final IFrequentLogDetailFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onFrequentLogFailureEvent");
        eventBus.post(new IFrequentLogDetailfailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onFrequentLogSuccessEvent(final IFrequentLogDetailSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onFrequentLogSuccessEvent");

        eventBus.post(new IFrequentLogDetailSuccessEvent() {
            @Override
            public FrequentEntryLogDetail getFrequentLogDetails() {
                return event.getFrequentLogDetails();
            }
        });
    }

    /**
     * Order matters. eventBus must be assigned before register, and register comes before
     * engine.onStart, so this manager is subscribed before the engine starts. This method must run
     * before initialize and before any request or handler that uses the executor or the cache.
     */
    @Override
    public void onStart() {
        Log.instance.v("DorriVanManager", "onStart");
        eventBus = EventbusImpl.reference;
        businessExecutor = BusinessExecutor.reference;
        eventBus.register(this);
        engine.onStart();
        dbController = DorriVanDbController.getInstance();
    }

    @Subscribe
    public void onVisitorPreApprCancelFailure(final IVisitorPreApprvCancelFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onVisitorPreApprCancelFailure");
        eventBus.post(new IVisitorPreApprvCancelFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Success events like this one carry no data. An empty anonymous implementation is posted
     * purely as a signal, and the engine event is never read. The pre-approval, resend SMS, send
     * message and rating successes below do the same.
     */
    @Subscribe
    public void onVisitorPreApprCancelSuccess(IVisitorPreApprvCancelSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onVisitorPreApprCancelSuccess");
        eventBus.post(new IVisitorPreApprvCancelSuccessEvent() {
        });
    }

    @Subscribe
    public void onHouseHelpListSuccessEvent(final IGetHouseHelpListSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onHousehelpListSuccessEvent");
        eventBus.post(new IGetHouseHelpListSuccessManagerEvent() {

            @Override
            public ArrayList<HouseHelpListPojo> getHouseHelpList() {
                return event.getHouseHelpList();
            }
        });

    }

    @Subscribe
    public void IGetHouseHelpListSuccessManagerEvent(final IGetHouseHelpListFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onHouseHelpListFailureEvent");
        eventBus.post(new IGetHouseHelpListFailureManagerEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onPreApprovalFailureEvent(final IPreApprovalFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onPreApprovalFailureEvent");
        eventBus.post(new IPreApprovalFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });

    }

    @Subscribe
    public void onPreApprovalSuccessEvent(IPreApprovalSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onPreApprovalSuccessEvent");
        eventBus.post(new IPreApprovalSuccessEvent() {
        });

    }

    @Subscribe
    public void onPreApprInfoFailureEvent(final IPreApprovalInfoFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "preApprInfoFailure");
        // The cache check runs on the business executor, so the database read stays off the
        // delivering thread, and any failure is posted with postAsync from that worker. For
        // example, if an earlier success saved two categories, this read returns them and no
        // failure event goes out.
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Only report the failure when there is no cached data to fall back on
                List<VHCategoryEntity> categories = dbController.getVHelpCategories();
                if (categories == null || categories.isEmpty()) {
                    eventBus.postAsync(new IPreApprovalInfoFailureManagerEvent() {
                        @Override
                        public String getMessage() {
                            return event.getMessage();
                        }
                    });
                }

            }
        });


    }

    @Subscribe
    public void onPreApprInfoSuccessEvent(final IPreApprovalInfoSuccessEngineEvent event) {

        // Converts the engine payload into database rows, saves them, then posts what the store
        // now holds, all inside one executor task.
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                VisitorHelpEngineData data = event.getData();
                // The categories are already entities, so they are saved and posted exactly as
                // received.
                final List<VHCategoryEntity> categories = data.getCategories();
                ArrayList<VisitingHelpCompanyNameEntity> companyNameEntities = new ArrayList<>();
                ArrayList<VisitingHelpOtherCategoryEntity> otherCategoryEntities = new ArrayList<>();

                List<String> companyNames = data.getCompanyNames();
                // A null name list leaves companyNameEntities empty. Otherwise each name becomes
                // one entity with type 1, so names A and B give two rows, both typed 1.
                if (companyNames != null) {
                    for (String companyName : companyNames) {
                        VisitingHelpCompanyNameEntity companyNameEntity = new VisitingHelpCompanyNameEntity();
                        companyNameEntity.setCompanyName(companyName);
                        companyNameEntity.setType(1);
                        companyNameEntities.add(companyNameEntity);

                    }
                }
                List<String> categoryList = data.getOtherCategories();
                // Same mapping for the other categories. A null list leads to an empty list being
                // saved.
                if (categoryList != null) {
                    for (String category : categoryList) {
                        VisitingHelpOtherCategoryEntity otherCategoryEntity = new VisitingHelpOtherCategoryEntity();
                        otherCategoryEntity.setOtherCategoryName(category);
                        otherCategoryEntity.setType(1);
                        otherCategoryEntities.add(otherCategoryEntity);
                    }
                }
                // The save comes before the reads below, so those reads include the rows just
                // written.
                dbController.saveVisitingHelpData(categories, companyNameEntities, otherCategoryEntities);
                // Companies and other categories are read back from the database instead of being
                // taken from the lists built above, so the event reflects whatever is now stored.
                // Only the categories come straight from the engine data.
                final List<VisitingHelpCompanyNameEntity> companies = dbController.getVhelpCompanies();
                final List<VisitingHelpOtherCategoryEntity> vhOtherCategories = dbController.getVhOtherCategories();
                eventBus.postAsync(new IVisitingHelpDataEvent() {
                    @Override
                    public List<VHCategoryEntity> getVhCategories() {
                        return categories;
                    }

                    @Override
                    public List<VisitingHelpCompanyNameEntity> getVhCompanies() {
                        return companies;
                    }

                    @Override
                    public List<VisitingHelpOtherCategoryEntity> getVhOtherCategories() {
                        return vhOtherCategories;
                    }
                });
            }
        });
    }

    @Subscribe
    public void onResendSmsFailure(IResendSmsContactFailureEngineEvent event) {
        // The engine event is handed whole to ResendSmsFailureMessageAdapter, not wrapped in an
        // anonymous manager event as in the other handlers.
        eventBus.post(new ResendSmsFailureMessageAdapter(event));
    }

    @Subscribe
    public void onResendSmsSuccess(IResendSmsContactSuccessEngineEvent event) {
        eventBus.post(new IResendSmsContactSuccessManagerEvent() {
        });
    }

    public void onSecurityAlertNotficationFailed(final ISecurityAlertNotificationFailueEngineEvent event) {
        eventBus.post(new ISecurityAlertNotificationFailureManagerEvent() {
            @Override
            public String getErrorMessage() {

                return event.getErrorMessage();
            }
        });
    }

    /**
     * Takes the success event type from the visitors module. The handler below takes the
     * dorrivan engine type with the same simple name. Both post the same manager event, and each
     * reads its response through a different getter.
     */
    @Subscribe
    public void onSecurityAlertNotficationSuceess(final ISecurityAlertNotificationSuccessEngineEvent event) {
        eventBus.post(new ISecurityAlertNotificationSuccessManagerEvent() {
            @Override
            public SecurityAlertNotificationResponse getSecurityAlertNotificationResponse() {
                return event.SecurityAlertNotification();
            }
        });
    }

    /**
     * Relays the dorrivan engine's notification failure. It builds the same manager event, from
     * the same engine type, as onSecurityAlertNotficationFailed above.
     */
    @Subscribe
    public void onSecurityAlertNotificationResponseFailure(final ISecurityAlertNotificationFailueEngineEvent event) {
        Log.instance.v("DorriVanManager", "onSecurityAlertNotificationResponseFailure");
        eventBus.post(new ISecurityAlertNotificationFailureManagerEvent() {
            @Override
            public String getErrorMessage() {
                return event.getErrorMessage();
            }
        });
    }

    @Subscribe
    public void onSecurityAlertNotificationResponseSuccess(final com.selrivo.user.modules.dorrivan.events.engine.ISecurityAlertNotificationSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onSecurityAlertNotificationResponseSuccess");
        eventBus.post(new ISecurityAlertNotificationSuccessManagerEvent() {
            @Override
            public SecurityAlertNotificationResponse getSecurityAlertNotificationResponse() {
                return event.getSecurityAlertNotificationData();
            }
        });
    }

    @Subscribe
    public void onSecurityContactFetchedFailed(final ISecurityListAddFailureEngineEvent event) {
        eventBus.post(new ISecurityListAddFailureManagerEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onSecurityContactFetchedFailure(final IGetSecurityContactListFailureEngineEvent event) {
        eventBus.post(new IGetSecurityContactListFailureManagerEvent() {
            @Override
            public String getErrorMessage() {
                return event.getErrorMessage();
            }
        });
    }

    /**
     * Subscribers are told first. The fresh list is then stored on the executor, so the next
     * fetchSecurityAlertContacts can serve it from the cache.
     */
    @Subscribe
    public void onSecurityContactFetchedSuccess(final IGetSecurityContactListSuccessEngineEvent event) {
        eventBus.post(new IGetSecurityContactListSuccessManagerEvent() {
            @Override
            public ContactDataResponse getContactData() {
                return event.getContactData();
            }
        });
        // The list is taken on the delivering thread before the task is scheduled, so the executor
        // writes exactly this response's contacts. getContactData is called here and again inside
        // the posted getter.
        final List<SecurityContact> securityContacts = event.getContactData().getSecurityContacts();
        Log.instance.v("DorriVanManager", "saveSecurityAlertContactList");
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dbController.storeSecurityAlertContact(securityContacts);
            }
        });
    }

    /**
     * Overload for the add-contact success type. Unlike the fetch handler above it, it does not
     * touch the cache.
     */
    @Subscribe
    public void onSecurityContactFetchedSuccess(final ISecurityListAddSuccessEngineEvent event) {
        eventBus.post(new ISecurityListAddSuccessManagerEvent() {
            @Override
            public ContactDataResponse contactData() {
                return event.contactData();
            }
        });
    }

    @Subscribe
    public void onSendMessageFailure(final ISendMessageFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onSendMessageFailure");
        eventBus.post(new ISendMessageFailureEvent() {
            @Override
            public String getMessage() {

                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onSendMessageSuccess(ISendMessageSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onSendMessageSuccess");
        eventBus.post(new ISendMessageSuccessEvent() {
        });
    }

    /**
     * SecurtityAlertRatingEvents groups the nested rating event types. The failure handler passes
     * the message through, and the success handler below posts an empty signal.
     */
    @Subscribe
    public void onSubmitRatingFailure(final SecurtityAlertRatingEvents.IRateSecurityAlertFailureEngineEvent event) {
        Log.instance.v("DorriVanManager", "onSubmitRatingFailure");
        eventBus.post(new SecurtityAlertRatingEvents.IRateSecurityAlertFailureManagerEvent() {

            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onSubmitRatingSuccess(SecurtityAlertRatingEvents.IRateSecurityAlertSuccessEngineEvent event) {
        Log.instance.v("DorriVanManager", "onSubmitRatingSuccess");
        eventBus.post(new SecurtityAlertRatingEvents.IRateSecurityAlertSuccessManagerEvent() {
        });
    }
}
