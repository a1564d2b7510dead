/*
 * Dialog click listener whose onClick does no work and throws a NullPointerException for any
 * button pressed.
 */
package com.selrivo.user.modules.visitors.ui;

import android.content.DialogInterface;

import androidx.annotation.RequiresApi;

public class GuestShareDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    @RequiresApi
    public void onClick(DialogInterface dialog, int which) {
        throw null;
    }
}
