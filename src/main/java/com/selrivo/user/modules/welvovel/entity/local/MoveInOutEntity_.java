/*
 * Describes MoveInOutEntity to ObjectBox: its name and entity id, four typed properties, the id
 * property, the cursor factory and the id getter. The controller builds its queries from the
 * static Property fields, and MoveInOutEntityCursor reads its property ids from them when writing
 * rows.
 */
package com.selrivo.user.modules.welvovel.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MoveInOutEntity_ implements EntityInfo<MoveInOutEntity> {

    public static final Class<MoveInOutEntity> __ENTITY_CLASS = MoveInOutEntity.class;
    /**
     * The store uses this factory to create a MoveInOutEntityCursor for each transaction.
     */
    public static final CursorFactory<MoveInOutEntity> __CURSOR_FACTORY = new MoveInOutEntityCursor.Factory();
    @Internal
    public static final MoveInOutEntityIdGetter __ID_GETTER = new MoveInOutEntityIdGetter();
    public static final MoveInOutEntity_ __INSTANCE = new MoveInOutEntity_();

    // Properties need __INSTANCE, so they are initialized after it
    public static final Property<MoveInOutEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The property ids 2 to 4 here are the ones MoveInOutEntityCursor passes when writing.
     * Changing them would detach stored values from these fields.
     */
    public static final Property<MoveInOutEntity> applicationId = new Property<>(__INSTANCE, 1, 2, String.class, "applicationId");
    public static final Property<MoveInOutEntity> checklistId = new Property<>(__INSTANCE, 2, 3, String.class, "checklistId");
    public static final Property<MoveInOutEntity> status = new Property<>(__INSTANCE, 3, 4, boolean.class, "status");
    public static final Property<MoveInOutEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            applicationId,
            checklistId,
            status
    };
    /**
     * id is marked as the primary key by the true argument in its definition. getIdProperty
     * returns it.
     */
    public static final Property<MoveInOutEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Both the entity name and the db name come from __DB_NAME.
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MoveInOutEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<MoveInOutEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MoveInOutEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<MoveInOutEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MoveInOutEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class MoveInOutEntityIdGetter implements IdGetter<MoveInOutEntity> {
        @Override
        public long getId(MoveInOutEntity object) {
            // Reads the public id field, which is 0 until the first put assigns a value.
            return object.id;
        }
    }

    public static final String __DB_NAME = "MoveInOutEntity";

    /**
     * The entity's id within the store's model.
     */
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "MoveInOutEntity";
}
