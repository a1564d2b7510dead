/*
 * Answers a dialog click, on any button, by launching the fragment's own permission launcher for
 * Bluetooth connect access.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseFragment;

public final class BluetoothPermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseFragment fragment;

    public BluetoothPermissionDialogClickListener(CommonBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result comes back through the callback registered with that launcher, not through a
        // request code.
        fragment.requestPermissionLauncher.launch("android.permission.BLUETOOTH_CONNECT", null);
    }
}
