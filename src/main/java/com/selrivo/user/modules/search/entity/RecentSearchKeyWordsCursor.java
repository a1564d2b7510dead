package com.selrivo.user.modules.search.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor implementation for "RecentSearchKeyWords".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class RecentSearchKeyWordsCursor extends Cursor<RecentSearchKeyWords> {
    /**
     * One shared getter serves every call, so reading an entity's id allocates nothing.
     */
    private final static RecentSearchKeyWords_.RecentSearchKeyWordsIdGetter ID_GETTER = RecentSearchKeyWords_.__ID_GETTER;


    /**
     * Property ids are read once at class load and reused by every put.
     */
    private static final int __ID_keyword = RecentSearchKeyWords_.keyword.id;
    private static final int __ID_expiresOn = RecentSearchKeyWords_.expiresOn.id;

    public RecentSearchKeyWordsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecentSearchKeyWords_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the entity's own id, so the entity must be non-null.
     */
    @Override
    public long getId(RecentSearchKeyWords entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(RecentSearchKeyWords entity) {
        String keyword = entity.getKeyword();
        // An id of 0 makes the store skip that slot, so a null keyword is left unset rather than
        // written.
        int __id1 = keyword != null ? __ID_keyword : 0;

        // A single call writes all properties. Unused slots are passed as id 0 with empty values.
        // expiresOn is always written, since a primitive long cannot be null.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, keyword, 0, null, 0, null, 0, null,
                __ID_expiresOn, entity.getExpiresOn(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // An input id of 0 makes the store assign a new one. Writing it back means the next put
        // updates this row instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
    /**
     * A factory to create RecentSearchKeyWordsCursor instances
     */
    @Internal
    public static final class Factory implements CursorFactory<RecentSearchKeyWords> {
        /**
         * Gives the store a cursor for this entity bound to the given transaction.
         */
        @Override
        public Cursor<RecentSearchKeyWords> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecentSearchKeyWordsCursor(tx, cursor, boxStore);
        }
    }
}
