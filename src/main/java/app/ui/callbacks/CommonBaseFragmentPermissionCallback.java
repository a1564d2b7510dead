/*
 * Receives the outcome of a single permission request and, when it was granted, asks the fragment
 * to request its required permissions again; a denial does nothing.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.selrivo.user.common.ui.CommonBaseFragment;

public final class CommonBaseFragmentPermissionCallback implements ActivityResultCallback {
    public final CommonBaseFragment fragment;

    public CommonBaseFragmentPermissionCallback(CommonBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object arg) {
        Boolean granted = (Boolean) arg;
        // Only a granted result moves on to the next permission request.
        if (granted) {
            fragment.requestRequiredPermissions();
        }
    }
}
