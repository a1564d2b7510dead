/*
 * Opens the ObjectBox store and then, if the controller is still marked initialized, starts the
 * platform handlers, the database controllers, the REST layer and the managers, in that order. The
 * store is opened in two guarded steps, so a DbException from either step is held and examined
 * after the broad catch. Any other failure clears the store and the initialized flag. Databases
 * receive the store through onStart before any manager starts. The ad SDK is initialised even when
 * the setup block is skipped.
 */
package app.startup;

import com.selrivo.adsdk.SelrivoAdSdk;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.common.interfaces.platform.IPlatform;
import com.selrivo.user.common.platform.BLEHandler;
import com.selrivo.user.common.platform.DeviceUuidHandler;
import com.selrivo.user.common.platform.FcmInstanceIdHandler;
import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.common.platform.SMSHandler;
import com.selrivo.user.common.platform.evernote.FcmServerRefreshHandler;
import com.selrivo.user.common.platform.evernote.FcmTokenHitHandler;
import com.selrivo.user.lifecycle.ManagerLifeCycleController;
import com.selrivo.user.modules.MyObjectBox;
import com.selrivo.user.modules.adView.manager.AdViewManager;
import com.selrivo.user.modules.admin.manager.AdminOpsManager;
import com.selrivo.user.modules.apartment.engine.ApartmentDbController;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.modules.communication.manager.CommunicationDbController;
import com.selrivo.user.modules.communication.manager.CommunicationManager;
import com.selrivo.user.modules.dashboard.entity.DashboardDbController;
import com.selrivo.user.modules.dashboard.entity.HomeDbController;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.ecomm.manager.EcommManager;
import com.selrivo.user.modules.fileupload.manager.FileUploadManager;
import com.selrivo.user.modules.flats.entity.FlatDbController;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.elvedex.entity.ElveDexDbController;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.modules.leads.manager.LeadManager;
import com.selrivo.user.modules.metrics.engine.MetricsDbController;
import com.selrivo.user.modules.metrics.entity.MetricSessionDbController;
import com.selrivo.user.modules.metrics.manager.MetricsManager;
import com.selrivo.user.modules.welvovel.entity.local.MIMODbController;
import com.selrivo.user.modules.welvovel.manager.MIMOManager;
import com.selrivo.user.modules.myparcels.manager.ParcelManager;
import com.selrivo.user.modules.notifications.entity.AdvertisementDbController;
import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.modules.notifications.ui.remindercaching.ReminderDbController;
import com.selrivo.user.modules.dorrivan.entity.DorriVanDbController;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.manager.UserProfileDbController;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;
import com.selrivo.user.modules.visitors.entity.VisitorDbController;
import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.rest.RestController;
import com.selrivo.user.utilities.logging.Log;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.exception.DbException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executors;

public final class ManagerStartupTask implements Runnable {
    public final AppController controller;
    public ManagerStartupTask(AppController controller) { this.controller = controller; }
    @Override public void run() {
        AppController c = controller;
        // The controller also serves as the Android context for the store builder and the ad SDK,
        // so a null one fails here first.
        Objects.requireNonNull(c);
        BoxStoreBuilder builder = null;
        DbException dbError = null;
        try {
            try {
                BoxStore boxStore = c.boxStore;
                // An open store from an earlier run is closed before a new one is built; a null or
                // already closed store is left as is.
                if (boxStore != null && !boxStore.isClosed()) {
                    c.boxStore.close();
                }
                builder = MyObjectBox.buildBoxStoreBuilder();
                builder.androidContext(c);
            } catch (DbException e) {
                // Dropping the builder here means a failure at this stage cannot be retried below,
                // even when it carries the retry error code.
                builder = null;
                dbError = e;
            }
            // The build is attempted only when creating and configuring the builder succeeded, so
            // builder is non-null here.
            if (dbError == null) {
                try {
                    c.boxStore = builder.build();
                } catch (DbException e) {
                    dbError = e;
                }
            }
        } catch (LinkageError | Exception e2) {
            c.boxStore = null;
            Log.INSTANCE.error("AppController", "Failed to load ObjectBox: " + e2.getMessage(), e2);
            c.initialized = false;
        }
        // Error code -30793 gets one more build attempt; any other DB error propagates
        if (dbError != null) {
            // Any other code rethrows the held exception out of run(). This compiles without a
            // throws clause only because DbException is unchecked.
            if (dbError.getErrorCode() != -30793) {
                throw dbError;
            }
            // A retry needs the builder, which exists only when build() itself failed. For
            // example, if build() threw -30793 it runs once more, and that second call is not
            // caught. If the builder step threw -30793, builder is null and no store is built.
            if (builder != null) {
                c.boxStore = builder.build();
            }
        }
        // initialized is false after the broad catch above; otherwise it keeps whatever value the
        // controller had before this run.
        if (c.initialized) {
            Objects.requireNonNull(c.platformLifeCycleController);
            ArrayList arrayList = new ArrayList();
            arrayList.add(DeviceUuidHandler.instance);
            arrayList.add(FcmInstanceIdHandler.instance);
            arrayList.add(FcmMessagingHandler.INSTANCE);
            arrayList.add(FcmTokenHitHandler.Companion.getInstance());
            arrayList.add(FcmServerRefreshHandler.INSTANCE);
            arrayList.add(SMSHandler.Companion.getInstance());
            arrayList.add(BLEHandler.Companion.getInstance());
            // Handlers start in the listed order, device UUID first and BLE last. The raw list is
            // cast to IPlatform, so any entry of another type fails here with a
            // ClassCastException.
            for (IPlatform platform : (ArrayList<IPlatform>) arrayList) {
                platform.onStart();
            }
            ManagerLifeCycleController managerLifeCycleController = c.managerLifeCycleController;
            // The store opened above is read once here and passed to every database controller
            // added below.
            BoxStore boxStore2 = c.boxStore;
            Objects.requireNonNull(managerLifeCycleController);
            Log.INSTANCE.info("ManagerLifeCycleController", "init");
            // The databases list is appended to, not replaced, so it keeps any entries it held
            // before this run.
            managerLifeCycleController.databases.add(FlatDbController.getInstance());
            managerLifeCycleController.databases.add(ApartmentDbController.instance);
            managerLifeCycleController.databases.add(DashboardDbController.getInstance());
            managerLifeCycleController.databases.add(DorriVanDbController.getInstance());
            managerLifeCycleController.databases.add(VisitorDbController.getInstance());
            managerLifeCycleController.databases.add(ElveDexDbController.getInstance());
            managerLifeCycleController.databases.add(MIMODbController.getInstance());
            managerLifeCycleController.databases.add(HomeDbController.getInstance());
            managerLifeCycleController.databases.add(CommunicationDbController.Companion.getInstance());
            managerLifeCycleController.databases.add(AdvertisementDbController.getInstance());
            managerLifeCycleController.databases.add(UserProfileDbController.Companion.getInstance());
            managerLifeCycleController.databases.add(MetricSessionDbController.Companion.getInstance());
            managerLifeCycleController.databases.add(MetricsDbController.instance);
            managerLifeCycleController.databases.add(ReminderDbController.instance);
            // Each database controller receives the same store before any manager's onStart runs.
            for (IDatabase database : managerLifeCycleController.databases) {
                database.onStart(boxStore2);
            }
            RestController restController = RestController.instance;
            // restLayer is assigned before the managers start. ManagerProfileUpdateTask later
            // sends profile updates to it ahead of the managers.
            managerLifeCycleController.restLayer = restController;
            restController.startFilterController();
            ArrayList<IManager> arrayList2 = new ArrayList<>();
            // The managers list is replaced with a new list on each run. The first manager is
            // added through the local reference and the rest through the field, and both point to
            // the same list.
            managerLifeCycleController.managers = arrayList2;
            arrayList2.add(UserProfileManager.instance);
            managerLifeCycleController.managers.add(NotificationManager.instance);
            managerLifeCycleController.managers.add(FlatManager.instance);
            managerLifeCycleController.managers.add(ElveDexManager.instance);
            managerLifeCycleController.managers.add(VisitorManager.instance);
            managerLifeCycleController.managers.add(AdminOpsManager.instance);
            managerLifeCycleController.managers.add(ApartmentManager.instance);
            managerLifeCycleController.managers.add(DorriVanManager.instance);
            managerLifeCycleController.managers.add(ParcelManager.instance);
            managerLifeCycleController.managers.add(VehicleManager.instance);
            managerLifeCycleController.managers.add(EcommManager.instance);
            managerLifeCycleController.managers.add(DashboardManager.instance);
            managerLifeCycleController.managers.add(LeadManager.instance);
            managerLifeCycleController.managers.add(MIMOManager.instance);
            managerLifeCycleController.managers.add(FileUploadManager.Companion.getInstance());
            managerLifeCycleController.managers.add(CommunicationManager.instance);
            managerLifeCycleController.managers.add(MetricsManager.Companion.getInstance());
            managerLifeCycleController.managers.add(AdViewManager.INSTANCE);
            // Managers start in list order, the user profile manager first and the ad view manager
            // last.
            for (IManager iManager : managerLifeCycleController.managers) {
                iManager.onStart();
            }
            UserProfile userProfile = c.userProfile;
            // The profile is dispatched only when one is already loaded, while the config below is
            // dispatched with no null check.
            if (userProfile != null) {
                c.managerLifeCycleController.dispatchUserProfile(userProfile);
            }
            c.managerLifeCycleController.dispatchConfig(c.appConfig);
        }
        // This runs whether or not the setup block ran, and each run creates a new single-thread
        // executor for the SDK.
        SelrivoAdSdk.INSTANCE.initialise(c, Executors.newSingleThreadExecutor());
        // Properties are added only after the SDK has been initialised on the line above.
        c.addAdSdkProperties();
    }
}
