/*
 * ObjectBox cursor that writes CommunityProfileEntity objects. Its put method reads the two String
 * fields and passes them with their property ids to collect313311, then stores the returned id
 * back on the entity. Property ids and the id getter come from CommunityProfileEntity_. The nested
 * Factory lets ObjectBox build a cursor for each transaction.
 */
package com.selrivo.user.modules.userprofile.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * A ObjectBox Cursor class used with entity class {@link CommunityProfileEntity}.
 * Used internally to read/write entity values to the database. 
 */
public final class CommunityProfileEntityCursor extends Cursor<CommunityProfileEntity> {
    private static final CommunityProfileEntity_.CommunityProfileEntityIdGetter ID_GETTER = CommunityProfileEntity_.__ID_GETTER;

    private final static int __ID_staticType = CommunityProfileEntity_.staticType.id;
    private final static int __ID_staticItemList = CommunityProfileEntity_.staticItemList.id;

    public CommunityProfileEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommunityProfileEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CommunityProfileEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CommunityProfileEntity entity) {
        String staticType = entity.getStaticType();
        // A property id of 0 marks the slot as empty, so a null staticType goes out as id 0 with a
        // null value rather than as property 2.
        int __id2 = staticType != null ? __ID_staticType : 0;
        String staticItemList = entity.getStaticItemList();
        int __id3 = staticItemList != null ? __ID_staticItemList : 0;

        // entity.getId() supplies the current id. The two used String slots come first, and every
        // other String, byte-array, long, int, float and double slot gets id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, staticType, __id3, staticItemList, 0, null,
                0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back means a later put of the same object targets that row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates cursors for {@link CommunityProfileEntity}.
     */
    @Internal
    public static final class Factory implements CursorFactory<CommunityProfileEntity> {
        @Override
        public Cursor<CommunityProfileEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommunityProfileEntityCursor(tx, cursor, boxStore);
        }
    }
}
