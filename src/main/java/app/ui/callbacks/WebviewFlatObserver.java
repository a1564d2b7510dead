/*
 * LiveData observer that stores each non-null Flat in the webview activity's flat field. A null
 * emission keeps the previous flat rather than clearing it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.flats.entity.Flat;

public final class WebviewFlatObserver implements Observer {
    public final CustomWebviewActivity activity;

    public WebviewFlatObserver(CustomWebviewActivity customWebviewActivity) {
        activity = customWebviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Flat flat = (Flat) obj;
        CustomWebviewActivity customWebviewActivity = activity;
        if (flat != null) {
            customWebviewActivity.flat = flat;
        }
    }
}
