/*
 * Describes the CommerceAndPaymentsEntity schema to ObjectBox: its four properties, which one is
 * the id, its names, its entity id, its cursor factory and its id getter. Each Property pairs this
 * info object with an ordinal, a property id, a Java type and a name. Every getter returns one of
 * the static singletons declared here. CommerceAndPaymentsEntityCursor reads the property ids and
 * __ID_GETTER from this class, and __CURSOR_FACTORY here builds that cursor, so the two classes
 * depend on each other.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CommerceAndPaymentsEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CommerceAndPaymentsEntity_ implements EntityInfo<CommerceAndPaymentsEntity> {

    /**
     * __INSTANCE must stay above the Property fields. Static fields initialise in textual order,
     * and moving it below them would pass null into their constructors.
     */
    public static final CommerceAndPaymentsEntity_ __INSTANCE = new CommerceAndPaymentsEntity_();

    /**
     * The arguments are the info object, the ordinal (0) and the property id (1). The ordinals run
     * 0 to 3 in declaration order, but the property ids are 1, 2, 5 and 3, so the ids are neither
     * contiguous nor ordered.
     */
    public static final io.objectbox.Property<CommerceAndPaymentsEntity> commerceAndPayments =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "commerceAndPayments");

    public static final io.objectbox.Property<CommerceAndPaymentsEntity> flatId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "flatId");

    /**
     * The property id here is 5, not 3. The cursor sends this value (__ID_expires_by) with the
     * expires_by string.
     */
    public static final io.objectbox.Property<CommerceAndPaymentsEntity> expires_by =
            new io.objectbox.Property<>(__INSTANCE, 2, 5, String.class, "expires_by");

    /**
     * The extra true and "id" mark this long property as the entity's id, stored under the name
     * "id".
     */
    public static final io.objectbox.Property<CommerceAndPaymentsEntity> id =
            new io.objectbox.Property<>(__INSTANCE, 3, 3, long.class, "id", true, "id");

    /**
     * The array order matches the ordinals 0 to 3 given to each Property.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<CommerceAndPaymentsEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            commerceAndPayments,
            flatId,
            expires_by,
            id
    };

    public static final io.objectbox.Property<CommerceAndPaymentsEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<CommerceAndPaymentsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CommerceAndPaymentsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CommerceAndPaymentsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CommerceAndPaymentsEntity> getIdGetter() {
        return __ID_GETTER;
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
    public Class<CommerceAndPaymentsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class CommerceAndPaymentsEntityIdGetter implements IdGetter<CommerceAndPaymentsEntity> {
        @Override
        public long getId(CommerceAndPaymentsEntity object) {
            return object.getId();
        }
    }

    /**
     * The database name and the entity name are the same string.
     */
    public static final String __DB_NAME = "CommerceAndPaymentsEntity";

    public static final String __ENTITY_NAME = "CommerceAndPaymentsEntity";

    public static final Class<CommerceAndPaymentsEntity> __ENTITY_CLASS = CommerceAndPaymentsEntity.class;

    public static final CursorFactory<CommerceAndPaymentsEntity> __CURSOR_FACTORY = new CommerceAndPaymentsEntityCursor.Factory();

    @Internal
    public static final CommerceAndPaymentsEntityIdGetter __ID_GETTER = new CommerceAndPaymentsEntityIdGetter();

    public static final int __ENTITY_ID = 30;


}
