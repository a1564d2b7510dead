/*
 * Shared LiveData observer that turns every posted message into a toast via CommonUtility.
 */
package app.admin.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class ResidentDetailsToastObserver implements Observer {
    public static final ResidentDetailsToastObserver INSTANCE = new ResidentDetailsToastObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Posting a non-String value fails here with ClassCastException; a null value passes the
        // cast and goes on to the toast call.
        String message = (String) obj;
        int i = AdminResidentDetailsEditActivity.DEFAULT_VALUE;
        CommonUtility.showCompleteToast(message);
    }
}
