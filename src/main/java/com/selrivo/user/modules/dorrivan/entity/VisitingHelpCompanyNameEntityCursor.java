/*
 * Writes VisitingHelpCompanyNameEntity objects into an ObjectBox store. Property ids are read once
 * from VisitingHelpCompanyNameEntity_ into static fields. put then passes the entity's id, name,
 * save time and type to the native collect call and writes the returned id back onto the entity.
 * The nested Factory is how the store builds this cursor from a transaction and a native cursor
 * handle.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "VisitingHelpCompanyNameEntity".
 */
public final class VisitingHelpCompanyNameEntityCursor extends Cursor<VisitingHelpCompanyNameEntity> {
    /**
     * Shares the entity info's id getter, so getId and the store read the id the same way, through
     * entity.getId().
     */
    private static final VisitingHelpCompanyNameEntity_.VisitingHelpCompanyNameEntityIdGetter ID_GETTER = VisitingHelpCompanyNameEntity_.__ID_GETTER;

    /**
     * Resolved once at class load. put tags each value with one of these ids so the store knows
     * which property the value fills.
     */
    private static final int __ID_companyName = VisitingHelpCompanyNameEntity_.companyName.id;
    private static final int __ID_type = VisitingHelpCompanyNameEntity_.type.id;
    private static final int __ID_dateSaved = VisitingHelpCompanyNameEntity_.dateSaved.id;

    public VisitingHelpCompanyNameEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VisitingHelpCompanyNameEntity_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<VisitingHelpCompanyNameEntity> {
        @Override
        public Cursor<VisitingHelpCompanyNameEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VisitingHelpCompanyNameEntityCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public long getId(VisitingHelpCompanyNameEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(VisitingHelpCompanyNameEntity entity) {
        String companyName = entity.getCompanyName();
        // A null name sends property id 0 instead, the same marker the unused slots below carry,
        // so no string is tagged for that property.
        int __id = companyName != null ? __ID_companyName : 0;

        // dateSaved goes in a long slot and type in an int slot. Every other slot is zero with
        // property id 0. The call returns the id the object was stored under.
        long id = collect313311(cursor, entity.getId(), 3,
                                __id, companyName, 0, null, 0, null,
                                0, null,
                                __ID_dateSaved, entity.getDateSaved(),
                                __ID_type, entity.getType(),
                                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the id back means a later put of the same object passes the stored id instead of
        // the old one.
        entity.setId(id);
        return id;
    }
}
