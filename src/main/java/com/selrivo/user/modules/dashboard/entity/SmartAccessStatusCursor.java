/*
 * Writes and reads SmartAccessStatus rows for ObjectBox. Store code calls the nested Factory to
 * get a cursor for each transaction, and the property ids are cached from SmartAccessStatus_. put
 * sends the two strings, the expiry long and the enabled flag in one native call, then writes the
 * assigned id back to the entity.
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
public final class SmartAccessStatusCursor extends Cursor<SmartAccessStatus> {
    /**
     * ObjectBox calls this whenever a transaction needs a cursor for this entity.
     */
    @Internal
    public static final class Factory implements CursorFactory<SmartAccessStatus> {
        @Override
        public Cursor<SmartAccessStatus> createCursor(Transaction tx, long cursorHandle,
                                                      BoxStore boxStoreForEntities) {
            return new SmartAccessStatusCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SmartAccessStatus_.SmartAccessStatusIdGetter ID_GETTER =
            SmartAccessStatus_.__ID_GETTER;

    private static final int __ID_flatId = SmartAccessStatus_.flatId.id;
    /**
     * This is property id 3; SmartAccessStatus_ registers it as boolean, but put sends it as an
     * int.
     */
    private static final int __ID_isEnabled = SmartAccessStatus_.isEnabled.id;
    private static final int __ID_uuid = SmartAccessStatus_.uuid.id;
    private static final int __ID_expireTime = SmartAccessStatus_.expireTime.id;

    public SmartAccessStatusCursor(Transaction tx, long cursor,
                                   BoxStore boxStoreForEntities) {
        super(tx, cursor, SmartAccessStatus_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(SmartAccessStatus entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SmartAccessStatus entity) {
        // Reads the public fields directly, and a zero property id leaves a null string's slot
        // unused.
        String flatId = entity.flatId;
        int __id1 = flatId != null ? __ID_flatId : 0;
        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;

        // Flag 3 opens and completes the put in this one call. The boolean goes in as 1 or 0, so
        // true stores 1, and a getId of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, flatId, __id2, uuid, 0, null, 0, null,
                __ID_expireTime, entity.expireTime, __ID_isEnabled, entity.isEnabled ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the id back lets a later put of this object update its row rather than add a new
        // one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
