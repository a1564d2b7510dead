/*
 * Describes the SmartAccessMetricRequestEntity table to ObjectBox: its name, entity id, class,
 * four properties, id property, cursor factory and id getter. The properties are built in their
 * own field initializers, and only the array is filled in the static block. Because of this,
 * correct values depend on the textual order of the static fields.
 * SmartAccessMetricRequestEntityCursor reads the property ids from here when writing.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SmartAccessMetricRequestEntity".
 */
public final class SmartAccessMetricRequestEntity_ implements EntityInfo<SmartAccessMetricRequestEntity> {

    public static final String __DB_NAME = "SmartAccessMetricRequestEntity";
    public static final int __ENTITY_ID = 33;
    public static final String __ENTITY_NAME = "SmartAccessMetricRequestEntity";
    public static final Class<SmartAccessMetricRequestEntity> __ENTITY_CLASS = SmartAccessMetricRequestEntity.class;

    public static final CursorFactory<SmartAccessMetricRequestEntity> __CURSOR_FACTORY = new SmartAccessMetricRequestEntityCursor.Factory();
    @Internal
    public static final SmartAccessMetricRequestEntity_.SmartAccessMetricRequestEntityIdGetter __ID_GETTER = new SmartAccessMetricRequestEntity_.SmartAccessMetricRequestEntityIdGetter();

    /**
     * This must stay above the Property fields, because static initializers run top to bottom and
     * each Property is built with this instance; placed lower, they would receive null.
     */
    public static final SmartAccessMetricRequestEntity_ __INSTANCE = new SmartAccessMetricRequestEntity_();

    /**
     * The arguments are ordinal, property id, type and name, so userId is ordinal 0 with property
     * id 1.
     */
    public static final Property<SmartAccessMetricRequestEntity> userId = new Property<>(SmartAccessMetricRequestEntity_.__INSTANCE, 0, 1, String.class, "userId");
    public static final Property<SmartAccessMetricRequestEntity> flatId = new Property<>(SmartAccessMetricRequestEntity_.__INSTANCE, 1, 2, String.class, "flatId");
    public static final Property<SmartAccessMetricRequestEntity> smartAccessStatus = new Property<>(SmartAccessMetricRequestEntity_.__INSTANCE, 2, 3, int.class, "smartAccessStatus");
    /**
     * The id property comes last, at ordinal 3 and property id 4, and the true flag marks it as
     * the primary key.
     */
    public static final Property<SmartAccessMetricRequestEntity> id = new Property<>(SmartAccessMetricRequestEntity_.__INSTANCE, 3, 4, long.class, "id", true, "id");

    public static final Property<SmartAccessMetricRequestEntity>[] __ALL_PROPERTIES;

    /**
     * Assigned inline, which works only because id is declared above it; declared earlier, this
     * would read null.
     */
    public static final Property<SmartAccessMetricRequestEntity> __ID_PROPERTY = id;

    static {
        // Lists the four properties in ordinal order, 0 to 3.
        __ALL_PROPERTIES = new Property[]{
                userId,
                flatId,
                smartAccessStatus,
                id
        };
    }

    @Override
    public Property<SmartAccessMetricRequestEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SmartAccessMetricRequestEntity> getIdProperty() {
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

    @Override
    public Class<SmartAccessMetricRequestEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<SmartAccessMetricRequestEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SmartAccessMetricRequestEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class SmartAccessMetricRequestEntityIdGetter implements IdGetter<SmartAccessMetricRequestEntity> {
        @Override
        public long getId(SmartAccessMetricRequestEntity object) {
            return object.getId();
        }
    }

}
