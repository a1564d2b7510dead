/*
 * Writes HouseholdEntity objects into ObjectBox. put sends the two string fields to the library's
 * collect call, each with its property id, then copies the returned id onto the object.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "HouseholdEntity".
 */
public final class HouseholdEntityCursor extends Cursor<HouseholdEntity>  {

    @Internal
    public static final class Factory implements CursorFactory<HouseholdEntity> {
        @Override
        public Cursor<HouseholdEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HouseholdEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * These ids are read from HouseholdEntity_ once, when the class loads, so they always match
     * the Property constants defined there.
     */
    private static final HouseholdEntity_.HouseholdEntityIdGetter ID_GETTER = HouseholdEntity_.__ID_GETTER;
    private static final int __ID_flatId = HouseholdEntity_.flatId.id;
    private static final int __ID_serializedData = HouseholdEntity_.serializedData.id;

    public HouseholdEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseholdEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HouseholdEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HouseholdEntity entity) {
        String flatId = entity.flatId;
        // A null string is sent with property id 0 instead of its real id, which leaves that field
        // out of the write; serializedData gets the same treatment on the next lines.
        int __id1 = flatId != null ? __ID_flatId : 0;
        String serializedData = entity.serializedData;
        int __id2 = serializedData != null ? __ID_serializedData : 0;

        // Only the first two string slots are used. Every other slot gets id 0 together with null
        // or zero, and the current id comes from entity.getId().
        long __assignedId = collect313311(
                cursor, entity.getId(),
                3,
                __id1, flatId,
                __id2, serializedData,
                0, null,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the returned id back lets a caller that put a new object with id 0 read the id
        // it was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
