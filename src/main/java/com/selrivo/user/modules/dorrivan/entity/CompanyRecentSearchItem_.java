/*
 * Metadata that tells ObjectBox how CompanyRecentSearchItem is stored: its entity name and id, one
 * Property descriptor per field, the cursor factory and the id getter. The cursor reads its
 * property ids from these descriptors, and the Property constants also serve as the handles used
 * to build queries.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties for entity {@link CompanyRecentSearchItem}.
 */
public final class CompanyRecentSearchItem_ implements EntityInfo<CompanyRecentSearchItem> {

    // @formatter:off
    public static final String __DB_NAME = "CompanyRecentSearchItem";

    /**
     * Returned by getEntityId to identify this entity in the store's model.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "CompanyRecentSearchItem";

    public static final Class<CompanyRecentSearchItem> __ENTITY_CLASS = CompanyRecentSearchItem.class;

    public static final CursorFactory<CompanyRecentSearchItem> __CURSOR_FACTORY = new CompanyRecentSearchItemCursor.Factory();

    @Internal
    public static final CompanyRecentSearchItemIdGetter __ID_GETTER = new CompanyRecentSearchItemIdGetter();

    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor, and static fields initialize in textual order; if it were moved lower, those
     * fields would receive null.
     */
    public final static CompanyRecentSearchItem_ __INSTANCE = new CompanyRecentSearchItem_();

    /**
     * The arguments are the ordinal, the property id, the Java type and the field name, plus, for
     * the id alone, a true id flag and a database name.
     */
    public final static io.objectbox.Property<CompanyRecentSearchItem> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<CompanyRecentSearchItem> companyId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "companyId");

    public final static io.objectbox.Property<CompanyRecentSearchItem> companyName =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "companyName");

    public final static io.objectbox.Property<CompanyRecentSearchItem> dpGroup =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "dpGroup");

    /**
     * The two numbers need not agree: dpLogo is fifth in __ALL_PROPERTIES with ordinal 4 but has
     * property id 6, which is the value CompanyRecentSearchItemCursor uses as __ID_dpLogo;
     * dateSaved has ordinal 5 and id 5.
     */
    public final static io.objectbox.Property<CompanyRecentSearchItem> dpLogo =
        new io.objectbox.Property<>(__INSTANCE, 4, 6, String.class, "dpLogo");

    public final static io.objectbox.Property<CompanyRecentSearchItem> dateSaved =
        new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "dateSaved");

    public final static io.objectbox.Property<CompanyRecentSearchItem> isRecentSearchItem =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "isRecentSearchItem");

    /**
     * Listed in ordinal order, from id at 0 to isRecentSearchItem at 6.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CompanyRecentSearchItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        companyId,
        companyName,
        dpGroup,
        dpLogo,
        dateSaved,
        isRecentSearchItem
    };

    public final static io.objectbox.Property<CompanyRecentSearchItem> __ID_PROPERTY = id;
    // @formatter:on


    @Override
    public io.objectbox.Property<CompanyRecentSearchItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<CompanyRecentSearchItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CompanyRecentSearchItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<CompanyRecentSearchItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<CompanyRecentSearchItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through the entity's getter; the cursor's getId delegates here through
     * __ID_GETTER.
     */
    @Internal
    public static final class CompanyRecentSearchItemIdGetter implements IdGetter<CompanyRecentSearchItem> {
        @Override
        public long getId(CompanyRecentSearchItem object) {
            return object.getId();
        }
    }
}
