/*
 * Reads and writes HomeDbEntity rows for ObjectBox. ObjectBox builds each cursor through the
 * nested Factory, which HomeDbEntity_ hands out. The property ids cached in static fields come
 * from HomeDbEntity_, and put passes each one beside its value so the store knows which column the
 * value fills. A put takes two native collect calls: the first opens the write with four strings,
 * and the second finishes it with the remaining string and the long, then returns the assigned id.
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
public final class HomeDbEntityCursor extends Cursor<HomeDbEntity> {
    /**
     * ObjectBox calls this whenever a transaction needs a cursor for this entity, and each call
     * wraps the given native handle in a new cursor.
     */
    @Internal
    public static final class Factory implements CursorFactory<HomeDbEntity> {
        @Override
        public Cursor<HomeDbEntity> createCursor(
                Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HomeDbEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final HomeDbEntity_.HomeDbEntityIdGetter ID_GETTER =
            HomeDbEntity_.__ID_GETTER;

    /**
     * These fields hold property ids (the third Property constructor argument), not ordinals, so
     * flatId resolves to 2 and societyId to 7.
     */
    private static final int __ID_flatId = HomeDbEntity_.flatId.id;
    private static final int __ID_societyId = HomeDbEntity_.societyId.id;
    private static final int __ID_type = HomeDbEntity_.type.id;
    private static final int __ID_occupancyType = HomeDbEntity_.occupancyType.id;
    private static final int __ID_expiresOn = HomeDbEntity_.expiresOn.id;
    private static final int __ID_serializedData = HomeDbEntity_.serializedData.id;

    public HomeDbEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, HomeDbEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(HomeDbEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(HomeDbEntity entity) {
        String flatId = entity.getFlatId();
        // A zero property id marks the slot as unused, so a null flatId is not written at all
        // rather than stored as a value; each string below follows the same pattern.
        int __id1 = flatId != null ? __ID_flatId : 0;
        String societyId = entity.getSocietyId();
        int __id2 = societyId != null ? __ID_societyId : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String occupancyType = entity.getOccupancyType();
        int __id4 = occupancyType != null ? __ID_occupancyType : 0;

        // Flag 1 opens a put that is spread over several calls, and the object id passed here is 0
        // because it is supplied only on the completing call.
        collect400000(cursor, 0, 1,
                __id1, flatId, __id2, societyId, __id3, type, __id4, occupancyType);

        String serializedData = entity.getSerializedData();
        int __id6 = serializedData != null ? __ID_serializedData : 0;

        // Flag 2 completes the put begun above. An entity.id of 0 makes the store assign a new id,
        // while a nonzero id overwrites that row. The long slot always carries expiresOn with its
        // id set, since a primitive cannot be null.
        long __assignedId = collect313311(cursor, entity.id, 2,
                __id6, serializedData, 0, null, 0, null, 0, null,
                __ID_expiresOn, entity.getExpiresOn(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update its row instead of
        // inserting another.
        entity.id = __assignedId;

        return __assignedId;
    }
}
