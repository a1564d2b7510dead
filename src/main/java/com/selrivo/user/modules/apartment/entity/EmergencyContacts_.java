/*
 * Describes the EmergencyContacts entity to ObjectBox: its name, entity id 7, ten properties, id
 * getter and cursor factory. EmergencyContactsCursor reads its property ids from here, and queries
 * use the Property fields to filter contacts, for example by flatId. All members are static
 * objects created once, and the instance methods return them.
 */
package com.selrivo.user.modules.apartment.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EmergencyContacts". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EmergencyContacts_ implements EntityInfo<EmergencyContacts> {

    public static final String __DB_NAME = "EmergencyContacts";

    /**
     * Must stay equal to the literal returned by getEntityId.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "EmergencyContacts";

    public static final Class<EmergencyContacts> __ENTITY_CLASS = EmergencyContacts.class;

    public static final CursorFactory<EmergencyContacts> __CURSOR_FACTORY = new EmergencyContactsCursor.Factory();

    @Internal
    public static final EmergencyContactsIdGetter __ID_GETTER = new EmergencyContactsIdGetter();


    /**
     * Declared before the Property fields because each of them takes it as its owner, and static
     * initialisers run in source order.
     */
    public final static EmergencyContacts_ __INSTANCE = new EmergencyContacts_();

    /**
     * The key property has ordinal 9 and property id 10, so it sits last in __ALL_PROPERTIES. Its
     * true flag marks it as the id.
     */
    public final static Property<EmergencyContacts> id =
            new Property<>(__INSTANCE, 9, 10, long.class, "id", true, "id");

    public final static Property<EmergencyContacts> cid =
            new Property<>(__INSTANCE, 0, 1, String.class, "cid");

    public final static Property<EmergencyContacts> cname =
            new Property<>(__INSTANCE, 1, 2, String.class, "cname");

    public final static Property<EmergencyContacts> ctypeid =
            new Property<>(__INSTANCE, 2, 3, String.class, "ctypeid");

    public final static Property<EmergencyContacts> ctypename =
            new Property<>(__INSTANCE, 3, 4, String.class, "ctypename");

    public final static Property<EmergencyContacts> cimgurl =
            new Property<>(__INSTANCE, 4, 5, String.class, "cimgurl");

    public final static Property<EmergencyContacts> ctypemobile =
            new Property<>(__INSTANCE, 5, 6, String.class, "ctypemobile");

    public final static Property<EmergencyContacts> fname =
            new Property<>(__INSTANCE, 6, 7, String.class, "fname");

    public final static Property<EmergencyContacts> bname =
            new Property<>(__INSTANCE, 7, 8, String.class, "bname");

    public final static Property<EmergencyContacts> flatId =
            new Property<>(__INSTANCE, 8, 9, String.class, "flatId");

    /**
     * The order follows the ordinals: the eight contact strings are 0 to 7, flatId is 8 and id is
     * 9.
     */
    public final static Property<EmergencyContacts>[] __ALL_PROPERTIES = new Property[]{
            cid,
            cname,
            ctypeid,
            ctypename,
            cimgurl,
            ctypemobile,
            fname,
            bname,
            flatId,
            id
    };

    /**
     * Points to the same object as id, which getIdProperty hands back.
     */
    public final static Property<EmergencyContacts> __ID_PROPERTY = id;


    @Override
    public Property<EmergencyContacts>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<EmergencyContacts> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmergencyContacts> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmergencyContacts> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "EmergencyContacts";
    }

    @Override
    public Class<EmergencyContacts> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // A literal copy of __ENTITY_ID, so both must change together.
        return 7;
    }

    @Override
    public String getEntityName() {
        return "EmergencyContacts";
    }

    @Internal
    public static final class EmergencyContactsIdGetter implements IdGetter<EmergencyContacts> {
        @Override
        public long getId(EmergencyContacts object) {
            // Reads the id through the entity's getter. A result of 0 means the contact is not
            // stored yet.
            return object.getId();
        }
    }

}
