/*
 * Describes VisitingHelpOtherCategoryEntity to ObjectBox: store name, numeric entity id, class,
 * the properties id, otherCategoryName, type and dateSaved, and the id property. It also holds a
 * single cursor factory and a single id getter. Each EntityInfo getter returns one of these static
 * constants. The cursor class reads the Property ids from here when it tags values in put.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VisitingHelpOtherCategoryEntity".
 */
public final class VisitingHelpOtherCategoryEntity_ implements EntityInfo<VisitingHelpOtherCategoryEntity> {

    public static final String __DB_NAME = "VisitingHelpOtherCategoryEntity";
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "VisitingHelpOtherCategoryEntity";
    public static final Class<VisitingHelpOtherCategoryEntity> __ENTITY_CLASS = VisitingHelpOtherCategoryEntity.class;
    /**
     * Single shared instance, handed out by getCursorFactory on every call.
     */
    public static final CursorFactory<VisitingHelpOtherCategoryEntity> __CURSOR_FACTORY = new VisitingHelpOtherCategoryEntityCursor.Factory();
    @Internal
    public static final VisitingHelpOtherCategoryEntityIdGetter __ID_GETTER = new VisitingHelpOtherCategoryEntityIdGetter();
    /**
     * Declared before the Property fields on purpose. Static fields initialize top to bottom, and
     * each Property below takes __INSTANCE, which would still be null if this line came later.
     */
    public static final VisitingHelpOtherCategoryEntity_ __INSTANCE = new VisitingHelpOtherCategoryEntity_();

    /**
     * The true flag makes this the id property, the same object returned by getIdProperty.
     */
    public static final Property<VisitingHelpOtherCategoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VisitingHelpOtherCategoryEntity> otherCategoryName = new Property<>(__INSTANCE, 1, 2, String.class, "otherCategoryName");
    public static final Property<VisitingHelpOtherCategoryEntity> type = new Property<>(__INSTANCE, 2, 3, int.class, "type");
    public static final Property<VisitingHelpOtherCategoryEntity> dateSaved = new Property<>(__INSTANCE, 3, 4, long.class, "dateSaved");
    /**
     * Listed in declaration order. getAllProperties returns this very array, not a copy, so writes
     * by one caller are seen by all.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VisitingHelpOtherCategoryEntity>[] __ALL_PROPERTIES = new Property[] {
            id,
            otherCategoryName,
            type,
            dateSaved
    };
    public static final Property<VisitingHelpOtherCategoryEntity> __ID_PROPERTY = id;

    @Override
    public Property<VisitingHelpOtherCategoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<VisitingHelpOtherCategoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<VisitingHelpOtherCategoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<VisitingHelpOtherCategoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<VisitingHelpOtherCategoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns object.getId(). The cursor's put sets that value after every write, so it reflects
     * the last stored id.
     */
    @Internal
    public static final class VisitingHelpOtherCategoryEntityIdGetter implements IdGetter<VisitingHelpOtherCategoryEntity> {
        @Override
        public long getId(VisitingHelpOtherCategoryEntity object) {
            return object.getId();
        }
    }
}
