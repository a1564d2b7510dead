/*
 * Applies the add or removal of a guest contact to the activity's contact list, then refreshes the
 * screen and posts the list to the view model. On an add, the first entry whose contactId is not
 * -1 and that matches the incoming contact takes its contactId and name and moves to the end of
 * the list. Without a match, the new contact goes to the front, up to 20 entries. Both paths then
 * update the button, redraw the contacts, hide the keyboard and post the list.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.modules.visitors.ui.viewmodels.ModifyInviteData;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class ModifyInviteObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ModifyInviteData data = (ModifyInviteData) obj;
        Objects.requireNonNull(activity);
        if (data != null) {
            if (data.isAdded) {
                ContactModel contactModel = data.contact;
                String phone = contactModel.phone;
                String name = contactModel.name;
                boolean replaced = false;
                int index = 0;
                // The index advances only on a miss. On a match the loop breaks right after the
                // remove and add, so the moved entry is not visited again.
                while (index < activity.contactsList.size()) {
                    ContactModel existing = activity.contactsList.get(index);
                    // Entries with contactId -1 are never matched or replaced.
                    if (existing.contactId != -1) {
                        // Match by name when the flat makes the guest number optional, otherwise by phone
                        Flat flat = activity.selectedFlat;
                        // Phone matching is used when no flat is selected or when its
                        // guestNumberOptional value is anything other than the string "1".
                        if (flat == null || !"1".equals(flat.getGuestNumberOptional())) {
                            String existingPhone = existing.phone;
                            // Phone comparison is exact and case-sensitive, and an entry with a
                            // null phone never matches.
                            if (existingPhone == null || !existingPhone.equals(phone)) {
                                index++;
                                continue;
                            }
                            // The entry is taken out and added back at the end instead of being
                            // changed in place. It keeps its own phone but takes the incoming id
                            // and name.
                            activity.contactsList.remove(index);
                            existing.contactId = contactModel.contactId;
                            existing.name = contactModel.name;
                            activity.contactsList.add(existing);
                            replaced = true;
                            break;
                        }
                        String existingName = existing.name;
                        // Name comparison ignores case, so "GUEST" matches "guest"; an entry with
                        // a null name never matches.
                        if (existingName == null || !existingName.equalsIgnoreCase(name)) {
                            index++;
                        } else {
                            activity.contactsList.remove(index);
                            existing.contactId = contactModel.contactId;
                            existing.name = contactModel.name;
                            activity.contactsList.add(existing);
                            replaced = true;
                            break;
                        }
                    } else {
                        index++;
                    }
                }
                if (!replaced) {
                    // The cap counts every entry. With 19 entries the new contact is inserted at
                    // index 0; with 20, a toast is shown and the list is left unchanged.
                    if (activity.contactsList.size() < 20) {
                        activity.contactsList.add(0, data.contact);
                    } else {
                        CommonUtility.showCompleteToast("Can't select more than 20 contacts");
                    }
                }
            } else {
                // List.remove drops the first element equal to data.contact under ContactModel's
                // equals; if no element is equal, the list is unchanged.
                activity.contactsList.remove(data.contact);
            }
            // When the contacts input reports zero contacts, its search text is selected.
            if (activity.contactsInput.getContactCount() == 0) {
                activity.contactsInput.binding.searchEditText.selectAll();
            }
            // The button is enabled only when fragmentIndex is 2.
            activity.updateButtonState(activity.fragmentIndex == 2);
            // The page shows the guests chosen so far and their count.
            activity.refreshContacts();
            CommonUtility.hideKeyboard(activity);
            // The whole list is posted, including any entry just moved or inserted; false is
            // passed as the second argument.
            activity.viewModel.postSendInviteData(activity.contactsList, false);
        }
    }

    public ModifyInviteObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
