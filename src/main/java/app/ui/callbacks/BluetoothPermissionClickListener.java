/*
 * Answers a dialog button press by launching the fragment's permission request for the plain
 * Bluetooth permission, ignoring the button index.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseFragment;

/// Dialog click listener that requests the Bluetooth permission
/// through the [CommonBaseFragment]'s [requestPermissionLauncher].
public final class BluetoothPermissionClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseFragment fragment;

    public BluetoothPermissionClickListener(CommonBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No launch options are passed, and the grant result comes back through the launcher's
        // registered callback.
        this.fragment.requestPermissionLauncher.launch("android.permission.BLUETOOTH", null);
    }
}
