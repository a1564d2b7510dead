/*
 * Logs every flat change, null ones included, and passes each non-null flat to the activity's flat
 * handler with the mode value 2.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.logging.Log;

public final class CommonBaseActivityFlatObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityFlatObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        Flat flat = (Flat) arg;
        // Logging comes before the null check, so a null emission still leaves a debug line.
        Log.instance.debug("CommonBaseActivity", "onChanged");
        if (flat != null) {
            activity.handleFlat(flat, 2);
        }
    }
}
