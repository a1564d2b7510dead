/*
 * Describes the SmartAccessStatus table to ObjectBox: its name, entity id, class and five
 * properties. It also supplies the id property, the cursor factory and the id getter. Every field
 * is created once at class load, and the EntityInfo methods return them through __INSTANCE.
 * SmartAccessStatusCursor reads its property ids from here.
 */
package com.selrivo.user.modules.dashboard.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SmartAccessStatus".
 */
public final class SmartAccessStatus_ implements EntityInfo<SmartAccessStatus> {

    public static final String __DB_NAME = "SmartAccessStatus";
    public static final int __ENTITY_ID = 24;
    public static final String __ENTITY_NAME = "SmartAccessStatus";
    public static final Class<SmartAccessStatus> __ENTITY_CLASS = SmartAccessStatus.class;

    public static final CursorFactory<SmartAccessStatus> __CURSOR_FACTORY = new SmartAccessStatusCursor.Factory();
    @Internal
    public static final SmartAccessStatus_.SmartAccessStatusIdGetter __ID_GETTER = new SmartAccessStatus_.SmartAccessStatusIdGetter();

    /**
     * This is declared before the static block because each Property is built with it, and static
     * initializers run top to bottom.
     */
    public static final SmartAccessStatus_ __INSTANCE = new SmartAccessStatus_();

    public static final Property<SmartAccessStatus> id;
    public static final Property<SmartAccessStatus> flatId;
    public static final Property<SmartAccessStatus> isEnabled;
    public static final Property<SmartAccessStatus> uuid;
    public static final Property<SmartAccessStatus> expireTime;

    public static final Property<SmartAccessStatus>[] __ALL_PROPERTIES;

    public static final Property<SmartAccessStatus> __ID_PROPERTY;

    static {
        // The arguments are ordinal, property id, type and name. Each property id here is its
        // ordinal plus one; for example, expireTime is ordinal 4 and id 5.
        id = new Property<>(__INSTANCE, 0,
                1, long.class, "id", true, "id");
        flatId = new Property<>(__INSTANCE, 1, 2, String.class, "flatId");
        // Registered as boolean, while SmartAccessStatusCursor writes it as 1 or 0.
        isEnabled = new Property<>(__INSTANCE, 2, 3, boolean.class, "isEnabled");
        uuid = new Property<>(__INSTANCE, 3, 4, String.class, "uuid");
        expireTime = new Property<>(__INSTANCE, 4, 5, long.class, "expireTime");
        // The array lists the properties in ordinal order, 0 to 4.
        __ALL_PROPERTIES = new Property[]{
                id,
                flatId,
                isEnabled,
                uuid,
                expireTime
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Property<SmartAccessStatus>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SmartAccessStatus> getIdProperty() {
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
    public Class<SmartAccessStatus> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<SmartAccessStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SmartAccessStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class SmartAccessStatusIdGetter implements IdGetter<SmartAccessStatus> {
        @Override
        public long getId(SmartAccessStatus object) {
            return object.getId();
        }
    }

}
