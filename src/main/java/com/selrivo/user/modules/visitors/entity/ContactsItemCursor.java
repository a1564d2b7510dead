/*
 * Writes ContactsItem objects into ObjectBox. The factory builds a cursor for a transaction, and
 * put flattens an entity into one native collect call, then copies the assigned id back onto the
 * entity. The property ids cached below are read from ContactsItem_, so both files must agree on
 * the schema.
 */
package com.selrivo.user.modules.visitors.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ContactsItemCursor extends Cursor<ContactsItem> {
    private static final ContactsItem_.ContactsItemIdGetter ID_GETTER = ContactsItem_.__ID_GETTER;

    private static final int __ID_mid = ContactsItem_.mid.id;
    private static final int __ID_name = ContactsItem_.name.id;
    private static final int __ID_phoneNumber = ContactsItem_.phoneNumber.id;
    private static final int __ID_dateSaved= ContactsItem_.dateSaved.id;

    public ContactsItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactsItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ContactsItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ContactsItem entity) {
        String name = entity.getName();
        // A property id of 0 makes collect skip that string slot, so a null name or phone number
        // is passed without a value instead of being stored.
        int __id3 = name != null ? __ID_name : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id4 = phoneNumber != null ? __ID_phoneNumber : 0;

        // Writing the id back means a later put of the same object updates its row instead of
        // inserting another one.
        long id = collect313311(cursor, entity.id, 3, __id3, name, __id4, phoneNumber, 0, null, 0, null, __ID_mid, entity.getMid(), __ID_dateSaved, entity.getDateSaved(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }


    @Internal
    public final static class Factory implements CursorFactory<ContactsItem> {
        @Override
        public Cursor<ContactsItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContactsItemCursor(tx, cursor, boxStore);
        }
    }
}
