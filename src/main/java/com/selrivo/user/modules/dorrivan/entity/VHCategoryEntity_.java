/*
 * Describes VHCategoryEntity to ObjectBox: its name, class, four properties, ID getter and cursor
 * factory, all held as static constants and returned by the EntityInfo methods. Queries use the
 * Property constants for filters and ordering, and VHCategoryEntityCursor reads their ids to tag
 * the values it writes. Static fields initialize from top to bottom, so __INSTANCE has to exist
 * before the Property constants that take it.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VHCategoryEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VHCategoryEntity_ implements EntityInfo<VHCategoryEntity> {

    public static final String __ENTITY_NAME = "VHCategoryEntity";

    public static final String __DB_NAME = "VHCategoryEntity";

    public static final int __ENTITY_ID = 16;

    public static final Class<VHCategoryEntity> __ENTITY_CLASS = VHCategoryEntity.class;

    public static final CursorFactory<VHCategoryEntity> __CURSOR_FACTORY =
            new VHCategoryEntityCursor.Factory();
@Internal
    public static final VHCategoryEntityIdGetter __ID_GETTER = new VHCategoryEntityIdGetter();

    /**
     * Must stay above the Property constants, because each passes __INSTANCE to its constructor
     * and would otherwise receive null.
     */
    public final static VHCategoryEntity_ __INSTANCE = new VHCategoryEntity_();

    /**
     * Ordinal 0, property id 1, type long; the true flag marks this as the ID property.
     */
    public static final Property<VHCategoryEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The properties below use ordinals 1 to 3 and ids 2 to 4; the cursor reads the second number
     * through the id field.
     */
    public static final Property<VHCategoryEntity> displayName =
            new Property<>(__INSTANCE, 1, 2, String.class, "displayName");

    public static final Property<VHCategoryEntity> displayRank =
            new Property<>(__INSTANCE, 2, 3, int.class, "displayRank");

    public static final Property<VHCategoryEntity> typeId =
            new Property<>(__INSTANCE, 3, 4, String.class, "typeId");

    /**
     * Listed in ordinal order, 0 to 3.
     */
    public static final Property<VHCategoryEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            displayName,
            displayRank,
            typeId
    };

    public static final Property<VHCategoryEntity> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VHCategoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<VHCategoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VHCategoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VHCategoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VHCategoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * @internal
     */
    @Internal
    public static final class VHCategoryEntityIdGetter implements IdGetter<VHCategoryEntity> {

        /**
         * Reads the entity's own id field; VHCategoryEntityCursor.getId relies on this.
         */
        @Override
        public long getId(VHCategoryEntity object) {
            return object.getId();
        }
    }
}
