package com.selrivo.user.common.ui;

import android.content.DialogInterface;

/**
 * Cancel handler for the location dialog; it only dismisses and requests nothing.
 */
public class CommonBaseFragment$4 implements DialogInterface.OnCancelListener {
    public CommonBaseFragment$4(CommonBaseFragment commonBaseFragment) {
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        arg0.dismiss();
    }
}
