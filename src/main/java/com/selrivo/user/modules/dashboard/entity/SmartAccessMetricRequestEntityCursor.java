/*
 * Writes and reads SmartAccessMetricRequestEntity rows for ObjectBox, using property ids cached
 * from SmartAccessMetricRequestEntity_. Store code calls the nested Factory to get a cursor for
 * each transaction. put sends both strings and the int status in one native call, then stores the
 * returned id back on the entity through setId.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor used to access a database table.
 */
public final class SmartAccessMetricRequestEntityCursor extends Cursor<SmartAccessMetricRequestEntity> {
    /**
     * ObjectBox calls this each time a transaction needs a cursor for this entity.
     */
    @Internal
    public static final class Factory implements CursorFactory<SmartAccessMetricRequestEntity> {
        @Override
        public Cursor<SmartAccessMetricRequestEntity> createCursor(
                Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SmartAccessMetricRequestEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SmartAccessMetricRequestEntity_.SmartAccessMetricRequestEntityIdGetter ID_GETTER =
            SmartAccessMetricRequestEntity_.__ID_GETTER;

    /**
     * These are property ids 1, 2 and 3 from SmartAccessMetricRequestEntity_; the id property (4)
     * is not needed here because the object id travels as its own argument.
     */
    private static final int __ID_userId = SmartAccessMetricRequestEntity_.userId.id;
    private static final int __ID_flatId = SmartAccessMetricRequestEntity_.flatId.id;
    private static final int __ID_smartAccessStatus =
            SmartAccessMetricRequestEntity_.smartAccessStatus.id;

    public SmartAccessMetricRequestEntityCursor(Transaction tx, long cursor,
                                                BoxStore boxStoreForEntities) {
        super(tx, cursor, SmartAccessMetricRequestEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(SmartAccessMetricRequestEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SmartAccessMetricRequestEntity entity) {
        String userId = entity.getUserId();
        // A zero property id leaves the slot unused, so a null userId or flatId is skipped instead
        // of stored.
        int __id1 = userId != null ? __ID_userId : 0;
        String flatId = entity.getFlatId();
        int __id2 = flatId != null ? __ID_flatId : 0;

        // Flag 3 both opens and completes the put in this one call, and a getId of 0 asks the
        // store for a new id.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, userId, __id2, flatId, 0, null, 0, null,
                __ID_smartAccessStatus, entity.getSmartAccessStatus(), 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Storing the assigned id lets a later put of this object update the same row.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
