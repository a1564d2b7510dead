/*
 * Copies a picked ContactModel into a ContactsItem stamped with the current time. It then queues a
 * RecentContactStore for that item and the flat on VisitorManager's own executor, where the actual
 * storing happens.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.entity.ContactsItem;
import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.modules.visitors.manager.RecentContactStore;
import com.selrivo.user.utilities.logging.Log;

public class RecentContactSaveTask implements Runnable {

    public final ContactModel contactModel;
    public final Flat flat;

    public RecentContactSaveTask(GuestInviteViewModel guestInviteViewModel, ContactModel contactModel, Flat flat){
        this.contactModel = contactModel;
        this.flat = flat;
    }

    @Override
    public void run() {
        ContactsItem contactsItem = new ContactsItem();
        contactsItem.setName(contactModel.name);
        contactsItem.setPhoneNumber(contactModel.phone);
        contactsItem.setMid(contactModel.contactId);
        // The saved time is taken when this task runs, not when it was created.
        long time = System.currentTimeMillis();
        contactsItem.setDateSaved(time);
        VisitorManager visitorManager = VisitorManager.instance;
        Log.instance.log("VisitorManager", "saveRecentContactsItem");
        // Queues the store step instead of doing it inline, so run returns as soon as that task is
        // submitted.
        visitorManager.businessExecutor.submit(new RecentContactStore(visitorManager, contactsItem, flat));
    }
}
