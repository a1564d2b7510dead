/*
 * Finishes the given activity when the error dialog's positive button is pressed; the negative
 * button does nothing.
 */
package com.selrivo.user.modules.flats.ui

import android.app.Dialog

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class ErrorPopupListener(private val activity: AddYourHomeActivity) : AlertDialogButtonClickListener {
    override fun onPositiveButtonClick(dialog: Dialog) {
        activity.finish()
    }

    override fun onNegativeButtonClick(dialog: Dialog) {
    }
}
