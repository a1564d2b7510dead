package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.common.tasks.ContactModel;

import java.util.ArrayList;

/**
 * The invite screen's current guest list; isConfirmation asks the pages to add what is typed and
 * go on to sending.
 */
public class SendInviteData {
    public ArrayList<ContactModel> invites;
    public boolean isConfirmation;
}
