/*
 * Describes the NetworkLog entity to ObjectBox: its store name, entity id 11, nine properties, id
 * property, id getter and cursor factory. NetworkLogCursor reads property ids and the id getter
 * from here, and the store builds cursors through __CURSOR_FACTORY. Static fields start up in
 * textual order, so __INSTANCE must stay above the Property fields, which pass it to their
 * constructors.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ALL PROPERTY CLASS FILE FOR EACH ENTITY CLASS
 */
public final class NetworkLog_ implements EntityInfo<NetworkLog> {

    public static final String __DB_NAME = "NetworkLog";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "NetworkLog";

    public static final Class<NetworkLog> __ENTITY_CLASS = NetworkLog.class;

    public static final CursorFactory<NetworkLog> __CURSOR_FACTORY = new NetworkLogCursor.Factory();

    @Internal
    public static final NetworkLogIdGetter __ID_GETTER = new NetworkLogIdGetter();

    /**
     * If this field were moved below the properties, each Property would be built with a null
     * entity.
     */
    public final static NetworkLog_ __INSTANCE = new NetworkLog_();

    /**
     * The arguments are the entity, ordinal, property id, Java type and name. For id they also
     * include the id flag true and the stored name.
     */
    public static final Property<NetworkLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<NetworkLog> operatorName = new Property<>(__INSTANCE, 1, 2, String.class, "operatorName");

    public static final Property<NetworkLog> networkType = new Property<>(__INSTANCE, 2, 3, String.class, "networkType");

    /**
     * The ordinal (3) and the property id (9) differ here. Ordinals follow the field order, while
     * the ids are the ones the cursor writes with.
     */
    public static final Property<NetworkLog> requestStartTime = new Property<>(__INSTANCE, 3, 9, long.class, "requestStartTime");

    public static final Property<NetworkLog> rawResponseTime = new Property<>(__INSTANCE, 4, 4, long.class, "rawResponseTime");

    public static final Property<NetworkLog> bodyResponseTime = new Property<>(__INSTANCE, 5, 5, long.class, "bodyResponseTime");

    public static final Property<NetworkLog> url = new Property<>(__INSTANCE, 6, 6, String.class, "url");

    public static final Property<NetworkLog> createTimeStamp = new Property<>(__INSTANCE, 7, 7, long.class, "createTimeStamp");

    public static final Property<NetworkLog> userId = new Property<>(__INSTANCE, 8, 8, String.class, "userId");

    /**
     * Lists the properties in ordinal order from 0 to 8, and getAllProperties returns this same
     * array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NetworkLog>[] __ALL_PROPERTIES = new Property[]{
            id,
            operatorName,
            networkType,
            requestStartTime,
            rawResponseTime,
            bodyResponseTime,
            url,
            createTimeStamp,
            userId
    };

    /**
     * Points at id, the one property built with the id flag set.
     */
    public static final Property<NetworkLog> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<NetworkLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<NetworkLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<NetworkLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<NetworkLog> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<NetworkLog> getIdProperty() {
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

    @Internal
    public static final class NetworkLogIdGetter implements IdGetter<NetworkLog> {
        @Override
        public long getId(NetworkLog object) {
            return object.getId();
        }
    }
}
