/*
 * Pairs a DialogFragment with a tag string. Both fields are public and also have setters, so
 * either one can be replaced after construction.
 */
package com.selrivo.user.modules.dashboard.entity;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentData {
    public DialogFragment dialogFragment;
    public String tag;

    public DialogFragmentData(DialogFragment dialogFragment, String tag) {
        this.dialogFragment = dialogFragment;
        this.tag = tag;
    }

    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public String getTag() {
        return tag;
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
