/*
 * Relays the results of admin operations from the engine to the rest of the app. Each subscriber
 * method receives an engine-level event from the event bus and posts a matching manager-level
 * event, whose getters read the engine event on demand. onStart must run before any event arrives,
 * since it assigns the bus, registers this object as a subscriber and then starts the engine. The
 * manager also keeps the current user profile, which is set when a profile loads or updates and
 * cleared by initialize.
 */
package com.selrivo.user.modules.admin.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.admin.engine.AdminOpsEngine;
import com.selrivo.user.modules.admin.engine.IAdminOpsEngine;
import com.selrivo.user.modules.admin.entity.AdminDashboardEntity;
import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity;
import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.admin.entity.InactiveFlatEntity;
import com.selrivo.user.modules.admin.events.engine.IAdminDashboardFailureEngine;
import com.selrivo.user.modules.admin.events.engine.IAdminDashboardSuccessEngine;
import com.selrivo.user.modules.admin.events.engine.IAdminSocietyListFailureEngine;
import com.selrivo.user.modules.admin.events.engine.IAdminSocietyListSuccessEngine;
import com.selrivo.user.modules.admin.events.engine.IApplicantAddedEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantStatusUpdateFailureEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantStatusUpdateSuccessEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantsFetchFailureEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantsFetchSuccessEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IInActiveFlatFailureEngine;
import com.selrivo.user.modules.admin.events.engine.IInActiveFlatSuccessEngine;
import com.selrivo.user.modules.admin.events.manager.IAdminDashboardFailureManager;
import com.selrivo.user.modules.admin.events.manager.IAdminDashboardSuccessManager;
import com.selrivo.user.modules.admin.events.manager.IAdminSocietyListFailureManager;
import com.selrivo.user.modules.admin.events.manager.IAdminSocietyListSuccessManager;
import com.selrivo.user.modules.admin.events.manager.IApplicantAddedEvent;
import com.selrivo.user.modules.admin.events.manager.IApplicantsFetchFailureEvent;
import com.selrivo.user.modules.admin.events.manager.IApplicantsFetchSuccessEvent;
import com.selrivo.user.modules.admin.events.manager.IApplicantsStatusUpdateFailure;
import com.selrivo.user.modules.admin.events.manager.IApplicantsStatusUpdateSuccess;
import com.selrivo.user.modules.admin.events.manager.IInActiveFlatFailureManager;
import com.selrivo.user.modules.admin.events.manager.IInActiveFlatSuccessManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdminOpsManager implements IAdminOpsManager, IManager {
    /**
     * Replaced by onUserProfileLoaded and onUserProfileUpdated and reset to null by initialize.
     */
    public UserProfile userProfile;
    /**
     * Created together with the manager; it is only started from onStart.
     */
    public IAdminOpsEngine engine = new AdminOpsEngine();
    /**
     * Null until onStart assigns the shared bus; every handler below posts through this field.
     */
    public IEventbus eventbus;
    /**
     * Eagerly created singleton; its engine field is built at the same time, when the class is
     * loaded.
     */
    public static AdminOpsManager instance = new AdminOpsManager();

    @Override
    public void initialize() {
        Log.instance.debug("AdminOpsManager", "onAuthenticationLost");
        // Only the profile is dropped; the bus registration and the engine stay as they were.
        userProfile = null;
    }

    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        Log.instance.debug("AdminOpsManager", "onAuthenticated");
        this.userProfile = userProfile;
    }

    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {

        Log.instance.debug("AdminOpsManager", "onUserProfileUpdated");
        this.userProfile = userProfile;

    }

    @Override
    public void applyConfig(AppConfig notification) {

        // Config changes are only logged; nothing in this manager reads AppConfig.
        Log.instance.debug("AdminOpsManager", "onAppConfigUpdated");

    }


    /**
     * Event Handlers
     */

    @Subscribe
    public void onAdminDashboardFailure(final IAdminDashboardFailureEngine event) {
        // Each subscriber receives events through the register call in onStart. The posted wrapper
        // does not copy the message: getMessage asks the engine event each time a subscriber calls
        // it.
        Log.instance.debug("AdminOpsManager", "onAdminDashboardFailure() called with: event = [" + event + "]");
        eventbus.post(new IAdminDashboardFailureManager() {
            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }

        });
    }

    @Subscribe
    public void onAdminDashboardSuccess(final IAdminDashboardSuccessEngine event) {
        Log.instance.debug("AdminOpsManager", "onAdminDashboardSuccess() called with: event = [" + event + "]");
        // Same relay pattern for success; the dashboard entity is passed through from the engine
        // event as is.
        eventbus.post(new IAdminDashboardSuccessManager() {
            @NotNull
            @Override
            public AdminDashboardEntity getAdminDashboard() {
                return event.getAdminDashboard();
            }
        });
    }

    @Subscribe
    public void onAdminSocietyListFailure(final IAdminSocietyListFailureEngine event) {
        Log.instance.debug("AdminOpsManager", "onAdminSocietyListFailure() called with: event = [" + event + "]");
        // Society list failures follow the same pattern; a null message from the engine passes
        // through, as the Nullable annotation allows.
        eventbus.post(new IAdminSocietyListFailureManager() {
            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }

        });
    }

    @Subscribe
    public void onAdminSocietyListSuccess(final IAdminSocietyListSuccessEngine event) {
        Log.instance.debug("AdminOpsManager", "onAdminSocietyListSuccess() called with: event = [" + event + "]");
        eventbus.post(new IAdminSocietyListSuccessManager() {
            @NotNull
            @Override
            public AdminSocietyListEntity getAdminSocietyList() {
                return event.getAdminSocietyList();
            }
        });
    }

    @Subscribe
    public void onApplicantsAddedEvent(final IApplicantAddedEngineEvent event) {
        // The log line reads isSuccess, so the flag is evaluated once here and again whenever a
        // subscriber calls isSuccess on the posted wrapper.
        Log.instance.debug("AdminOpsManager", "onApplicantsAddedEvent: "+event.isSuccess());
        eventbus.post(new IApplicantAddedEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }

            @Override
            public boolean isSuccess() {
                return event.isSuccess();
            }
        });
    }

    @Subscribe
    public void onApplicantsListFetchFailure(final IApplicantsFetchFailureEngineEvent event) {
        Log.instance.debug("AdminOpsManager", "onApplicantsListFetchFailure");
        // Fetch failures expose only a message, returned exactly as the engine event gives it.
        eventbus.post(new IApplicantsFetchFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onApplicantsListFetchSuccess(final IApplicantsFetchSuccessEngineEvent event) {
        Log.instance.debug("AdminOpsManager", "onApplicantsListFetchSuccess");
        eventbus.post(new IApplicantsFetchSuccessEvent() {
            @Override
            public ArrayList<Applicant> getApplicants() {
                // Returns the engine event's list object directly, so subscribers see the same
                // list the engine produced, with no copy made here.
                return event.getApplicants();
            }
        });
    }

    @Subscribe
    public void onApplicantsStatusUpdateFailure(final IApplicantStatusUpdateFailureEngineEvent event) {
        Log.instance.debug("AdminOpsManager", "onApplicantsStatusUpdateFailure");
        eventbus.post(new IApplicantsStatusUpdateFailure() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onApplicantsStatusUpdateSuccess(IApplicantStatusUpdateSuccessEngineEvent event) {
        Log.instance.debug("AdminOpsManager", "onApplicantsStatusUpdateSuccess");
        eventbus.post(new IApplicantsStatusUpdateSuccess() {
        });
    }


    @Subscribe
    public void onInActiveFlatFailure(final IInActiveFlatFailureEngine event) {
        Log.instance.debug("AdminOpsManager", "onInActiveFlatSuccess() called with: event = [" + event + "]");
        eventbus.post(new IInActiveFlatFailureManager() {
            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }

        });
    }

    @Subscribe
    public void onInActiveFlatSuccess(final IInActiveFlatSuccessEngine event) {
        Log.instance.debug("AdminOpsManager", "onInActiveFlatSuccess() called with: event = [" + event + "]");
        // Forwards the inactive flat list from the engine event unchanged.
        eventbus.post(new IInActiveFlatSuccessManager() {
            @NotNull
            @Override
            public InactiveFlatEntity getInActiveFlatList() {
                return event.getInActiveFlatList();
            }
        });
    }

    @Override
    public void onStart() {
        Log.instance.debug("AdminOpsManager", "onStart");
        // The bus is assigned before register so handlers have it once events flow. Registration
        // comes before engine.onStart, so any engine event posted during or after the engine's
        // start reaches these handlers.
        eventbus = EventbusImpl.instance;
        BusinessExecutor executor = BusinessExecutor.instance;
        eventbus.register(this);
        engine.onStart();
    }


}
