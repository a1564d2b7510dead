/*
 * Reads the recent contacts once from the manager's database controller and posts them
 * asynchronously on the manager's event bus, wrapped in an IRecentContactsSuccessEvent.
 */
package com.selrivo.user.modules.visitors.manager;

import com.selrivo.user.modules.visitors.entity.ContactsItem;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

/**
 * Reads the recent contacts from the database and posts them on the event bus.
 **/
public class RecentContactsLoader implements Runnable {

    private final VisitorManager manager;

    public RecentContactsLoader(VisitorManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final List<ContactsItem> contacts = manager.dbController.getRecentContactsItem();
        // The anonymous event returns the same list object read above, and it logs a debug line
        // each time a subscriber calls the getter.
        manager.eventbus.postAsync(new IRecentContactsSuccessEvent() {
            @Override
            public List<ContactsItem> getRecentContacts() {
                Log.instance.debug("VisitorManager","getCompanyRecentSearchList");
                return contacts;
            }
        });
    }
}
