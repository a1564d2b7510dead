/*
 * Bridges the vehicle engine and the rest of the app. Requests such as addVehicle go to the engine
 * tagged with the current user's id and active flat. Each success or failure event the engine
 * posts is re-posted as a matching manager-level event. The user profile is kept in a field that
 * the profile callbacks set and initialize clears. onStart has to run before any of this works,
 * because it fetches the event bus, registers this object as a subscriber and only then starts the
 * engine.
 */
package com.selrivo.user.modules.vehicles.manager;

import androidx.annotation.Nullable;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.vehicles.engine.IVehicleEngine;
import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.engine.VehicleEngine;
import com.selrivo.user.modules.vehicles.entity.HistoryDay;
import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.engine.IAddVehicleFailureEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IAddVehicleSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IDeleteVehicleFailureEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IDeleteVehicleSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.INotifyVehicleFailureEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.INotifyVehicleSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IOptOutInsuranceReminderFailureEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IOptOutInsuranceReminderSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IVehicleDetailFailureEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IVehicleDetailSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IVehicleHistoryFailureEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IVehicleHistorySuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.manager.IAddVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IAddVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IDeleteVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IDeleteVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.INotifyVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.INotifyVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IOptOutInsuranceReminderFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IOptOutInsuranceReminderSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleDetailFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleDetailSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleHistoryFailureEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleHistorySuccessEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class VehicleManager implements IVehicleManager, IManager {
	/**
	 * A mutable static; INSTANCE captures the same object once at class load, so reassigning
	 * instance later does not change INSTANCE.
	 */
	public static VehicleManager instance = new VehicleManager();
	public static final VehicleManager INSTANCE = instance;
	public IVehicleEngine engine = new VehicleEngine();
	/**
	 * Null until onStart assigns it, and every handler posts to it, so the handlers depend on
	 * onStart having run.
	 */
	public IEventbus eventbus;
	/**
	 * Set by the profile-loaded and profile-updated callbacks and reset to null by initialize;
	 * addVehicle reads its user id and active flat without a null check, so a profile must be
	 * loaded before that call.
	 */
	public UserProfile userProfile;

	@Override
	public void initialize() {
		Log.instance.log("VehicleManager", "onAuthenticationLost");
		// Dropping the profile means no later addVehicle can use the previous user's ids; one of
		// the profile callbacks must run again first.
		userProfile = null;
	}

	@Override
	public void onUserProfileLoaded(UserProfile userProfile) {
		Log.instance.log("VehicleManager", "onAuthenticated");
		this.userProfile = userProfile;
	}

	@Override
	public void onUserProfileUpdated(UserProfile userProfile) {
		Log.instance.log("VehicleManager", "onUserProfileUpdated");
		// An update replaces the reference just as an initial load does; nothing else is
		// refreshed.
		this.userProfile = userProfile;
	}

	@Override
	public void applyConfig(AppConfig config) {
		Log.instance.log("VehicleManager", "onAppConfigUpdated");
	}

	public void addVehicle(String vehicleName, String vehicleNumber, String vehicleType, String rfid, String rfidSecret, String notify, String vehicleId
	, File vehiclePhotoFile, RFIDStatus status, String isEv) {
		// Only the user id and active flat are added here; every other argument, including a null
		// photo file, is passed to the engine unchanged, and this method returns nothing to the
		// caller.
		engine.addVehicleWithPhoto(userProfile.getUserid(), userProfile.getActiveFlat(), vehicleName, vehicleNumber, vehicleType, rfid, rfidSecret, notify, vehicleId, vehiclePhotoFile,status,isEv);
	}

	@Subscribe
	public void onNotifyVehicleManagerFailure(final INotifyVehicleFailureEngineEvent event) {
		Log.instance.log("VehicleManager", "onNotifyVehicleManagerFailure");
		// The anonymous event holds the engine event and delegates to it on each call instead of
		// copying the message, so both read from the same source object.
		eventbus.post(new INotifyVehicleFailureManagerEvent() {

			@Override
			public String getMessage() {
				return event.getMessage();
			}


		});
	}

	@Subscribe
	public void onNotifyVehicleManagerSuccess(final INotifyVehicleSuccessEngineEvent event) {
		Log.instance.log("VehicleManager", "onNotifyVehicleManagerSuccess");
		eventbus.post(new INotifyVehicleSuccessManagerEvent() {

			@Override
			public VehicleList getVehicleList() {
				return event.getVehicleList();
			}

		});
	}

	@Subscribe
	public void onOptOutInsuranceReminderManagerFailure(final IOptOutInsuranceReminderFailureEngineEvent event) {
		eventbus.post(new IOptOutInsuranceReminderFailureManagerEvent() {

			// The failure message is marked nullable, so subscribers have to handle a null
			// message.
			@Nullable
			@Override
			public String message() {
				return event.message();
			}
		});
	}

	@Subscribe
	public void onOptOutInsuranceReminderManagerSuccess(final IOptOutInsuranceReminderSuccessEngineEvent event) {
		eventbus.post(new IOptOutInsuranceReminderSuccessManagerEvent() {

			@Override
			public InsuranceReminderOptInOut optOutInsuranceReminder() {
				return event.optOutInsuranceReminder();
			}
		});
	}

	@Subscribe
	public void onReceiveAddVehicleManagerFailure(final IAddVehicleFailureEngineEvent event) {
		Log.instance.log("VehicleManager", "onReceiveAddVehicleFailure");
		eventbus.post(new IAddVehicleFailureManagerEvent() {

			@Override
			public String getMessage() {
				return event.getMessage();
			}


		});
	}

	@Subscribe
	public void onReceiveAddVehicleManagerSuccess(final IAddVehicleSuccessEngineEvent event) {
		Log.instance.log("VehicleManager", "onReceiveAddVehicleSuccess");
		// The success event carries no data, so subscribers learn only that the add succeeded.
		eventbus.post(new IAddVehicleSuccessManagerEvent() {

		});
	}

	@Subscribe
	public void onReceiveDeleteVehicleManagerFailure(final IDeleteVehicleFailureEngineEvent event) {

		Log.instance.log("VehicleManager", "onReceiveDeleteVehicleManagerFailure");
		eventbus.post(new IDeleteVehicleFailureManagerEvent() {

			@Override
			public String getMessage() {
				return event.getMessage();
			}


		});
	}

	@Subscribe
	public void onReceiveDeleteVehicleManagerSuccess(final IDeleteVehicleSuccessEngineEvent event) {

		Log.instance.log("VehicleManager", "onReceiveDeleteVehicleManagerSuccess");
		// As with add, delete success carries no payload.
		eventbus.post(new IDeleteVehicleSuccessManagerEvent() {

		});
	}

	@Subscribe
	public void onReceiveVehicleDetailManagerFailure(final IVehicleDetailFailureEngineEvent event) {
		Log.instance.log("VehicleManager", "onReceiveVehicleDetailManagerFailure");
		eventbus.post(new IVehicleDetailFailureManagerEvent() {

			@Override
			public String getMessage() {
				return event.getMessage();
			}


		});
	}

	@Subscribe
	public void onReceiveVehicleDetailManagerSuccess(final IVehicleDetailSuccessEngineEvent event) {

		Log.instance.log("VehicleManager", "onReceiveVehicleDetailManagerSuccess");
		// The engine's getVehicleList value is exposed here under the name getVehicleDetail.
		eventbus.post(new IVehicleDetailSuccessManagerEvent() {
			@Override
			public VehicleList getVehicleDetail() {
				return event.getVehicleList();
			}
		});
	}

	@Subscribe
	public void onReceiveVehicleHistoryFailure(final IVehicleHistoryFailureEngineEvent event) {

		Log.instance.log("VehicleManager", "onReceiveVehicleHistoryFailure");
		eventbus.post(new IVehicleHistoryFailureEvent() {

			@Override
			public String getMessage() {
				return event.getMessage();
			}

		});
	}

	@Subscribe
	public void onReceiveVehicleHistorySuccess(final IVehicleHistorySuccessEngineEvent event) {

		Log.instance.log("VehicleManager", "onReceiveVehicleHistorySuccess");
		// The vehicle details and the day-by-day history both come from the one engine event, so
		// subscribers get a matching pair.
		eventbus.post(new IVehicleHistorySuccessEvent() {

			@Override
			public VehicleList getVehicleDetails() {
				return event.getVehicleDetails();
			}

			@Override
			public ArrayList<HistoryDay> getVehicleHistory() {
				return event.getVehicleHistory();
			}
		});
	}

	@Override
	public void onStart() {
		Log.instance.log("VehicleManager", "onStart");
		eventbus = EventbusImpl.instance;
		BusinessExecutor executor = BusinessExecutor.instance;
		// Registration follows the eventbus assignment, because the handlers post to that field,
		// and precedes engine.onStart so that engine events posted once the engine has started can
		// reach this subscriber.
		eventbus.register(this);
		engine.onStart();
	}

}
