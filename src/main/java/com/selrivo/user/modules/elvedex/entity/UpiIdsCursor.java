package com.selrivo.user.modules.elvedex.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "UpiIds". Note that this is a low-level class: usually you should stick to the
 * {@link io.objectbox.Box} class (also described in the BoxStore JavaDoc).
 */
public final class UpiIdsCursor extends Cursor<UpiIds> {
    /**
     * Reads the id straight from the entity through the getter defined in UpiIds_.
     */
    private static final UpiIds_.UpiIdsIdGetter ID_GETTER = UpiIds_.__ID_GETTER;

    /**
     * Property ids tag each value in the put call below. They come from UpiIds_, so name is 2,
     * dhId 5, dateSaved 3 and isSelected 4.
     */
    private final static int __ID_name = UpiIds_.name.id;
    private final static int __ID_dhId = UpiIds_.dhId.id;
    private final static int __ID_dateSaved = UpiIds_.dateSaved.id;
    private final static int __ID_isSelected = UpiIds_.isSelected.id;

    public UpiIdsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UpiIds_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UpiIds entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its Box
     *
     * @return The ID of the object within its Box
     */
    @Override
    public final long put(UpiIds entity) {
        String name = entity.getName();
        // A property id of 0 leaves the slot unused, so a null name is skipped rather than
        // written.
        int __id1 = name != null ? __ID_name : 0;
        String dhId = entity.getDhId();
        int __id2 = dhId != null ? __ID_dhId : 0;
        // Unused string and byte-array slots are passed as id 0 with null. isSelected goes into a
        // numeric slot as 1 or 0. Flag 3 marks this one call as both the first and the complete
        // part of the object.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, name,  __id2, dhId, 0, null, 0, null,
                __ID_dateSaved, entity.getDateSaved(), __ID_isSelected, entity.isSelected() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);
        // Writing the assigned id back means a later put of the same object updates the record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<UpiIds> {
        @Override
        public Cursor<UpiIds> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UpiIdsCursor(tx, cursor, boxStore);
        }
    }
}
