/*
 * Keeps the local ObjectBox store of flats, their dashboard tabs, network logs and smart-access
 * metrics, and uploads network logs to Firebase Realtime Database. onStart must run before any
 * other method, because it opens every box and reads the device id that the other methods use.
 * Flat writes keep one stored row per flatId, either by reusing an existing row's id or by wiping
 * the box first. Stored dashboard tabs are replaced whenever a flat is stored.
 */
package com.selrivo.user.modules.flats.entity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.common.platform.DeviceUuidHandler;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequestEntity;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequestEntity_;
import com.selrivo.user.utilities.logging.Log;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.exception.DbException;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class FlatDbController implements IFlatDbController, IDatabase {

	private static final String TAG  = "FlatDbController";
	/**
	 * Created when the class loads, but its boxes stay null until onStart is called.
	 */
	private static FlatDbController sInstance=new FlatDbController();
	private Box<DashboardTabs> dashboardTabsBox;
	private Box<Flat> flatBox;
	private Box<NetworkLog> networkLogBox;
	private Box<SmartAccessMetricRequestEntity> smartAccessMetricRequestBox;
	private String deviceId;

	public static FlatDbController getInstance(){
		return sInstance;
	}
	/**
	 * Removes all stored flats
	 */
	@Override
	public void clearAll(){
		flatBox.removeAll();
	}

	@Override
	public void clearOldNetworkData() {
		// The cutoff is seven days back: 7*24*60*60*1000 = 604,800,000 ms, which still fits in an
		// int. Only logs created strictly before it are deleted.
		long timestamp = System.currentTimeMillis()- (7 * 24 * 60 * 60 * 1000);
		networkLogBox.query().less(NetworkLog_.createTimeStamp, timestamp).build().remove();
	}


	/**
	 * Getting Flat from local DB
	 * Fetching the focused details from all the flats
	 * @param selectedFlatId selected flat id
	 * @return Flat
	 */
	@Override
	public Flat getActiveFlat(String selectedFlatId) {
		// A null id becomes "-1", so the case-sensitive query matches only a flat whose id is
		// literally "-1".
		if(selectedFlatId == null) selectedFlatId = "-1";
		try{
			Query<Flat> flatQuery = flatBox.query().equal(Flat_.flatId, selectedFlatId, QueryBuilder.StringOrder.CASE_SENSITIVE).build();
			List<Flat> flatList = flatQuery.find();

			if(flatList == null || flatList.size()==0){
				return null;
			}else{
				// If several rows share the id, only the first is returned. A DbException yields
				// null rather than propagating.
				return flatList.get(0);
			}
		}catch(DbException e){
			return null;
		}
	}

	@Override
	public List<Flat> getOtherFlats(String selectedFlatId) {
		List<Flat> allFlats = flatBox.getAll();
		List<Flat> otherFlats = new ArrayList<>();
		// With a null selected id nothing is collected, so the result is an empty list, not all
		// flats.
		if(!allFlats.isEmpty() && selectedFlatId != null){
			for(Flat flat : allFlats){
				if(!flat.getFlatId().equals(selectedFlatId)){
					otherFlats.add(flat);
				}
			}
		}
		Log.instance.log(TAG, "end "+otherFlats);
		return otherFlats;
	}

	/**
	 * will tell if a update to smart access of a flat is required or not.
	 *
	 * @param userId current user id
	 * @param flatId currently visible flatId
	 * @param status smart_access status
	 *
	 * @return boolean
	 */
	@Override
	public boolean isSmartAccessUpdateRequired(String userId, String flatId, int status){
		try{
			SmartAccessMetricRequestEntity entity = smartAccessMetricRequestBox
			  .query()
			  .equal(SmartAccessMetricRequestEntity_.userId,userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
			  .equal(SmartAccessMetricRequestEntity_.flatId,flatId, QueryBuilder.StringOrder.CASE_SENSITIVE)
			  .build()
			  .findFirst();
			// Returns false only when the stored status equals the given one. A missing record or
			// a failed query gives true. For example, stored 1 with given 1 gives false, and
			// stored 1 with given 0 gives true.
			if(entity == null) return true;
			if(entity.getSmartAccessStatus() == status) return false;
			else return true;
		}catch (DbException e){
			return true;
		}
	}

	/**
	 * Opens the boxes and enables Firebase persistence
	 * @param boxStore1 BoxStore
	 */
	@Override
	public void onStart(BoxStore boxStore1) {
		Log.instance.log(TAG, "onStart");
		flatBox = boxStore1.boxFor(Flat.class);
		dashboardTabsBox = boxStore1.boxFor(DashboardTabs.class);
		networkLogBox = boxStore1.boxFor(NetworkLog.class);
		smartAccessMetricRequestBox = boxStore1.boxFor(SmartAccessMetricRequestEntity.class);
		deviceId = DeviceUuidHandler.instance.deviceUuid;

		// Firebase requires persistence to be enabled before any other use of the database
		// instance. The cache is capped at 3,000,000 bytes.
		FirebaseDatabase.getInstance().setPersistenceEnabled(true);
		FirebaseDatabase.getInstance().setPersistenceCacheSizeBytes(3000000L);
	}

	@Override
	public void removeSmartAccessMetric(String userId,String flatId) {
		SmartAccessMetricRequestEntity entity = smartAccessMetricRequestBox
		  .query()
		  .equal(SmartAccessMetricRequestEntity_.userId,userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
		  .equal(SmartAccessMetricRequestEntity_.flatId,flatId, QueryBuilder.StringOrder.CASE_SENSITIVE)
		  .build()
		  .findFirst();
		// Only the first matching record is removed.
		if(entity != null) smartAccessMetricRequestBox.remove(entity);
	}

	/**
	 * Change Service Status for the applicable flat
	 * @param flatId id
	 * @param status status
	 */
	@Override
	public void saveFlatEcomOptStatus(String flatId,String status) {
		QueryBuilder<Flat> flatQueryBuilder = flatBox.query();
		flatQueryBuilder.equal(Flat_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
		Query<Flat> query = flatQueryBuilder.build();
		Flat selectedFlat = query.findFirst();
		if(selectedFlat != null){
			selectedFlat.setEcomOptStatus(status);
			flatBox.put(selectedFlat);
		}
	}

	/**
	 * will store or update Active Flat
	 * @param activeFlat flat to be stored
	 */
	@Override
	public void storeActiveFlat(Flat activeFlat) {
		// Tabs are cleared before the null check, so even a null flat leaves the tab box empty.
		dashboardTabsBox.removeAll();
		if(activeFlat == null || activeFlat.getFlatId() == null) return;

		QueryBuilder<Flat> flatQueryBuilder = flatBox.query();
		flatQueryBuilder.equal(Flat_.flatId, activeFlat.getFlatId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
		Query<Flat> query = flatQueryBuilder.build();
		List<Flat> idExistList = query.find();

		// Reusing the stored row's id makes put overwrite that row instead of adding a second row
		// with the same flatId. Otherwise put assigns a new id, which is copied onto the object.
		if(idExistList.size() > 0) {
			activeFlat.setId(idExistList.get(0).getId());
			flatBox.put(activeFlat);
		}
		else activeFlat.setId(flatBox.put(activeFlat));

		dashboardTabsBox.put(activeFlat.dashboardTabsList);
	}

	/**
	 * Update the all flat list
	 * deletes previous all flat
	 * and enters the new flats
	 * @param activeFlat selected flat
	 * @param all_flats List contains all
	 */
	@Override
	public void storeAllFlat(Flat activeFlat,List<Flat> all_flats) {
		// Both boxes are wiped first, so this replaces the whole flat set. Only the active flat's
		// tabs are stored again.
		flatBox.removeAll();
		dashboardTabsBox.removeAll();

		if(activeFlat != null && activeFlat.getFlatId()!=null){
			activeFlat.setId(flatBox.put(activeFlat));
			dashboardTabsBox.put(activeFlat.dashboardTabsList);
		}

		if(all_flats == null || all_flats.isEmpty()) return;
		List<Flat> flats_to_put = new ArrayList<>();
		flats_to_put.addAll(all_flats);

		// The active flat is already stored, so the first copy entry with the same flatId is
		// dropped. Later duplicates are kept. Example: ids [A, B, C] with active B stores B, then
		// A and C.
		if(activeFlat!= null && activeFlat.getFlatId() !=null) {
			ListIterator<Flat> iterator = flats_to_put.listIterator();
			while (iterator.hasNext()) {
				if (iterator.next().getFlatId().equals(activeFlat.getFlatId())) {
					iterator.remove();
					break;
				}
			}
		}

		flatBox.put(flats_to_put);
	}

	@Override
	public void storeNetworkLog(NetworkLog networkLog) {
		networkLogBox.put(networkLog);
	}

	@Override
	public void storeSmartAccessMetric(SmartAccessMetricRequest request) {
		// Deleting the previous entry first leaves one record per user and flat, holding the
		// latest status.
		removeSmartAccessMetric(request.getUserId(),request.getFlatId());
		smartAccessMetricRequestBox.put(
		  new SmartAccessMetricRequestEntity(
			request.getUserId(),
			request.getFlatId(),
			request.getSmartAccessStatus())
		);
	}

	@Override
	public void syncNetworkLogToRemote() {
		List<NetworkLog> logList = networkLogBox.getAll();
		// Local logs are removed before the remote writes begin.
		networkLogBox.removeAll();
		Log.instance.log(TAG, "syncNetworkLogToRemote size: " + logList.size());
		if (logList.size() > 0) {
			// Every log is filed under its own userId. The path is
			// networkLog/userId/deviceId/log id, so different devices of one user write to
			// separate branches.
			DatabaseReference root = FirebaseDatabase.getInstance()
			  .getReference().child("networkLog");
			for (NetworkLog networkLog : logList) {
				// The key is the log's local ObjectBox id as text, so uploading the same log again
				// overwrites it.
				DatabaseReference dbref = root.child(networkLog.getUserId())
				  .child(deviceId)
				  .child(""+networkLog.getId());
				dbref.setValue(networkLog.getMap());
			}
		}
	}
}
