package com.selrivo.user.modules.vehicles.ui;

/**
 * Implemented by a host activity that wants to know when one of its dialogs closed.
 */
public interface DialogCloseListener {
    void onDialogClosed();
}
