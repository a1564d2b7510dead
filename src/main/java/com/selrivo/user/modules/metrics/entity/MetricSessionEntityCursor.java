/*
 * Writes MetricSessionEntity rows through ObjectBox. Factory makes a cursor for each transaction.
 * put sends the entity's five string fields in two native collect calls. The first call carries
 * action, mapData, eventType and namesSpace. The second carries commonDimensions and the entity
 * id, and returns the id the store assigns, which is then set on the entity. Property ids come
 * from MetricSessionEntity_.
 */
package com.selrivo.user.modules.metrics.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor used to access a MetricSessionEntity database.
 */
public final class MetricSessionEntityCursor extends Cursor<MetricSessionEntity> {
    @SuppressWarnings("UnusedDeclaration") private static final MetricSessionEntity_.MetricSessionEntityIdGetter ID_GETTER = MetricSessionEntity_.__ID_GETTER;


    // region ID and relation ID properties

    private final static int __ID_action = MetricSessionEntity_.action.id;
    private final static int __ID_mapData = MetricSessionEntity_.mapData.id;
    private final static int __ID_eventType = MetricSessionEntity_.eventType.id;
    private final static int __ID_namesSpace = MetricSessionEntity_.namesSpace.id;
    private final static int __ID_commonDimensions = MetricSessionEntity_.commonDimensions.id;
    public MetricSessionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MetricSessionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MetricSessionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MetricSessionEntity entity) {

        String action = entity.getAction();
        // A null string is sent with property id 0, which leaves that slot unwritten. The same
        // pattern repeats for each field.
        int __id1 = action != null ? __ID_action : 0;
        String mapData = entity.getMapData();
        int __id2 = mapData != null ? __ID_mapData : 0;
        String eventType = entity.getEventType();
        int __id3 = eventType != null ? __ID_eventType : 0;
        String namesSpace = entity.getNamesSpace();
        int __id5 = namesSpace != null ? __ID_namesSpace : 0;

        // first four strings go in a partial call, the last one completes the put
        collect400000(cursor, 0, 1, __id1, action, __id2, mapData, __id3, eventType, __id5, namesSpace);

        // Flag 1 on the call above starts the put and flag 2 below completes it, so the two calls
        // must run in this order on the same cursor.
        String commonDimensions = entity.getCommonDimensions();
        int __id9 = commonDimensions != null ? __ID_commonDimensions : 0;

        // Only this closing call carries the entity id. An id of 0 makes the store assign a new
        // one, which is returned.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id9, commonDimensions, 0, null, 0,
                null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MetricSessionEntity> {
        @Override
        public Cursor<MetricSessionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MetricSessionEntityCursor(tx, cursor, boxStore);
        }
    }
}
