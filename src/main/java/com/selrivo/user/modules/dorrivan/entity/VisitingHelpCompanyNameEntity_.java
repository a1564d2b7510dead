/*
 * Describes VisitingHelpCompanyNameEntity to ObjectBox: its store name, numeric entity id, class,
 * the four properties id, companyName, type and dateSaved, and which of them is the id. It also
 * holds one shared cursor factory and one id getter. The store reads these through the EntityInfo
 * getters, each of which returns a static constant. The cursor class reads each Property's id
 * field from here to tag values in put.
 */
package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VisitingHelpCompanyNameEntity".
 */
public final class VisitingHelpCompanyNameEntity_ implements EntityInfo<VisitingHelpCompanyNameEntity> {

    public static final String __DB_NAME = "VisitingHelpCompanyNameEntity";
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "VisitingHelpCompanyNameEntity";
    public static final Class<VisitingHelpCompanyNameEntity> __ENTITY_CLASS = VisitingHelpCompanyNameEntity.class;
    /**
     * One factory instance, returned by every call to getCursorFactory.
     */
    public static final CursorFactory<VisitingHelpCompanyNameEntity> __CURSOR_FACTORY = new VisitingHelpCompanyNameEntityCursor.Factory();
    @Internal
    public static final VisitingHelpCompanyNameEntityIdGetter __ID_GETTER = new VisitingHelpCompanyNameEntityIdGetter();
    /**
     * Must stay above the Property fields. Static fields initialize in declaration order, so if it
     * moved below them, each Property would be built with a null entity info.
     */
    public static final VisitingHelpCompanyNameEntity_ __INSTANCE = new VisitingHelpCompanyNameEntity_();

    /**
     * The true flag marks this as the id property, the same object exposed as __ID_PROPERTY.
     */
    public static final Property<VisitingHelpCompanyNameEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VisitingHelpCompanyNameEntity> companyName = new Property<>(__INSTANCE, 1, 2, String.class, "companyName");
    public static final Property<VisitingHelpCompanyNameEntity> type = new Property<>(__INSTANCE, 2, 3, int.class, "type");
    public static final Property<VisitingHelpCompanyNameEntity> dateSaved = new Property<>(__INSTANCE, 3, 4, long.class, "dateSaved");
    /**
     * Order follows the declarations above. getAllProperties returns this array itself rather than
     * a copy, so a caller that writes into it changes it for every other caller.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VisitingHelpCompanyNameEntity>[] __ALL_PROPERTIES = new Property[] {
            id,
            companyName,
            type,
            dateSaved
    };
    public static final Property<VisitingHelpCompanyNameEntity> __ID_PROPERTY = id;

    @Override
    public Property<VisitingHelpCompanyNameEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<VisitingHelpCompanyNameEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<VisitingHelpCompanyNameEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<VisitingHelpCompanyNameEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<VisitingHelpCompanyNameEntity> getIdProperty() {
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
     * Reads the id through the entity's own getter. The cursor's put keeps that id current by
     * calling setId after each write.
     */
    @Internal
    public static final class VisitingHelpCompanyNameEntityIdGetter implements IdGetter<VisitingHelpCompanyNameEntity> {
        @Override
        public long getId(VisitingHelpCompanyNameEntity object) {
            return object.getId();
        }
    }
}
