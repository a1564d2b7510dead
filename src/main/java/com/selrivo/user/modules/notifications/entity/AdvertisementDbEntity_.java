/*
 * Describes AdvertisementDbEntity to ObjectBox: one Property per persisted field, the entity's
 * name and id, the cursor factory from AdvertisementDbEntityCursor.Factory, and an IdGetter that
 * reads the id field. The cursor takes its property ids from the static Property constants here,
 * so both classes must agree on them.
 */
package com.selrivo.user.modules.notifications.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AdvertisementDbEntity".
 */
public final class AdvertisementDbEntity_ implements EntityInfo<AdvertisementDbEntity> {

    @SuppressWarnings("unchecked")
    public static final AdvertisementDbEntity_ __INSTANCE = new AdvertisementDbEntity_();

    /**
     * The Property arguments are the entity info, the ordinal (its position in __ALL_PROPERTIES),
     * the property id, the Java type and the name. The id property also gets the id flag and its
     * database name.
     */
    public static final Property<AdvertisementDbEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<AdvertisementDbEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public static final Property<AdvertisementDbEntity> type = new Property<>(__INSTANCE, 2, 3, String.class, "type");

    /**
     * Ordinal 3 but property id 6, so ordinal and id differ here. The cursor's __ID_flatId uses 6,
     * while expiresOn keeps id 4 at ordinal 4.
     */
    public static final Property<AdvertisementDbEntity> flatId = new Property<>(__INSTANCE, 3, 6, String.class, "flatId");

    public static final Property<AdvertisementDbEntity> expiresOn = new Property<AdvertisementDbEntity>(__INSTANCE, 4, 4, long.class, "expiresOn");

    public static final Property<AdvertisementDbEntity> serializedData = new Property<>(__INSTANCE, 5, 5, String.class, "serializedData");

    /**
     * The array order matches the ordinals 0 to 5 given above.
     */
    public static final Property<AdvertisementDbEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            type,
            flatId,
            expiresOn,
            serializedData
    };

    public static final Property<AdvertisementDbEntity> __ID_PROPERTY = id;

    public static final CursorFactory<AdvertisementDbEntity> __CURSOR_FACTORY = new AdvertisementDbEntityCursor.Factory();

    @Internal
    public static final AdvertisementDbEntityIdGetter __ID_GETTER = new AdvertisementDbEntityIdGetter();

    @Internal
    public static final class AdvertisementDbEntityIdGetter implements IdGetter<AdvertisementDbEntity> {
        /**
         * Reads the id field directly. This is the same field the cursor overwrites with the
         * assigned ID after a put.
         */
        @Override
        public long getId(AdvertisementDbEntity object) {
            return object.id;
        }
    }

    @Override
    public Property<AdvertisementDbEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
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
    public Class<AdvertisementDbEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<AdvertisementDbEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AdvertisementDbEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<AdvertisementDbEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "AdvertisementDbEntity";
    public static final Class<AdvertisementDbEntity> __ENTITY_CLASS = AdvertisementDbEntity.class;
    public static final String __DB_NAME = "AdvertisementDbEntity";
}
