/*
 * Shared observer that casts each change to a String and shows it through
 * CommonUtility.showMessage, skipping null; a value of another type fails the cast.
 */
package dashboard.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.utilities.CommonUtility;

public final class HomeActivityMessageObserver implements Observer {
    public static final HomeActivityMessageObserver INSTANCE = new HomeActivityMessageObserver();

    @Override
    public void onChanged(final Object obj) {
        String message = (String) obj;
        if (message != null) {
            CommonUtility.showMessage(message);
        }
    }

}
