/*
 * Keeps per-application boolean flags in an ObjectBox box of MoveInOutEntity rows, each row keyed
 * by the pair of applicationId and checklistId. The box is only obtained in onStart, so every
 * other method depends on onStart having run first with the shared store. Each getter and saver
 * builds the same two-field equality query and takes the first match. Savers update that row in
 * place or insert a new one, except the generic checklist saver, which deletes the row when the
 * status is false. Named flags use fixed checklist ids ("showVehicles", "showPets", "-2") in the
 * same table as ordinary checklist items, and clearMoveInOutEntity removes all of them for one
 * application.
 */
package com.selrivo.user.modules.welvovel.entity.local;

import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.utilities.logging.Log;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class MIMODbController implements IMIMODbController, IDatabase {
    private static final String TAG = "MIMODbController";
    /**
     * Created eagerly when the class loads, but its box stays null until onStart is called.
     */
    private static MIMODbController sInstance = new MIMODbController();

    /**
     * Shared by every method. It is assigned only in onStart, so any call before that throws a
     * NullPointerException.
     */
    private Box<MoveInOutEntity> moveOutEntityBox;

    public static MIMODbController getInstance() {
        return sInstance;
    }

    @Override
    public void clearAll() {
        // Removes the rows of every application, unlike clearMoveInOutEntity, which filters by one
        // applicationId.
        moveOutEntityBox.removeAll();
    }

    @Override
    public void saveShowVehicles(String applicationId, boolean isShowVehicles) {
        QueryBuilder<MoveInOutEntity> moveInOutEntityQueryBuilder = moveOutEntityBox.query();
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.checklistId, "showVehicles", QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> moveInOutEntityQuery = moveInOutEntityQueryBuilder.build();
        // findFirst returns any one match. The savers here update an existing match before
        // inserting, so each pair normally has a single row.
        MoveInOutEntity entity = moveInOutEntityQuery.findFirst();
        if (entity != null) {
            entity.setStatus(isShowVehicles);
            // The fetched entity keeps its nonzero id, so put overwrites that row instead of
            // adding a duplicate.
            moveOutEntityBox.put(entity);
        } else {
            MoveInOutEntity moveInOutEntity = new MoveInOutEntity();
            moveInOutEntity.setApplicationId(applicationId);
            moveInOutEntity.setChecklistId("showVehicles");
            moveInOutEntity.setStatus(isShowVehicles);
            moveOutEntityBox.put(moveInOutEntity);
        }
    }

    @Override
    public boolean getShowVehicles(String applicationId) {
        QueryBuilder<MoveInOutEntity> moveInOutEntityQueryBuilder = moveOutEntityBox.query();
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.checklistId, "showVehicles", QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> moveInOutEntityQuery = moveInOutEntityQueryBuilder.build();
        MoveInOutEntity entity = moveInOutEntityQuery.findFirst();
        if (entity != null)
            return entity.isStatus();
        // With no stored row the flag counts as shown, so a fresh application returns true until
        // saveShowVehicles(id, false) is called.
        return true;
    }

    @Override
    public void saveShowPets(String applicationId, boolean isShowPets) {
        QueryBuilder<MoveInOutEntity> moveInOutEntityQueryBuilder = moveOutEntityBox.query();
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.checklistId, "showPets", QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> moveInOutEntityQuery = moveInOutEntityQueryBuilder.build();
        MoveInOutEntity entity = moveInOutEntityQuery.findFirst();
        if (entity != null) {
            entity.setStatus(isShowPets);
            moveOutEntityBox.put(entity);
        } else {
            MoveInOutEntity moveInOutEntity = new MoveInOutEntity();
            moveInOutEntity.setApplicationId(applicationId);
            moveInOutEntity.setChecklistId("showPets");
            moveInOutEntity.setStatus(isShowPets);
            moveOutEntityBox.put(moveInOutEntity);
        }
    }

    @Override
    public boolean getShowPets(String applicationId) {
        QueryBuilder<MoveInOutEntity> moveInOutEntityQueryBuilder = moveOutEntityBox.query();
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.checklistId, "showPets", QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> moveInOutEntityQuery = moveInOutEntityQueryBuilder.build();
        MoveInOutEntity entity = moveInOutEntityQuery.findFirst();
        if (entity != null)
            return entity.isStatus();
        // Pets also default to true when no row exists, unlike getChecklistStatus, which defaults
        // to false.
        return true;
    }

    @Override
    public void clearMoveInOutEntity(String applicationId) {
        QueryBuilder<MoveInOutEntity> moveInOutEntityQueryBuilder = moveOutEntityBox.query();
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> moveInOutEntityQuery = moveInOutEntityQueryBuilder.build();
        // Only applicationId is matched, so the showVehicles, showPets and rules rows are deleted
        // along with the checklist rows.
        List<MoveInOutEntity> moveInOutEntityList = moveInOutEntityQuery.find();
        // Skips the remove call when nothing matched.
        if (!moveInOutEntityList.isEmpty())
            moveOutEntityBox.remove(moveInOutEntityList);

    }

    @Override
    public boolean getChecklistStatus(String checklistId, String applicationId) {
        QueryBuilder<MoveInOutEntity> moveInOutEntityQueryBuilder = moveOutEntityBox.query();
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        moveInOutEntityQueryBuilder.equal(MoveInOutEntity_.checklistId, checklistId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> moveInOutEntityQuery = moveInOutEntityQueryBuilder.build();
        MoveInOutEntity entity = moveInOutEntityQuery.findFirst();
        // A missing row reads as unchecked. Because saveChecklistStatus deletes the row on false,
        // an item saved as false and one never saved both return false.
        if (entity != null)
            return entity.isStatus();
        else
            return false;
    }

    @Override
    public void saveChecklistStatus(String applicationId, String checklistId, boolean status) {
        QueryBuilder<MoveInOutEntity> entityQueryBuilder = moveOutEntityBox.query();
        entityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        entityQueryBuilder.equal(MoveInOutEntity_.checklistId, checklistId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<MoveInOutEntity> query = entityQueryBuilder.build();
        MoveInOutEntity entity = query.findFirst();
        // Only true is stored. For example, saving (app, "7", true) and then (app, "7", false)
        // leaves no row for that pair.
        if (status) {
            if (entity != null) {
                entity.setStatus(true);
                moveOutEntityBox.put(entity);
            } else {
                MoveInOutEntity moveInOutEntity = new MoveInOutEntity();
                moveInOutEntity.setApplicationId(applicationId);
                moveInOutEntity.setChecklistId(checklistId);
                moveInOutEntity.setStatus(true);
                moveOutEntityBox.put(moveInOutEntity);
            }
        } else {
            if (entity != null)
                moveOutEntityBox.remove(entity);
        }
    }

    @Override
    public boolean getAgreeToRulesStatus(String applicationId) {
        QueryBuilder<MoveInOutEntity> entityQueryBuilder = moveOutEntityBox.query();
        entityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        // The rules flag lives in the same table under checklist id "-2". The case-insensitive
        // compare matches the same rows as a case-sensitive one, because the string has no
        // letters. Calling saveChecklistStatus with checklistId "-2" would touch this same row.
        entityQueryBuilder.equal(MoveInOutEntity_.checklistId, "-2", QueryBuilder.StringOrder.CASE_INSENSITIVE);
        Query<MoveInOutEntity> queryList = entityQueryBuilder.build();
        MoveInOutEntity moveInOutEntity = queryList.findFirst();
        if (moveInOutEntity != null) {
            return moveInOutEntity.isStatus();
        }
        return false;
    }

    @Override
    public void saveAgreeToRules(String applicationId, boolean status) {
        QueryBuilder<MoveInOutEntity> entityQueryBuilder = moveOutEntityBox.query();
        entityQueryBuilder.equal(MoveInOutEntity_.applicationId, applicationId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        // This filter must stay identical to the one in getAgreeToRulesStatus, or saves and reads
        // would address different rows.
        entityQueryBuilder.equal(MoveInOutEntity_.checklistId, "-2", QueryBuilder.StringOrder.CASE_INSENSITIVE);
        Query<MoveInOutEntity> queryList = entityQueryBuilder.build();
        MoveInOutEntity moveInOutEntity = queryList.findFirst();
        if (moveInOutEntity != null) {
            moveInOutEntity.setStatus(status);
            moveOutEntityBox.put(moveInOutEntity);
        } else {
            MoveInOutEntity entity = new MoveInOutEntity();
            entity.setApplicationId(applicationId);
            entity.setChecklistId("-2");
            entity.setStatus(status);
            moveOutEntityBox.put(entity);
        }
    }

    @Override
    public void onStart(BoxStore store) {
        Log.INSTANCE.d(TAG, "onStart");
        // Binds the box from the given store. This must happen before any other method is used.
        moveOutEntityBox = store.boxFor(MoveInOutEntity.class);
    }
}
