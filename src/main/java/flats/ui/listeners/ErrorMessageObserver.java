/*
 * Shared observer of error models that shows the error's message through CommonUtility, but only
 * when the message is non-null and non-empty; errors with no message are dropped without notice.
 */
package flats.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.entity.ErrorModel;
import com.selrivo.user.modules.flats.ui.fragments.CountrySelectionFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class ErrorMessageObserver implements Observer<ErrorModel> {

    public static final ErrorMessageObserver instance = new ErrorMessageObserver();

    public void onChanged(ErrorModel errorModel) {
        CountrySelectionFragment.Companion companion = CountrySelectionFragment.Companion;
        String message = errorModel.getMessage();
        if (!(message == null || message.length() == 0)) {
            CommonUtility.showMessage(errorModel.getMessage());
        }
    }
}
