package com.selrivo.user.modules.visitors.entity;

import com.selrivo.user.modules.flats.entity.Flat;

import java.util.List;

/**
 * The visitors module's local store: the recent guests of each flat.
 */
public interface IVisitorDbController {

    void storeRecentContactsItem(ContactsItem recentContactsItem, Flat flat);

    List<ContactsItem> getRecentContactsItem();

    void clearAll();
}
