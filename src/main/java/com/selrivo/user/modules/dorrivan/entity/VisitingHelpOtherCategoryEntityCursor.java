/*
 * Writes VisitingHelpOtherCategoryEntity objects into an ObjectBox store. Property ids come once
 * from VisitingHelpOtherCategoryEntity_. put sends the entity's id, category name, save time and
 * type to the native collect call, then stores the returned id on the entity. The nested Factory
 * lets the store create this cursor for a given transaction and native handle.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "VisitingHelpOtherCategoryEntity".
 */
public final class VisitingHelpOtherCategoryEntityCursor extends Cursor<VisitingHelpOtherCategoryEntity> {
    /**
     * Same getter the entity info exposes, so getId here matches what the store reads through
     * entity.getId().
     */
    private static final VisitingHelpOtherCategoryEntity_.VisitingHelpOtherCategoryEntityIdGetter ID_GETTER = VisitingHelpOtherCategoryEntity_.__ID_GETTER;

    /**
     * Cached at class load. put uses these ids to tell the store which property each passed value
     * belongs to.
     */
    private static final int __ID_otherCategoryName = VisitingHelpOtherCategoryEntity_.otherCategoryName.id;
    private static final int __ID_type = VisitingHelpOtherCategoryEntity_.type.id;
    private static final int __ID_dateSaved = VisitingHelpOtherCategoryEntity_.dateSaved.id;

    public VisitingHelpOtherCategoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VisitingHelpOtherCategoryEntity_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<VisitingHelpOtherCategoryEntity> {
        @Override
        public Cursor<VisitingHelpOtherCategoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VisitingHelpOtherCategoryEntityCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public long getId(VisitingHelpOtherCategoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(VisitingHelpOtherCategoryEntity entity) {
        String otherCategoryName = entity.getOtherCategoryName();
        // With a null name, 0 is sent as the property id, matching the empty slots below, so no
        // string is tagged for that property.
        int __id = otherCategoryName != null ? __ID_otherCategoryName : 0;

        // dateSaved fills a long slot and type an int slot. All remaining slots pass zero with
        // property id 0. The result is the id the object was stored under.
        long id = collect313311(cursor, entity.getId(), 3,
                                __id, otherCategoryName, 0, null, 0, null,
                                0, null,
                                __ID_dateSaved, entity.getDateSaved(),
                                __ID_type, entity.getType(),
                                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Updating the entity keeps its id in step with the store, so putting it again passes that
        // stored id.
        entity.setId(id);
        return id;
    }
}
