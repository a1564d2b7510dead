/*
 * Writes CommerceAndPaymentsEntity objects into an ObjectBox store. The nested Factory creates one
 * cursor per transaction. put reads the entity's three string fields and sends each one with its
 * property id from CommerceAndPaymentsEntity_ in a single native collect call. It then writes the
 * returned id back onto the entity.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CommerceAndPaymentsEntityCursor extends Cursor<CommerceAndPaymentsEntity> {
    @Internal
    public static final class Factory implements CursorFactory<CommerceAndPaymentsEntity> {
        @Override
        public Cursor<CommerceAndPaymentsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CommerceAndPaymentsEntityCursor(tx, cursor, boxStoreForEntities);
        }
    }
    /**
     * The property ids are copied from CommerceAndPaymentsEntity_ once, when the class loads, so
     * put does not look them up on every write.
     */
    private static final CommerceAndPaymentsEntity_.CommerceAndPaymentsEntityIdGetter ID_GETTER = CommerceAndPaymentsEntity_.__ID_GETTER;

    private static final int __ID_commerceAndPayments = CommerceAndPaymentsEntity_.commerceAndPayments.id;
    private static final int __ID_flatId = CommerceAndPaymentsEntity_.flatId.id;
    private static final int __ID_expires_by = CommerceAndPaymentsEntity_.expires_by.id;


    public CommerceAndPaymentsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommerceAndPaymentsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CommerceAndPaymentsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CommerceAndPaymentsEntity entity) {
        String commerceAndPayments = entity.getCommerceAndPayments();
        // A null string is sent with property id 0, the same id used for every unused slot in the
        // call, so that property is left out of the write instead of being stored.
        int __id1 = commerceAndPayments != null ? __ID_commerceAndPayments : 0;
        String flatId = entity.getFlatId();
        int __id2 = flatId != null ? __ID_flatId : 0;
        String expires_by = entity.getExpires_by();
        int __id3 = expires_by != null ? __ID_expires_by : 0;

        // Only the three string slots carry data. The long, int, float and double slots are all
        // passed as id 0 with zero values, because the entity has no other properties besides its
        // id.
        long id3 = collect313311(cursor, entity.getId(), 3, __id1, commerceAndPayments, __id2, flatId, __id3,
                expires_by, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The id returned by the store is written back, so the caller's object carries its stored
        // id after put.
        entity.setId(id3);
        return id3;
    }
}
