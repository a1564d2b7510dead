/*
 * Handles an error from the profile screen's number correction: it hides the bottom sheet's
 * loading state and shows the message as a toast.
 */
package app.elvedex.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class NumberCorrectErrorObserver implements Observer {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onChanged(Object obj) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        String message = (String) obj;
        // Loading is hidden even when the value is null, so a null emission ends the loading state
        // without a toast.
        dailyHelpProfileRevampActivity.hideSheetLoading();
        if (message != null) {
            CommonUtility.showCompleteToast(message);
        }
    }

    public NumberCorrectErrorObserver(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}
