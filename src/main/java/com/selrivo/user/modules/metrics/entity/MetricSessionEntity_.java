/*
 * Describes MetricSessionEntity to ObjectBox: its name, entity id 38, six properties (the long id
 * and five strings), the cursor factory and the id getter. All are static constants that the
 * interface methods return unchanged. MetricSessionEntityCursor reads its property ids from here
 * and writes the five strings in two native calls.
 */
package com.selrivo.user.modules.metrics.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MetricSessionEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MetricSessionEntity_ implements EntityInfo<MetricSessionEntity> {

    public static final String __DB_NAME = "MetricSessionEntity";

    /**
     * This field must come before the property fields. Static initializers run in textual order
     * and each Property takes this instance, so moving it lower would hand them null.
     */
    public final static MetricSessionEntity_ __INSTANCE = new MetricSessionEntity_();

    public final static Class<MetricSessionEntity> __ENTITY_CLASS = MetricSessionEntity.class;
    public static final String __ENTITY_NAME = "MetricSessionEntity";
    public static final int __ENTITY_ID = 38;
    /**
     * Returned by getCursorFactory. The factory builds a MetricSessionEntityCursor for each
     * transaction and native cursor handle it is given.
     */
    public final static CursorFactory<MetricSessionEntity> __CURSOR_FACTORY = new MetricSessionEntityCursor.Factory();


    @Internal
    public final static MetricSessionEntityIdGetter __ID_GETTER = new MetricSessionEntityIdGetter();

    /**
     * Each Property gets entity info, ordinal, property id, type and name, with the id one above
     * the ordinal, so commonDimensions has ordinal 5 and id 6. Only id is marked as the id
     * property.
     */
    public final static io.objectbox.Property<MetricSessionEntity>
            id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
            action = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "action"),
            mapData = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "mapData"),
            eventType = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "eventType"),
            namesSpace = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "namesSpace"),
            commonDimensions = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "commonDimensions");

    /**
     * The array is listed in ordinal order, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MetricSessionEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            action,
            mapData,
            eventType,
            namesSpace,
            commonDimensions
    };

    public final static io.objectbox.Property<MetricSessionEntity> __ID_PROPERTY = id;


    @Override
    public Property<MetricSessionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MetricSessionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MetricSessionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MetricSessionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MetricSessionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class MetricSessionEntityIdGetter implements IdGetter<MetricSessionEntity> {
        /**
         * MetricSessionEntityCursor.getId calls this through its ID_GETTER field.
         */
        public long getId(MetricSessionEntity object) {
            return object.getId();
        }
    }


}
