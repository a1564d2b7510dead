/*
 * Holds the ObjectBox metadata for DashboardTabs: table name, entity id, property descriptors, the
 * flat relation, and the factories the store uses to build cursors and read ids. Queries use the
 * Property constants, and DashboardTabsCursor reads their ids when writing rows. Each value here
 * has to match the stored model, or the store and the Java class disagree about the table.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DashboardTabs". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DashboardTabs_ implements EntityInfo<DashboardTabs> {

    public static final String __DB_NAME = "DashboardTabs";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "DashboardTabs";

    public static final Class<DashboardTabs> __ENTITY_CLASS = DashboardTabs.class;

    /**
     * One factory is shared by every cursor request for this entity.
     */
    public final static CursorFactory<DashboardTabs> __CURSOR_FACTORY = new DashboardTabsCursor.Factory();

    /**
     * The same instance DashboardTabsCursor caches as ID_GETTER.
     */
    @Internal
    public final static DashboardTabsIdGetter __ID_GETTER = new DashboardTabsIdGetter();

    // Created before the properties, which all reference it.
    public static final DashboardTabs_ __INSTANCE = new DashboardTabs_();

    /**
     * Arguments are the owner, the ordinal in __ALL_PROPERTIES, the property id in the model, the
     * Java type and the name; this form also flags the property as the id and gives its database
     * name.
     */
    public static final Property<DashboardTabs> id = new Property<>(__INSTANCE, 0, 11, long.class, "id", true, "id");

    public static final Property<DashboardTabs> tabId = new Property<>(__INSTANCE, 1, 12, int.class, "tabId");

    public static final Property<DashboardTabs> title = new Property<>(__INSTANCE, 2, 2, String.class, "title");

    public static final Property<DashboardTabs> url = new Property<>(__INSTANCE, 3, 8, String.class, "url");

    public static final Property<DashboardTabs> isEnabled = new Property<>(__INSTANCE, 4, 3, String.class, "isEnabled");

    public static final Property<DashboardTabs> tabNo = new Property<>(__INSTANCE, 5, 4, int.class, "tabNo");

    public static final Property<DashboardTabs> tabType = new Property<>(__INSTANCE, 6, 5, String.class, "tabType");

    /**
     * DashboardTabs has no flatId field, so the trailing true marks the property virtual; its
     * value comes from the flat ToOne when the cursor writes a row.
     */
    public static final Property<DashboardTabs> flatId = new Property<>(__INSTANCE, 7, 6, long.class, "flatId", true);

    /**
     * Listed in ordinal order from 0 to 7, matching the second constructor argument of each
     * property.
     */
    public static final Property<DashboardTabs>[] __ALL_PROPERTIES = new Property[]{
            id,
            tabId,
            title,
            url,
            isEnabled,
            tabNo,
            tabType,
            flatId
    };

    public static final Property<DashboardTabs> __ID_PROPERTY = id;

    /**
     * Links DashboardTabs to Flat through the flatId column; the getter hands the runtime the
     * entity's ToOne so it can read or set the target.
     */
    public static final RelationInfo<DashboardTabs, Flat> flat = new RelationInfo<>(__INSTANCE, Flat_.__INSTANCE,
            flatId, new ToOneGetter<DashboardTabs, Flat>() {
        @Override
        public ToOne<Flat> getToOne(DashboardTabs entity) {
            return entity.flat;
        }
    });

    @Override
    public Property<DashboardTabs>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DashboardTabs> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Same literal as __DB_NAME; a rename must change both.
        return "DashboardTabs";
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID, so the two must be kept equal.
        return 8;
    }

    @Override
    public String getEntityName() {
        return "DashboardTabs";
    }

    @Override
    public Class<DashboardTabs> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<DashboardTabs> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DashboardTabs> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class DashboardTabsIdGetter implements IdGetter<DashboardTabs> {
        @Override
        public long getId(DashboardTabs object) {
            return object.getId();
        }
    }

}
