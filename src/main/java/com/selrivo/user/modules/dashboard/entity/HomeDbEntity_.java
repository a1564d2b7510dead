/*
 * Describes the HomeDbEntity table to ObjectBox: its name, entity id, Java class and seven stored
 * properties. It also supplies the id property, the cursor factory and the id getter that the
 * store uses for reads and writes. Every field is created once when the class loads, and the
 * EntityInfo methods return them through the shared __INSTANCE. HomeDbEntityCursor reads its
 * property ids from here, so both classes must agree on which properties exist.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HomeDbEntity".
 */
public final class HomeDbEntity_ implements EntityInfo<HomeDbEntity> {

    public static final String __DB_NAME = "HomeDbEntity";
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "HomeDbEntity";
    public static final Class<HomeDbEntity> __ENTITY_CLASS = HomeDbEntity.class;

    /**
     * Store code gets this through getCursorFactory and uses it to build a HomeDbEntityCursor for
     * each transaction.
     */
    public static final CursorFactory<HomeDbEntity> __CURSOR_FACTORY = new HomeDbEntityCursor.Factory();
    @Internal
    public static final HomeDbEntity_.HomeDbEntityIdGetter __ID_GETTER = new HomeDbEntity_.HomeDbEntityIdGetter();

    /**
     * This must be declared before the static block because every Property is built with this
     * instance; static initializers run in textual order, so moving it lower would pass null.
     */
    public static final HomeDbEntity_ __INSTANCE = new HomeDbEntity_();

    public static final Property<HomeDbEntity> id;
    public static final Property<HomeDbEntity> flatId;
    public static final Property<HomeDbEntity> societyId;
    public static final Property<HomeDbEntity> type;
    public static final Property<HomeDbEntity> occupancyType;
    public static final Property<HomeDbEntity> expiresOn;
    public static final Property<HomeDbEntity> serializedData;

    public static final Property<HomeDbEntity>[] __ALL_PROPERTIES;

    public static final Property<HomeDbEntity> __ID_PROPERTY;

    static {
        // The arguments are ordinal, property id, type and name, and the trailing true marks id as
        // the primary key, which the store fills on insert.
        id = new Property<>(__INSTANCE, 0,
                1, long.class, "id", true, "id");
        flatId = new Property<>(__INSTANCE, 1, 2, String.class, "flatId");
        // societyId sits third by ordinal (2) but carries property id 7, and the cursor sends the
        // id, not the position, when writing.
        societyId = new Property<>(__INSTANCE, 2, 7, String.class, "societyId");
        type = new Property<>(__INSTANCE, 3, 3, String.class, "type");
        occupancyType = new Property<>(__INSTANCE, 4, 4, String.class, "occupancyType");
        expiresOn = new Property<>(__INSTANCE, 5, 5, long.class, "expiresOn");
        serializedData = new Property<>(__INSTANCE, 6, 6, String.class, "serializedData");
        // The array follows ordinals 0 to 6, with one entry per property.
        __ALL_PROPERTIES = new Property[]{
                id,
                flatId,
                societyId,
                type,
                occupancyType,
                expiresOn,
                serializedData
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Property<HomeDbEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns id, the property the store treats as the primary key.
     */
    public Property<HomeDbEntity> getIdProperty() {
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
    public Class<HomeDbEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<HomeDbEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<HomeDbEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class HomeDbEntityIdGetter implements IdGetter<HomeDbEntity> {
        @Override
        public long getId(HomeDbEntity object) {
            return object.id;
        }
    }

}
