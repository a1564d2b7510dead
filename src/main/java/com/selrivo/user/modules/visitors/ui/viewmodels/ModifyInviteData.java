package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.common.tasks.ContactModel;

/**
 * One guest added to (isAdded) or removed from the invite list, posted by the invite pages and
 * applied by the invite screen.
 */
public class ModifyInviteData {
    public ContactModel contact;
    public boolean isAdded;
}
