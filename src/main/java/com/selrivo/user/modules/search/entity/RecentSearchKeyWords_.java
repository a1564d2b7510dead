/*
 * Describes the RecentSearchKeyWords entity to ObjectBox: its name, model id, three properties,
 * and the cursor factory and id getter the store uses to write and identify objects.
 * RecentSearchKeyWordsCursor reads the property ids here to tag each value it writes.
 */
package com.selrivo.user.modules.search.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata to define the Entity (which turns into a DB table/"Box").
 */
public final class RecentSearchKeyWords_ implements EntityInfo<RecentSearchKeyWords> {
    public static final String __DB_NAME = "RecentSearchKeyWords";
    public static final int __ENTITY_ID = 36;
    public static final String __ENTITY_NAME = "RecentSearchKeyWords";
    public static final Class<RecentSearchKeyWords> __ENTITY_CLASS = RecentSearchKeyWords.class;
    /**
     * Returned by getCursorFactory(); each createCursor call wraps a native cursor in a new
     * RecentSearchKeyWordsCursor.
     */
    public static final CursorFactory<RecentSearchKeyWords> __CURSOR_FACTORY = new RecentSearchKeyWordsCursor.Factory();

    @Internal
    public static final RecentSearchKeyWordsIdGetter __ID_GETTER = new RecentSearchKeyWordsIdGetter();
    /**
     * Must stay above the properties because each Property constructor below receives it; static
     * fields start in textual order, so placed lower it would still be null when they are built.
     */
    public final static RecentSearchKeyWords_ __INSTANCE = new RecentSearchKeyWords_();

    /**
     * Arguments are ordinal, property id, type, name, id flag and database name; this is ordinal 0
     * with property id 1, and it is the only property flagged as the id.
     */
    public final static Property<RecentSearchKeyWords> id = new Property<RecentSearchKeyWords>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Property id 2 becomes the cursor's __ID_keyword; put() passes 0 in its place when the
     * keyword is null, so no keyword value is written.
     */
    public final static Property<RecentSearchKeyWords> keyword = new Property<RecentSearchKeyWords>(__INSTANCE, 1, 2, String.class, "keyword");
    public final static Property<RecentSearchKeyWords> expiresOn = new Property<RecentSearchKeyWords>(__INSTANCE, 2, 3, long.class, "expiresOn");

    /**
     * Kept in ordinal order 0, 1, 2, matching each property's second constructor argument.
     */
    public final static Property<RecentSearchKeyWords>[] __ALL_PROPERTIES = new Property[]{
            id,
            keyword,
            expiresOn
    };
    public final static Property<RecentSearchKeyWords> __ID_PROPERTY = id;

    @Override
    public Property<RecentSearchKeyWords>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<RecentSearchKeyWords> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<RecentSearchKeyWords> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<RecentSearchKeyWords> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<RecentSearchKeyWords> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "RecentSearchKeyWords";
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class RecentSearchKeyWordsIdGetter implements IdGetter<RecentSearchKeyWords> {
        @Override
        public long getId(RecentSearchKeyWords object) {
            return object.getId();
        }
    }

}
