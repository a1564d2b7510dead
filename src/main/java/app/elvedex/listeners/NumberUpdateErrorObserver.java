/*
 * Observes message strings: it ends the sheet's loading state and shows each non-null message as a
 * toast.
 */
package app.elvedex.listeners;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class NumberUpdateErrorObserver implements androidx.lifecycle.Observer {
    public final DailyHelpProfileRevampActivity activity;

    public NumberUpdateErrorObserver(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object obj) {
            // A value that is not a String throws ClassCastException, and loading is hidden even
            // for null.
            String message = (String) obj;
            activity.hideSheetLoading();
            if (message != null) {
                CommonUtility.showCompleteToast(message);
            }
        }
}
