/*
 * Writes DashboardTabs objects into their ObjectBox table for the store runtime. It looks up each
 * property id once from DashboardTabs_, and put splits a row into a strings call and a closing
 * call for the id, relation and ints. It stores a pending related Flat first, then writes back the
 * assigned id and attaches the store to the entity.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DB table "DashboardTabs".
 */
@SuppressWarnings("unused")
public final class DashboardTabsCursor extends Cursor<DashboardTabs> {
    /**
     * Property ids are read once from DashboardTabs_ so put does not look them up on each call.
     */
    private static final DashboardTabs_.DashboardTabsIdGetter ID_GETTER = DashboardTabs_.__ID_GETTER;
    private final static int __ID_tabId = DashboardTabs_.tabId.id;
    private final static int __ID_title = DashboardTabs_.title.id;
    private final static int __ID_url = DashboardTabs_.url.id;
    private final static int __ID_isEnabled = DashboardTabs_.isEnabled.id;
    private final static int __ID_tabNo = DashboardTabs_.tabNo.id;
    private final static int __ID_tabType = DashboardTabs_.tabType.id;
    private final static int __ID_flatId = DashboardTabs_.flatId.id;

    public DashboardTabsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DashboardTabs_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DashboardTabs entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the related Flat first when it needs storing, so the key it receives is set on the
     * relation before flatId is written into this row.
     */
    @Override
    public long put(DashboardTabs entity) {
        ToOne<Flat> flat = entity.flat;
        // internalRequiresPutTarget is true only when the target Flat is new or changed; otherwise
        // the existing target id is used as it stands.
        if (flat != null && flat.internalRequiresPutTarget()) {
            Cursor<Flat> targetCursor = getRelationTargetCursor(Flat.class);
            try {
                flat.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if storing the Flat
                // throws.
                targetCursor.close();
            }
        }
        String title = entity.getTitle();
        // A null string is paired with property id 0, so the collect call skips it instead of
        // writing a value.
        int __id2 = title != null ? __ID_title : 0;
        String url = entity.getUrl();
        int __id3 = url != null ? __ID_url : 0;
        String isEnabled = entity.getIsEnabled();
        int __id4 = isEnabled != null ? __ID_isEnabled : 0;
        String tabType = entity.getTabType();
        int __id6 = tabType != null ? __ID_tabType : 0;

        // first put call (flag 1) carries the string properties
        collect400000(cursor, 0, 1,
                __id2, title, __id3, url, __id4, isEnabled,
                __id6, tabType);
        // completing put call (flag 2) carries the relation and int properties
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null,
                0, null,
                __ID_flatId, entity.flat.getTargetId(),
                __ID_tabId, entity.getTabId(),
                __ID_tabNo, entity.getTabNo(),
                0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);
        // For a new entity (id 0) the runtime assigns a key; storing it back makes a later put
        // update the same row rather than insert again.
        entity.setId(__assignedId);
        // Gives the entity the store so its flat relation can load its target later.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DashboardTabs entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * {@link CursorFactory} creating {@link DashboardTabsCursor} instances.
     */
    @Internal
    public static final class Factory implements CursorFactory<DashboardTabs> {
        /**
         * Called by the store runtime whenever a transaction needs a cursor for DashboardTabs.
         */
        @Override
        public Cursor<DashboardTabs> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DashboardTabsCursor(tx, cursor, boxStore);
        }
    }
}
