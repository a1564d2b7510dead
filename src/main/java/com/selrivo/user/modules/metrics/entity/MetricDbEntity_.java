/*
 * Describes MetricDbEntity to ObjectBox: its name, entity id 39, four properties, the cursor
 * factory and the id getter. All are static constants that the interface methods return unchanged,
 * and MetricDbEntityCursor reads its property ids from here when storing a row.
 */
package com.selrivo.user.modules.metrics.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MetricDbEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MetricDbEntity_ implements EntityInfo<MetricDbEntity> {

    public static final String __DB_NAME = "MetricDbEntity";

    /**
     * This field must stay above the property fields. Java runs static initializers in textual
     * order and each Property takes this instance, so if it were moved below them they would
     * receive null.
     */
    public final static MetricDbEntity_ __INSTANCE = new MetricDbEntity_();

    public final static Class<MetricDbEntity> __ENTITY_CLASS = MetricDbEntity.class;
    public static final String __ENTITY_NAME = "MetricDbEntity";
    public static final int __ENTITY_ID = 39;
    public final static CursorFactory<MetricDbEntity> __CURSOR_FACTORY = new MetricDbEntityCursor.Factory();


    @Internal
    public final static MetricDbEntityIdGetter __ID_GETTER = new MetricDbEntityIdGetter();

    /**
     * The arguments are entity info, ordinal, property id, type and name, so data has ordinal 1
     * and id 2. The id property also passes true and its database name.
     */
    public final static io.objectbox.Property<MetricDbEntity>
    id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id"),
    data = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "data"),
    retryCount = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "retryCount"),
    lastApiCallTimeStamp = new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "lastApiCallTimeStamp");

    /**
     * The array follows ordinal order, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MetricDbEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            data,
            retryCount,
            lastApiCallTimeStamp
    };

    public final static io.objectbox.Property<MetricDbEntity> __ID_PROPERTY = id;


    @Override
    public Property<MetricDbEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MetricDbEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MetricDbEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MetricDbEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MetricDbEntity> getEntityClass() {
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
    public static final class MetricDbEntityIdGetter implements IdGetter<MetricDbEntity> {
        /**
         * Delegates to the entity's own getter. MetricDbEntityCursor.getId reaches it through its
         * ID_GETTER field.
         */
        public long getId(MetricDbEntity object) {
            return object.getId();
        }
    }


}
