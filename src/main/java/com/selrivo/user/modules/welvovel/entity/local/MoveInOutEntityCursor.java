/*
 * Writes MoveInOutEntity objects through an ObjectBox native cursor. put flattens an entity's id,
 * two strings and boolean into one collect call, then copies the id the store assigns back onto
 * the object. Property ids come from MoveInOutEntity_, and the nested Factory is the one
 * MoveInOutEntity_ hands to the store to create cursors per transaction.
 */
package com.selrivo.user.modules.welvovel.entity.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MoveInOutEntityCursor extends Cursor<MoveInOutEntity> {
    private static final MoveInOutEntity_.MoveInOutEntityIdGetter ID_GETTER = MoveInOutEntity_.__ID_GETTER;

    /**
     * These cached ids must equal the property ids declared in MoveInOutEntity_, or values land in
     * the wrong columns.
     */
    private static final int __ID_applicationId = MoveInOutEntity_.applicationId.id;
    private static final int __ID_checklistId = MoveInOutEntity_.checklistId.id;
    private static final int __ID_status = MoveInOutEntity_.status.id;

    public MoveInOutEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MoveInOutEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MoveInOutEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MoveInOutEntity entity) {
        String applicationId = entity.getApplicationId();
        // A null string is passed with property id 0 instead of its real id, so that slot is left
        // unset.
        int __id1 = applicationId != null ? __ID_applicationId : 0;
        String checklistId = entity.getChecklistId();
        int __id2 = checklistId != null ? __ID_checklistId : 0;

        // The boolean is written as the long 1 or 0. The remaining zero and null arguments fill
        // unused slots for other value types. An entity.id of 0 asks the store for a new id.
        long __assignedId = Cursor.collect313311(cursor, entity.id, 3,
                __id1, applicationId, __id2, checklistId, 0, null, 0, null,
                __ID_status, entity.isStatus() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates its row; the
        // controller's update paths rely on this.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MoveInOutEntity> {
        @Override
        public Cursor<MoveInOutEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MoveInOutEntityCursor(tx, cursor, boxStore);
        }
    }
}
