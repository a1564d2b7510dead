/*
 * Keeps a capped list of recently used contacts in ObjectBox. The shared instance has no box until
 * onStart receives the BoxStore, so onStart must run before any store, read or clear call.
 * storeRecentContactsItem either refreshes a matching row or inserts a new one, removing the
 * oldest row first when ten or more exist. getRecentContactsItem returns the rows newest first by
 * dateSaved, and clearAll empties the box.
 */
package com.selrivo.user.modules.visitors.entity;

import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

//This is the visitor database controller who handles every object box operation based on pojo class ContactsItem
public class VisitorDbController implements IVisitorDbController, IDatabase {
    private Box<ContactsItem> contactsItemBox;
    private static final String TAG = "VisitorDbController";
    /**
     * Created eagerly when the class loads; the box field is filled in later by onStart.
     */
    private static VisitorDbController sInstance = new VisitorDbController();

    public static VisitorDbController getInstance() {
        return sInstance;
    }

    @Override
    public void storeRecentContactsItem(ContactsItem recentContactsItem,Flat flat) {
        if (flat!=null && "1".equals(flat.getGuestNumberOptional())) {
            QueryBuilder<ContactsItem> queryBuilder = contactsItemBox.query();
            //Add the Equal to name
            queryBuilder.equal(ContactsItem_.name, recentContactsItem.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            // findFirst returns null when nothing matches; if several rows match, only the first
            // one is refreshed.
            ContactsItem contactsItem = queryBuilder.build().findFirst();
            if (contactsItem != null) {
                // Only the date is copied, so the stored name spelling and phone number stay as
                // they were.
                contactsItem.setDateSaved(recentContactsItem.getDateSaved());
                contactsItemBox.put(contactsItem);
            } else {
                queryBuilder = contactsItemBox.query();
                // Newest first, so the last element of the list is the row with the smallest
                // dateSaved.
                queryBuilder.order(ContactsItem_.dateSaved, QueryBuilder.DESCENDING);
                Query<ContactsItem> contactsList = queryBuilder.build();
                List<ContactsItem> contactsListData = contactsList.find();
                // With 10 or more rows, the last (oldest) row is removed before the new item is
                // added. Updates to an existing row skip this check.
                if (contactsListData.size() >= 10) {
                    ContactsItem contactsToDelete = contactsListData.get(contactsListData.size() - 1);
                    contactsItemBox.remove(contactsToDelete);
                }

                // With an id of 0 this inserts a new row, and the cursor writes the new id back
                // onto recentContactsItem.
                contactsItemBox.put(recentContactsItem);
            }
        } else {
            QueryBuilder<ContactsItem> queryBuilder = contactsItemBox.query();
            queryBuilder.equal(ContactsItem_.phoneNumber, recentContactsItem.getPhoneNumber(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            //Add the Equal to phone number
            ContactsItem contactsItem = queryBuilder.build().findFirst();
            if (contactsItem != null) {
                contactsItem.setDateSaved(recentContactsItem.getDateSaved());
                // Unlike the name branch, this also replaces the stored name with the incoming
                // one.
                contactsItem.setName(recentContactsItem.getName());
                contactsItemBox.put(contactsItem);
            } else {
                queryBuilder = contactsItemBox.query();
                queryBuilder.order(ContactsItem_.dateSaved, QueryBuilder.DESCENDING);
                Query<ContactsItem> contactsList = queryBuilder.build();
                List<ContactsItem> contactsListData = contactsList.find();
                // Only one row is removed per insert. At exactly 10 rows the count goes 10, then
                // 9, then back to 10; a box already holding 12 rows stays at 12.
                if (contactsListData.size() >= 10) {
                    ContactsItem contactsToDelete = contactsListData.get(contactsListData.size() - 1);
                    contactsItemBox.remove(contactsToDelete);
                }

                contactsItemBox.put(recentContactsItem);
            }
        }
    }

    @Override
    public List<ContactsItem> getRecentContactsItem() {
        // Uses the same newest-first order that the eviction above relies on.
        QueryBuilder<ContactsItem> queryBuilder = contactsItemBox.query();
        queryBuilder.order(ContactsItem_.dateSaved, QueryBuilder.DESCENDING);
        Query<ContactsItem> contactsList = queryBuilder.build();
        return contactsList.find();
    }

    @Override
    public void clearAll() {
        // Removes every row, whatever the flat or match key it was stored under.
        contactsItemBox.removeAll();
    }

    @Override
    public void onStart(BoxStore boxStore) {
        Log.logger.log(TAG, "onStart");
        // Every other method uses this box, so it has to be assigned before any of them is called.
        this.contactsItemBox = boxStore.boxFor(ContactsItem.class);
    }

}
