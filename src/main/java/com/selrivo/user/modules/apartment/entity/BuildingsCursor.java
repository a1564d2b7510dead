/*
 * ObjectBox cursor that writes a Buildings object to the store. put gathers the three string
 * properties and passes a property id of 0 for any null value, so that field is skipped. It hands
 * them to the native collect call together with the entity's current id, and stores the returned
 * id back on the entity. The property ids and the id getter come from Buildings_.
 */
package com.selrivo.user.modules.apartment.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Buildings".
*/
public final class BuildingsCursor extends Cursor<Buildings> {
    private static final Buildings_.BuildingsIdGetter ID_GETTER = Buildings_.__ID_GETTER;

    /**
     * Property ids are read once from Buildings_ when this class initializes.
     */
    private final static int __ID_buildingId = Buildings_.buildingId.id;
    private final static int __ID_buildingName = Buildings_.buildingName.id;
    private final static int __ID_societyId = Buildings_.societyId.id;

    public BuildingsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Buildings_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Buildings entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Buildings entity) {
        String buildingId = entity.getBuildingId();
        int __id_buildingId = buildingId != null ? __ID_buildingId : 0;
        String buildingName = entity.getBuildingName();
        int __id_buildingName = buildingName != null ? __ID_buildingName : 0;
        String societyId = entity.getSocietyId();
        int __id_societyId = societyId != null ? __ID_societyId : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id_buildingId, buildingId, __id_buildingName, buildingName, __id_societyId, societyId,
                0, null, 0, 0L,
                0, 0L, 0, 0L,
                0, 0, 0, 0,
                0, 0, 0, 0.0F,
                0, 0.0);
        // Writing the id back means a later put of the same object updates that row instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @internal
     */
    @Internal
    public static final class Factory implements CursorFactory<Buildings> {
        @Override
        public Cursor<Buildings> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BuildingsCursor(tx, cursor, boxStore);
        }
    }
}
