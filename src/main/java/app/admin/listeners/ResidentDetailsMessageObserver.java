/*
 * Shared LiveData observer that shows each posted String as a toast through
 * CommonUtility.showCompleteToast.
 */
package app.admin.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class ResidentDetailsMessageObserver implements Observer {
    public static final ResidentDetailsMessageObserver INSTANCE = new ResidentDetailsMessageObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value must be a String or null; any other type throws ClassCastException at this
        // cast, before a toast is shown.
        String message = (String) obj;
        int i = AdminResidentDetailsEditActivity.DEFAULT_VALUE;
        CommonUtility.showCompleteToast(message);
    }
}
