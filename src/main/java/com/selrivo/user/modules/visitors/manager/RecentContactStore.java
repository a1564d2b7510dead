package com.selrivo.user.modules.visitors.manager;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.entity.ContactsItem;

/**
 * Stores a contact for the given flat as a recent contact in the database.
 **/
public class RecentContactStore implements Runnable {

    private final VisitorManager manager;
    private final ContactsItem item;
    private final Flat flat;

    public RecentContactStore(VisitorManager manager, ContactsItem item, Flat flat) {
        this.manager = manager;
        this.item = item;
        this.flat = flat;
    }

    @Override
    public void run() {
        // Needs manager.onStart to have set dbController. The store runs on whichever thread
        // executes this Runnable.
        manager.dbController.storeRecentContactsItem(item,flat);
    }
}
