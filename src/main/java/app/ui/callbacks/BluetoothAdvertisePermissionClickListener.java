/*
 * Answers a dialog button press by asking the fragment's permission launcher for the Bluetooth
 * advertise permission, whichever button was pressed.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseFragment;

/// Dialog click listener that requests the Bluetooth advertise permission
/// through the [CommonBaseFragment]'s [requestPermissionLauncher].
public final class BluetoothAdvertisePermissionClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseFragment fragment;

    public BluetoothAdvertisePermissionClickListener(CommonBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The options argument is null, and the outcome is delivered to the callback the fragment
        // registered for this launcher.
        this.fragment.requestPermissionLauncher.launch("android.permission.BLUETOOTH_ADVERTISE", null);
    }
}
