/*
 * Describes the ContactsItem entity to ObjectBox: its database name, entity id, five properties
 * with their ids and types, how to read an object's id, and which factory makes cursors.
 * ContactsItemCursor reads its property ids from the Property constants here. VisitorDbController
 * uses the same constants in queries, filtering on name or phoneNumber and sorting on dateSaved.
 * Every value is a static constant, so one shared __INSTANCE serves all lookups.
 */
package com.selrivo.user.modules.visitors.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ContactsItem_ implements EntityInfo<ContactsItem> {

    public static final String __DB_NAME ="ContactsItem";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "ContactsItem";
    public static final Class<ContactsItem> __ENTITY_CLASS = ContactsItem.class;

    public static final CursorFactory<ContactsItem> __CURSOR_FACTORY = new ContactsItemCursor.Factory();

    @Internal
    public final static ContactsItemIdGetter __ID_GETTER = new ContactsItemIdGetter();

    public final static ContactsItem_ __INSTANCE = new ContactsItem_();
    /**
     * The two numbers are the property's position and its id. The id is what ContactsItemCursor
     * copies into its __ID_ constants. Only id passes true, which marks it as the key property.
     */
    public final static Property<ContactsItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",true, "id");
    public final static Property<ContactsItem> mid = new Property<>(__INSTANCE, 1, 2, long.class, "mid");
    public final static Property<ContactsItem> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public final static Property<ContactsItem> phoneNumber = new Property<>(__INSTANCE, 3, 4, String.class, "phoneNumber");
    public final static Property<ContactsItem> dateSaved = new Property<>(__INSTANCE, 4, 5, long.class, "dateSaved");

    /**
     * Listed in the same order as the positions 0 to 4 given above.
     */
    public final static Property<ContactsItem>[] __ALL_PROPERTIES = new Property[]{
        id,
        mid,
        name,
        phoneNumber,
        dateSaved
    };

    public final static Property<ContactsItem> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ContactsItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ContactsItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ContactsItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ContactsItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<ContactsItem> getEntityClass() {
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

    @Internal
    public final static class ContactsItemIdGetter implements IdGetter<ContactsItem> {
        @Override
        public long getId(ContactsItem object) {
            // Reads the public field directly; ContactsItemCursor.getId goes through this getter.
            return object.id;
        }
    }
}
