/*
 * Describes the ReminderDbEntity model to ObjectBox: its name, entity id, seven properties, id
 * property, id getter and cursor factory. The store reads these through the EntityInfo methods,
 * and ReminderDbEntityCursor reads the property ids from the static Property fields when it
 * writes.
 */
package com.selrivo.user.modules.notifications.ui.remindercaching;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReminderDbEntity_ implements EntityInfo<ReminderDbEntity> {
    public static final Property<ReminderDbEntity>[] __ALL_PROPERTIES;
    public static final CursorFactory<ReminderDbEntity> __CURSOR_FACTORY = new ReminderDbEntityCursor.Factory();
    @Internal
    public static final ReminderDbEntityIdGetter __ID_GETTER = new ReminderDbEntityIdGetter();
    /**
     * __INSTANCE must be created before the Property fields, since each takes it as its owner.
     * Static fields initialise in textual order, so moving this line below them would pass null.
     */
    public static final ReminderDbEntity_ __INSTANCE = new ReminderDbEntity_();
    /**
     * Each Property takes an ordinal, which is its place in __ALL_PROPERTIES, and a separate
     * property id that the cursor uses when writing. For example, count has ordinal 5 but id 6,
     * and reminderData has ordinal 6 but id 7, so the two numbers must not be swapped.
     */
    public static final Property<ReminderDbEntity> count = new Property<>(__INSTANCE, 5, 6, Integer.class, "count");
    public static final Property<ReminderDbEntity> dailyLimit = new Property<>(__INSTANCE, 4, 8, Integer.class, "dailyLimit");
    public static final Property<ReminderDbEntity> expiry = new Property<>(__INSTANCE, 3, 4, Long.class, "expiry");
    public static final Property<ReminderDbEntity> flatId = new Property<>(__INSTANCE, 1, 2, String.class, "flatId");
    public static final Property<ReminderDbEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<ReminderDbEntity> placementId = new Property<>(__INSTANCE, 2, 3, String.class, "placementId");
    public static final Property<ReminderDbEntity> reminderData = new Property<>(__INSTANCE, 6, 7, String.class, "reminderData");

    @Internal
    public static final class ReminderDbEntityIdGetter implements IdGetter<ReminderDbEntity> {
        @Override
        public long getId(ReminderDbEntity object) {
            Long id = object.getId();
            // A null id maps to 0, matching ReminderDbEntityCursor.getId.
            return id != null ? id.longValue() : 0;
        }
    }

    @Override
    public int getEntityId() {
        return 40;
    }

    @Override
    public String getEntityName() {
        return "ReminderDbEntity";
    }

    @Override
    public Class<ReminderDbEntity> getEntityClass() {
        return ReminderDbEntity.class;
    }

    @Override
    public String getDbName() {
        return "ReminderDbEntity";
    }

    @Override
    public IdGetter<ReminderDbEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ReminderDbEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        // Ordered by ordinal 0 to 6, not by field declaration order, so index i holds the property
        // whose ordinal is i.
        __ALL_PROPERTIES = new Property[]{id, flatId, placementId, expiry, dailyLimit, count, reminderData};
    }

    @Override // io.objectbox.EntityInfo
    public Property<ReminderDbEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ReminderDbEntity> getIdProperty() {
        return id;
    }
}
