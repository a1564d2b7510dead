/*
 * ObjectBox cursor that writes CompanyRecentSearchItem objects into the store. put passes the
 * entity's properties to native code in two calls: the first opens the put, and the second
 * completes it and returns the id, which is then written back onto the entity. The property ids it
 * uses are read once from CompanyRecentSearchItem_ when the class loads.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link CompanyRecentSearchItem}.
 *
 * @see Cursor
 */
public final class CompanyRecentSearchItemCursor extends Cursor<CompanyRecentSearchItem> {
    private final static CompanyRecentSearchItem_.CompanyRecentSearchItemIdGetter ID_GETTER = CompanyRecentSearchItem_.__ID_GETTER;

    private final static int __ID_companyId = CompanyRecentSearchItem_.companyId.id;
    private final static int __ID_companyName = CompanyRecentSearchItem_.companyName.id;
    private final static int __ID_dpGroup = CompanyRecentSearchItem_.dpGroup.id;
    private final static int __ID_dpLogo = CompanyRecentSearchItem_.dpLogo.id;
    private final static int __ID_dateSaved = CompanyRecentSearchItem_.dateSaved.id;
    private final static int __ID_isRecentSearchItem = CompanyRecentSearchItem_.isRecentSearchItem.id;

    public CompanyRecentSearchItemCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, CompanyRecentSearchItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CompanyRecentSearchItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CompanyRecentSearchItem entity) {
        String companyId = entity.companyId;
        // A property id of 0 marks the slot as empty, so a null string is skipped instead of being
        // written.
        int __id1 = companyId != null ? __ID_companyId : 0;
        String companyName = entity.companyName;
        int __id2 = companyName != null ? __ID_companyName : 0;
        String dpGroup = entity.dpGroup;
        int __id3 = dpGroup != null ? __ID_dpGroup : 0;
        String dpLogo = entity.dpLogo;
        int __id4 = dpLogo != null ? __ID_dpLogo : 0;

        // This call carries the first four strings and is flagged as the start of the put.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, companyId, __id2, companyName, __id3, dpGroup, __id4, dpLogo);

        String dateSaved = entity.dateSaved;
        int __id5 = dateSaved != null ? __ID_dateSaved : 0;

        // Completes the put with dateSaved and the boolean, stored as 1 or 0; the zero ids after
        // them mark unused slots. Passing id 0 makes ObjectBox assign a new id, while any other
        // value updates that object.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, dateSaved, 0, null, 0, null, 0, null,
                __ID_isRecentSearchItem, entity.isRecentSearchItem() ? 1L : 0,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // a copy.
        entity.setId(id);
        return id;
    }

    @Internal
    public static final class Factory implements CursorFactory<CompanyRecentSearchItem> {
        @Override
        public Cursor<CompanyRecentSearchItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CompanyRecentSearchItemCursor(tx, cursor, boxStore);
        }
    }
}
