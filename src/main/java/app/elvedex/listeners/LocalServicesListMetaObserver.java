/*
 * Watches ListMetaLiveData updates on the local services screen and switches the loading display
 * according to the status each update carries.
 */
package app.elvedex.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class LocalServicesListMetaObserver implements Observer {
    public final LocalServicesActivity activity;

    public LocalServicesListMetaObserver(LocalServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LocalServicesActivity activity = this.activity;
        ListMetaLiveData listMetaLiveData = (ListMetaLiveData) obj;
        // Throws NullPointerException if the observer was built without an activity. The debug
        // line is logged on every change, including null values.
        Objects.requireNonNull(activity);
        Log.Companion.debug("LocalServicesActivity", "getLocalServicesListFailure()");
        if (listMetaLiveData != null) {
            // Status 1 only shows the loader. Status 2 hides the zero-data view and the search bar
            // and passes the update's message to showLoading. Any other status, or a null update,
            // changes nothing.
            int status = listMetaLiveData.status;
            if (1 == status) {
                activity.showLoading(true, null);
            } else if (2 == status) {
                activity.zeroDataView.setVisibility(View.GONE);
                activity.searchBarHandler.setVisible(false);
                activity.showLoading(true, listMetaLiveData.message);
            }
        }
    }
}
