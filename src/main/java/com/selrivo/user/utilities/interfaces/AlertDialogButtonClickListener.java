package com.selrivo.user.utilities.interfaces;

import android.app.Dialog;

/**
 * The two buttons of an app alert dialog. Screens implement the pair of names they use; each
 * name hands on to the next, so a click reaches the implemented method whichever name the
 * dialog calls: positive (onPositiveButtonClick, onPositiveClick, onConfirmClick) and
 * negative (onNegativeButtonClick, onNegativeClick, onCancelClick).
 */
public interface AlertDialogButtonClickListener {

    default void onPositiveButtonClick(Dialog dialog) {
        onPositiveClick(dialog);
    }

    default void onPositiveClick(Dialog dialog) {
        onConfirmClick(dialog);
    }

    default void onConfirmClick(Dialog dialog) {
    }

    default void onNegativeButtonClick(Dialog dialog) {
        onNegativeClick(dialog);
    }

    default void onNegativeClick(Dialog dialog) {
        onCancelClick(dialog);
    }

    default void onCancelClick(Dialog dialog) {
    }
}
