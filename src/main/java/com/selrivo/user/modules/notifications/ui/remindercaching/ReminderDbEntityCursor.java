/*
 * Writes ReminderDbEntity objects into an ObjectBox store and reports their ids. The Factory lets
 * the entity's info class create one cursor per transaction and native cursor handle. put reads
 * every field, pairs each non-null one with its property id from ReminderDbEntity_, hands them all
 * to one native collect call, then writes the assigned id back onto the entity.
 */
package com.selrivo.user.modules.notifications.ui.remindercaching;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ReminderDbEntityCursor extends Cursor<ReminderDbEntity> {
    /**
     * These are property ids, not ordinals, because the collect call expects property ids. They
     * are read once from ReminderDbEntity_ when this class loads.
     */
    private static final int __ID_flatId = ReminderDbEntity_.flatId.id;
    private static final int __ID_placementId = ReminderDbEntity_.placementId.id;
    private static final int __ID_reminderData = ReminderDbEntity_.reminderData.id;
    private static final int __ID_expiry = ReminderDbEntity_.expiry.id;
    private static final int __ID_dailyLimit = ReminderDbEntity_.dailyLimit.id;
    private static final int __ID_count = ReminderDbEntity_.count.id;

    @Internal
    public static final class Factory implements CursorFactory<ReminderDbEntity> {
        @Override // io.objectbox.internal.CursorFactory
        public Cursor<ReminderDbEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ReminderDbEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public ReminderDbEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReminderDbEntity_.__INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public long getId(ReminderDbEntity entity) {
        // A null id means the entity has not been stored yet, and 0 is the id ObjectBox treats as
        // new.
        Long l = entity.getId();
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }

    @Override // io.objectbox.Cursor
    public long put(ReminderDbEntity entity) {
        int dailyLimitProp;
        Long id = entity.getId();
        String flatId = entity.getFlatId();
        // A null field keeps property id 0, which leaves that slot out of the write instead of
        // storing a value.
        int flatIdProp = flatId != null ? __ID_flatId : 0;
        String placementId = entity.getPlacementId();
        int placementIdProp = placementId != null ? __ID_placementId : 0;
        String reminderData = entity.getReminderData();
        int reminderDataProp = reminderData != null ? __ID_reminderData : 0;
        Long expiry = entity.getExpiry();
        int expiryProp = expiry != null ? __ID_expiry : 0;
        Integer dailyLimit = entity.getDailyLimit();
        if (dailyLimit != null) {
            dailyLimitProp = __ID_dailyLimit;
        } else {
            dailyLimitProp = 0;
        }
        Integer count = entity.getCount();
        int countProp = count != null ? __ID_count : 0;
        // flags 3: first and complete put
        long assignedId = Cursor.collect313311(this.cursor, id != null ? id.longValue() : 0, 3, flatIdProp, flatId, placementIdProp, placementId, reminderDataProp, reminderData, 0, null, expiryProp, expiryProp != 0 ? expiry.longValue() : 0, dailyLimitProp, dailyLimitProp != 0 ? (long) dailyLimit.intValue() : 0, countProp, countProp != 0 ? (long) count.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // The collect call packs three strings, no byte array and three longs. The longs are
        // expiry, plus dailyLimit and count widened from int: dailyLimit 5 goes in as 5L with its
        // id, while a null count sends id 0 and value 0. A new entity passes key 0 and gets back
        // its store-assigned id. Setting that id here makes later puts update the same record.
        entity.setId(assignedId);
        return assignedId;
    }
}
