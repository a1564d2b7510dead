/*
 * Stores per-flat dashboard data in ObjectBox as a singleton. It saves a Household as Gson JSON
 * inside a HouseholdEntity row and keeps SmartAccessStatus objects as entities of their own.
 * onStart must run with the BoxStore before any other method. Until then both boxes are null and
 * each call throws a NullPointerException. Every read and write finds its row with a
 * case-sensitive flatId match, takes the first result and closes the query before touching the
 * box.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.Gson;
import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.modules.flats.entity.HouseholdEntity;
import com.selrivo.user.modules.flats.entity.HouseholdEntity_;
import com.selrivo.user.utilities.logging.Log;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

public class DashboardDbController implements IDashboardDbController, IDatabase {

    private static final String TAG = "DashboardDbController";

    private Box<HouseholdEntity> dashboardTabsBox;
    private Box<SmartAccessStatus> smartAccessBox;

    /**
     * The single instance is created when the class loads, and getInstance always returns that
     * same object.
     */
    private static DashboardDbController sInstance = new DashboardDbController();

    public static DashboardDbController getInstance(){
        return sInstance;
    }

    @Override
    public void clearAll() {
        // Deletes every row in both boxes, for all flats.
        dashboardTabsBox.removeAll();
        smartAccessBox.removeAll();
    }

    @Override
    public void enableSmartAccess(SmartAccessStatus smartAccessStatus) {

        QueryBuilder<SmartAccessStatus> builder=smartAccessBox.query();
        builder.equal(SmartAccessStatus_.flatId,smartAccessStatus.getFlatId(),QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<SmartAccessStatus> query=builder.build();
        // findFirst gives null when no row has this flatId. If several rows share it, only the
        // first one is used.
        SmartAccessStatus entity=query.findFirst();
        query.close();
        // With no stored row, the incoming object is inserted as it is. Otherwise only its enabled
        // flag is copied onto the stored entity, which keeps that row's id, so put updates it in
        // place. The incoming object's other fields are dropped.
        if(entity==null){
            smartAccessBox.put(smartAccessStatus);
        }
        else{
            entity.setEnabled(smartAccessStatus.isEnabled());
            smartAccessBox.put(entity);
        }
    }

    @Override
    public Household getHouseholdData(String flatId) {
        QueryBuilder<HouseholdEntity> builder =dashboardTabsBox.query();
        builder.equal(HouseholdEntity_.flatId,flatId,QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<HouseholdEntity> query=builder.build();
        HouseholdEntity entity=query.findFirst();
        query.close();
        // The result stays null when no row exists or when the row has no serialized data.
        Household responseData=null;
        if(entity!=null){
            if(entity.getSerializedData()!=null) {
                responseData = new Gson().fromJson(entity.getSerializedData(), Household.class);
            }
        }
        return  responseData;
    }

    @Override
    public SmartAccessStatus getSmartAccessStatus(String flatId) {
        QueryBuilder<SmartAccessStatus> builder=smartAccessBox.query();
        builder.equal(SmartAccessStatus_.flatId,flatId,QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<SmartAccessStatus> query=builder.build();
        SmartAccessStatus entity=query.findFirst();
        query.close();
        // A missing row yields a new SmartAccessStatus with only flatId set. It is not put, so
        // nothing is stored.
        if(entity==null){
            entity=new SmartAccessStatus();
            entity.setFlatId(flatId);
        }
        return entity;
    }

    @Override
    public void onStart(BoxStore mObjectBoxStore) {
        Log.INSTANCE.log(TAG,"onStart");
        dashboardTabsBox = mObjectBoxStore.boxFor(HouseholdEntity.class);
        smartAccessBox=mObjectBoxStore.boxFor(SmartAccessStatus.class);
    }

    @Override
    public void storeHouseholdData(String flatId, Household responseData) {
        QueryBuilder<HouseholdEntity> builder =dashboardTabsBox.query();
        builder.equal(HouseholdEntity_.flatId,flatId,QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<HouseholdEntity> query=builder.build();
        HouseholdEntity entity=query.findFirst();
        query.close();
        if(entity!=null) {
         // Replaces the JSON on the existing row. Storing twice for the same flatId leaves one row
         // holding the latest data.
         entity.setSerializedData(new Gson().toJson(responseData));
            dashboardTabsBox.put(entity);

        }else {
            // The first store for a flatId creates the row, setting both flatId and the JSON.
            entity=new HouseholdEntity();
            entity.setFlatId(flatId);
            entity.setSerializedData(new Gson().toJson(responseData));
            dashboardTabsBox.put(entity);
        }
    }

    @Override
    public void storeSmartAccess(SmartAccessStatus smartAccessStatus) {
        // Runs the same lookup and insert-or-update-enabled steps as enableSmartAccess.
        QueryBuilder<SmartAccessStatus> builder=smartAccessBox.query();
        builder.equal(SmartAccessStatus_.flatId,smartAccessStatus.getFlatId(),QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<SmartAccessStatus> query=builder.build();
        SmartAccessStatus entity=query.findFirst();
        query.close();
        if(entity==null){
            smartAccessBox.put(smartAccessStatus);
        }
        else{
            entity.setEnabled(smartAccessStatus.isEnabled());
            smartAccessBox.put(entity);
        }
    }
}
