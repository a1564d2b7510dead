/*
 * Adds an observed contact to the activity's contact list and redraws the list. A contact with a
 * phone is copied with contactId 0 and inserted at index 1 when the list holds more than one
 * entry, and appended otherwise. A contact without a phone only triggers a refresh.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class ContactAddObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ContactModel contactModel = ((ContactModel) obj);
        Objects.requireNonNull(activity);
        if (contactModel != null) {
            if (contactModel.phone != null) {
                // For example, with three entries the copy becomes the second entry; with one
                // entry it is appended, which also puts it at index 1; with none it lands at index
                // 0.
                if (activity.contactsList.size() > 1) {
                    activity.contactsList.add(1, new ContactModel(contactModel.name, contactModel.phone, 0L));
                } else {
                    activity.contactsList.add(new ContactModel(contactModel.name, contactModel.phone, 0L));
                }
                activity.refreshContacts();
            } else {
                activity.refreshContacts();
            }
        }
    }

    public ContactAddObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
