/*
 * Dialog button handler that asks the given fragment for the contacts read permission; the result
 * returns to that fragment's onRequestPermissionsResult with request code 114.
 */
package com.selrivo.user.common.ui;

import android.content.DialogInterface;

public class ContactsPermissionClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseDialogFragment fragment;

    public ContactsPermissionClickListener(CommonBaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 114);
    }
}
