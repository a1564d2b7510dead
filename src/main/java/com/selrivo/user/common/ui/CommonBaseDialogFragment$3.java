package com.selrivo.user.common.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when it is cancelled.
 */
public class CommonBaseDialogFragment$3 implements DialogInterface.OnCancelListener {

	public CommonBaseDialogFragment$3(CommonBaseDialogFragment fragment) {
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
	}
}
