/*
 * Writes MetricDbEntity rows through ObjectBox. Factory makes a cursor for each transaction and
 * native handle. put packs the entity's three fields into one native collect call, keyed by
 * property ids taken from MetricDbEntity_, then writes the returned id back into the entity.
 */
package com.selrivo.user.modules.metrics.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor used to access a MetricDbEntity database.
 */
public final class MetricDbEntityCursor extends Cursor<MetricDbEntity> {
    @SuppressWarnings("UnusedDeclaration") private static final MetricDbEntity_.MetricDbEntityIdGetter ID_GETTER = MetricDbEntity_.__ID_GETTER;



    // region ID and relation ID properties

    private final static int __ID_data = MetricDbEntity_.data.id;
    /**
     * These ids come from the Property definitions, so retryCount is 3 and lastApiCallTimeStamp is
     * 4.
     */
    private final static int __ID_retryCount = MetricDbEntity_.retryCount.id;
    private final static int __ID_lastApiCallTimeStamp = MetricDbEntity_.lastApiCallTimeStamp.id;

    public MetricDbEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MetricDbEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MetricDbEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MetricDbEntity entity) {

        String data = entity.getData();
        // Passing property id 0 marks the slot as unused, so a null data string is skipped rather
        // than stored.
        int __id1 = data != null ? __ID_data : 0;
        Long lastApiCallTimeStamp = entity.getLastApiCallTimeStamp();
        // The nullable timestamp follows the same rule. Its value is sent as 0 whenever its id is
        // 0, so a null Long is never unboxed.
        int __id3 = lastApiCallTimeStamp != null ? __ID_lastApiCallTimeStamp : 0;
        // retryCount is written through the second long slot
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, data, 0, null, 0,
                null, 0, null, __id3, __id3 != 0 ? lastApiCallTimeStamp : 0, __ID_retryCount,
                entity.getRetryCount(), 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0.0f, 0, 0);
        // An entity put with id 0 receives its newly assigned id here, so a later put of the same
        // object updates that row.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MetricDbEntity> {
        @Override
        public Cursor<MetricDbEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MetricDbEntityCursor(tx, cursor, boxStore);
        }
    }
}
