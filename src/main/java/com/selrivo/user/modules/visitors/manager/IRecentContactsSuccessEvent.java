/*
 * Exposes the ContactsItem list delivered when recent contacts load successfully.
 */
package com.selrivo.user.modules.visitors.manager;

import com.selrivo.user.modules.visitors.entity.ContactsItem;

import java.util.List;

public interface IRecentContactsSuccessEvent {
    List<ContactsItem> getRecentContacts();
}
