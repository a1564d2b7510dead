/*
 * Describes the UpiIds entity to ObjectBox: its database and entity names, entity id 18, five
 * properties, the id getter and the cursor factory that builds UpiIdsCursor. The getters only
 * return these static values, and UpiIdsCursor reads each Property's id field to tag the values it
 * writes on put.
 */
package com.selrivo.user.modules.elvedex.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UpiIds". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UpiIds_ implements EntityInfo<UpiIds> {

    /**
     * __INSTANCE is declared first because the Property fields below pass it to their
     * constructors; static fields initialise in text order, so moving it lower would hand them
     * null.
     */
    public static final UpiIds_ __INSTANCE = new UpiIds_();
    public static final Class<UpiIds> __ENTITY_CLASS = UpiIds.class;
    public static final CursorFactory<UpiIds> __CURSOR_FACTORY = new UpiIdsCursor.Factory();
    public static final String __DB_NAME = "UpiIds";
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "UpiIds";
    @Internal
    public static final UpiIdsIdGetter __ID_GETTER = new UpiIdsIdGetter();
    /**
     * The second argument matches the entry's position in __ALL_PROPERTIES and the third is the id
     * the cursor writes under; they differ for id (0 and 1), name (1 and 2) and dhId (2 and 5), so
     * neither can be inferred from the other.
     */
    public static final Property<UpiIds> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UpiIds> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<UpiIds> dhId = new Property<>(__INSTANCE, 2, 5, String.class, "dhId");
    public static final Property<UpiIds> dateSaved = new Property<>(__INSTANCE, 3, 3, long.class, "dateSaved");
    public static final Property<UpiIds> isSelected = new Property<>(__INSTANCE, 4, 4, boolean.class, "isSelected");
    public static final Property<UpiIds>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            dhId,
            dateSaved,
            isSelected
    };
    public static final Property<UpiIds> __ID_PROPERTY = id;
    @Override
    public Property<UpiIds>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UpiIds> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UpiIds> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UpiIds> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UpiIds> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the literal 18 rather than __ENTITY_ID, so changing one of them leaves the other as
     * it was.
     */
    @Override
    public int getEntityId() {
        return 18;
    }

    @Internal
    public static final class UpiIdsIdGetter implements IdGetter<UpiIds> {
        @Override
        public long getId(UpiIds object) {
            return object.getId();
        }
    }

}
