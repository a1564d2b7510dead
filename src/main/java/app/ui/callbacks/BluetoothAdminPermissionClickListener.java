/*
 * Answers a dialog button press by asking the fragment's permission launcher for the Bluetooth
 * admin permission, whichever button index was pressed.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseFragment;

/// Dialog click listener that requests the Bluetooth admin permission
/// through the [CommonBaseFragment]'s [requestPermissionLauncher].
public final class BluetoothAdminPermissionClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseFragment fragment;

    public BluetoothAdminPermissionClickListener(CommonBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No launch options are supplied, and the grant result arrives through whatever callback
        // the fragment registered with this launcher.
        this.fragment.requestPermissionLauncher.launch("android.permission.BLUETOOTH_ADMIN", null);
    }
}
