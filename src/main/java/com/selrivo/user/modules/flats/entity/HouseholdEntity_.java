/*
 * Describes HouseholdEntity to ObjectBox: its name, entity id 10, the cursor factory from
 * HouseholdEntityCursor, an id reader and three Property constants. All of these are static and
 * returned unchanged by the EntityInfo methods. HouseholdEntityCursor reads the ids of flatId and
 * serializedData from here when it writes a row.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HouseholdEntity".
 */
public final class HouseholdEntity_ implements EntityInfo<HouseholdEntity> {

    public static final String __ENTITY_NAME = "HouseholdEntity";
    public static final String __DB_NAME = "HouseholdEntity";

    public static final int __ENTITY_ID = 10;
    public static final Class<HouseholdEntity> __ENTITY_CLASS = HouseholdEntity.class;
    public static final CursorFactory<HouseholdEntity> __CURSOR_FACTORY = new HouseholdEntityCursor.Factory();
    @Internal
    public static final HouseholdEntityIdGetter __ID_GETTER = new HouseholdEntityIdGetter();
    /**
     * Declared before the properties, which take it as their owner; a static field read before its
     * initializer has run would still be null.
     */
    public static final HouseholdEntity_ __INSTANCE = new HouseholdEntity_();

    /**
     * id is the only property flagged as the id and is given the column name "id". Positions 0 to
     * 2 follow the order of __ALL_PROPERTIES, and the model ids run 1 to 3.
     */
    public static final Property<HouseholdEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<HouseholdEntity> flatId = new Property<>(__INSTANCE, 1, 2, String.class, "flatId");

    public static final Property<HouseholdEntity> serializedData = new Property<>(__INSTANCE, 2, 3, String.class, "serializedData");

    /**
     * getAllProperties returns this array as is, so each new property needs an entry here at the
     * index equal to its position.
     */
    public static final Property<HouseholdEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        flatId,
        serializedData
    };

    public static final Property<HouseholdEntity> __ID_PROPERTY = id;

    @Override
    public Property<HouseholdEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HouseholdEntity> getIdProperty() {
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
    public Class<HouseholdEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<HouseholdEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<HouseholdEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * getId reads through HouseholdEntity.getId, so a new object reports 0 until
     * HouseholdEntityCursor.put sets the assigned id.
     */
    @Internal
    public static final class HouseholdEntityIdGetter implements IdGetter<HouseholdEntity> {
        @Override
        public long getId(HouseholdEntity object) {
            return object.getId();
        }
    }

}
