/*
 * ObjectBox metadata for CommunityProfileEntity: entity name and id, its three properties, the
 * cursor factory and the id getter. All of these are held in static fields and returned by the
 * EntityInfo methods. CommunityProfileEntityCursor reads the property ids from here when it writes
 * a row.
 */
package com.selrivo.user.modules.userprofile.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CommunityProfileEntity".
 */
public final class CommunityProfileEntity_ implements EntityInfo<CommunityProfileEntity> {

    public static final String __ENTITY_NAME = "CommunityProfileEntity";

    public static final int __ENTITY_ID = 34;

    public static final Class<CommunityProfileEntity> __ENTITY_CLASS = CommunityProfileEntity.class;

    public static final String __DB_NAME = "CommunityProfileEntity";

    public static final CursorFactory<CommunityProfileEntity> __CURSOR_FACTORY = new CommunityProfileEntityCursor.Factory();

    @Internal
    public static final CommunityProfileEntityIdGetter __ID_GETTER = new CommunityProfileEntityIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in source order, and each
     * Property is built with __INSTANCE, which would still be null if declared later.
     */
    public final static CommunityProfileEntity_ __INSTANCE = new CommunityProfileEntity_();

    /**
     * The arguments are the owner, ordinal 0, property id 1, the type, the name, an id flag set to
     * true, and the database name.
     */
    public final static io.objectbox.Property<CommunityProfileEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is what CommunityProfileEntityCursor passes for a non-null staticType, and
     * staticItemList below uses id 3.
     */
    public final static io.objectbox.Property<CommunityProfileEntity> staticType = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "staticType");

    public final static io.objectbox.Property<CommunityProfileEntity> staticItemList = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "staticItemList");

    /**
     * id must remain at index 0, because __ID_PROPERTY is taken from that position.
     */
    public final static io.objectbox.Property<CommunityProfileEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            staticType,
            staticItemList
    };
    //noinspection unchecked
    public final static io.objectbox.Property<CommunityProfileEntity> __ID_PROPERTY = (io.objectbox.Property<CommunityProfileEntity>) __ALL_PROPERTIES[0];

    @Override
    public Class<CommunityProfileEntity> getEntityClass() {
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

    @Override
    public Property<CommunityProfileEntity>[] getAllProperties() {
        //noinspection unchecked
        return __ALL_PROPERTIES;
    }

    public io.objectbox.Property<CommunityProfileEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CommunityProfileEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CommunityProfileEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    public static final class CommunityProfileEntityIdGetter implements IdGetter<CommunityProfileEntity> {
        @Override
        public long getId(CommunityProfileEntity object) {
            // Reads the id straight from the entity, and CommunityProfileEntityCursor.getId
            // reaches this method through __ID_GETTER.
            return object.getId();
        }
    }

}
