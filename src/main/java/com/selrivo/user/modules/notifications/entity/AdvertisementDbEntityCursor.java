/*
 * Writes AdvertisementDbEntity objects into an ObjectBox store. The Factory gives ObjectBox a new
 * cursor for each transaction. put copies the entity's strings and its expiresOn long into the
 * native cursor in two collect calls, then stores the returned ID back on the entity.
 */
package com.selrivo.user.modules.notifications.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "AdvertisementDbEntity".
 */
public final class AdvertisementDbEntityCursor extends Cursor<AdvertisementDbEntity> {
    /**
     * Reached through AdvertisementDbEntity_.__CURSOR_FACTORY, and ObjectBox calls createCursor
     * when a transaction needs a cursor for this entity.
     */
    @Internal
    public static final class Factory implements CursorFactory<AdvertisementDbEntity> {
        @Override
        public Cursor<AdvertisementDbEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AdvertisementDbEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final AdvertisementDbEntity_.AdvertisementDbEntityIdGetter ID_GETTER = AdvertisementDbEntity_.__ID_GETTER;


    /**
     * These are property ids, not ordinals, taken from AdvertisementDbEntity_, so __ID_flatId is 6
     * even though flatId is the fourth property.
     */
    private final static int __ID_userId = AdvertisementDbEntity_.userId.id;
    private final static int __ID_type = AdvertisementDbEntity_.type.id;
    private final static int __ID_flatId = AdvertisementDbEntity_.flatId.id;
    private final static int __ID_expiresOn = AdvertisementDbEntity_.expiresOn.id;
    private final static int __ID_serializedData = AdvertisementDbEntity_.serializedData.id;

    public AdvertisementDbEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvertisementDbEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdvertisementDbEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and - if this object is new - assigns it an ID.
     *
     * @return The ID of the object within its database table.
     */
    @Override
    public long put(AdvertisementDbEntity entity) {
        String userId = entity.getUserId();
        // A null string gets id 0, which makes the collect call skip that slot, so the property is
        // left unset rather than stored.
        int __id1 = userId != null ? __ID_userId : 0;
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        String flatId = entity.getFlatId();
        int __id3 = flatId != null ? __ID_flatId : 0;
        String serializedData = entity.getSerializedData();
        int __id5 = serializedData != null ? __ID_serializedData : 0;

        collect400000(cursor, 0, 1,
                __id1, userId, __id2, type, __id3, flatId, __id5, serializedData);

        // expiresOn is a primitive long, so it is always written, and the unused long slots are
        // passed as 0. This call completes the put with entity.id, and when that id is 0 ObjectBox
        // assigns and returns a new one.
        long __assignedId = collect004000(cursor, entity.id, 2, __ID_expiresOn, entity.getExpiresOn(), 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }
}
