/*
 * Cancel handler that dismisses the dialog it is attached to whenever that dialog is cancelled.
 */
package com.selrivo.user.common.ui;

import android.content.DialogInterface;

public class DialogFragmentCancelListener implements DialogInterface.OnCancelListener {

	public DialogFragmentCancelListener(CommonBaseDialogFragment fragment) {
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
	}
}
