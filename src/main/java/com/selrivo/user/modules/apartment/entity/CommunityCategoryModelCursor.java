/*
 * ObjectBox cursor that writes a CommunityCategoryModel with its categoryTitle and flatID strings,
 * then its communityItems relation. put first stores the two strings, passing property id 0 for a
 * null one so it is skipped, and writes the assigned id back to the entity. Only after that does
 * it attach the store to the entity and apply pending changes to the to-many list of
 * CommunityItem, because those links need the owner's id.
 */
package com.selrivo.user.modules.apartment.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CommunityCategoryModel".
*/
public final class CommunityCategoryModelCursor extends Cursor<CommunityCategoryModel> {
    private static final CommunityCategoryModel_.CommunityCategoryModelIdGetter ID_GETTER = CommunityCategoryModel_.__ID_GETTER;

    /**
     * Property ids are copied once from CommunityCategoryModel_ when this class initializes.
     */
    private final static int __ID_categoryTitle = CommunityCategoryModel_.categoryTitle.id;
    private final static int __ID_flatID = CommunityCategoryModel_.flatID.id;

    public CommunityCategoryModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommunityCategoryModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CommunityCategoryModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CommunityCategoryModel entity) {
        String categoryTitle = entity.getCategoryTitle();
        int __id_categoryTitle = categoryTitle != null ? __ID_categoryTitle : 0;
        String flatID = entity.getFlatID();
        int __id_flatID = flatID != null ? __ID_flatID : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id_categoryTitle, categoryTitle, __id_flatID, flatID, 0, null,
                0, null, 0, 0L,
                0, 0L, 0, 0L,
                0, 0, 0, 0,
                0, 0, 0, 0.0F,
                0, 0.0);
        entity.setId(__assignedId);

        // Giving the entity the store lets its communityItems relation be read lazily later and
        // lets pending changes to it be applied.
        attachEntity(entity);
        checkApplyToManyToDb(entity.communityItems, CommunityItem.class);
        return __assignedId;
    }
    private void attachEntity(CommunityCategoryModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @internal
     */
    @Internal
    public static final class Factory implements CursorFactory<CommunityCategoryModel> {
        @Override
        public Cursor<CommunityCategoryModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommunityCategoryModelCursor(tx, cursor, boxStore);
        }
    }
}
