/*
 * Observes LiveData on the daily help profile screen and treats each emitted value as a message
 * string. Each change hides the sheet loading state and then shows any message as a toast.
 */
package app.elvedex.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class DailyHelpMessageObserver implements Observer {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpMessageObserver(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        DailyHelpProfileRevampActivity activity = this.activity;
        String message = (String) obj;
        activity.hideSheetLoading();
        // A null value still hides the loader but shows no toast. A non-String value fails the
        // cast before the loader is hidden.
        if (message != null) {
            CommonUtility.showCompleteToast(message);
        }
    }
}
