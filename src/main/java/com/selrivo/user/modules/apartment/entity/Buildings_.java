/*
 * ObjectBox metadata for Buildings: one Property per stored field, the entity name and id, the
 * cursor factory and the id getter. BuildingsCursor reads the property ids and the id getter from
 * here. Query code can use the Property constants to name fields.
 */
package com.selrivo.user.modules.apartment.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Buildings". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Buildings_ implements EntityInfo<Buildings> {

    /**
     * Declared before the Property constants because each of them is built with this instance.
     * Placed after them, it would still be null while they are initialized.
     */
    public static final Buildings_ __INSTANCE = new Buildings_();

    /**
     * The arguments are the entity info, ordinal, property id, Java type and name. The extra true
     * and name mark this as the id property and give its database name.
     */
    public static final Property<Buildings> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Buildings> buildingId = new Property<>(__INSTANCE, 1, 2, String.class, "buildingId");

    public static final Property<Buildings> buildingName = new Property<>(__INSTANCE, 2, 3, String.class, "buildingName");

    public static final Property<Buildings> societyId = new Property<>(__INSTANCE, 3, 4, String.class, "societyId");

    /**
     * Listed in ordinal order, 0 to 3, matching the second constructor argument of each property.
     */
    public static final Property<Buildings>[] __ALL_PROPERTIES = new Property[]{
            id,
            buildingId,
            buildingName,
            societyId
    };

    public static final Property<Buildings> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public Property<Buildings> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Buildings>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final String __ENTITY_NAME = "Buildings";

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final int __ENTITY_ID = 6;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final Class<Buildings> __ENTITY_CLASS = Buildings.class;

    @Override
    public Class<Buildings> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final String __DB_NAME = "Buildings";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final CursorFactory<Buildings> __CURSOR_FACTORY = new BuildingsCursor.Factory();

    @Override
    public CursorFactory<Buildings> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final BuildingsIdGetter __ID_GETTER = new BuildingsIdGetter();

    @Override
    public IdGetter<Buildings> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the entity's stored id; BuildingsCursor.getId delegates here.
     */
    @Internal
    public static final class BuildingsIdGetter implements IdGetter<Buildings> {
        @SuppressWarnings("unchecked")
        @Override
        public long getId(Buildings object) {
            return object.getId();
        }
    }


}
