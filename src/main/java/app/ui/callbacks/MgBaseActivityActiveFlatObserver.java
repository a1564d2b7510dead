/*
 * Logs each active flat emission and keeps the value in the activity's field.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.logging.Log;

/// Stores the active [Flat] in the [MgBaseActivity] whenever it changes.
public final class MgBaseActivityActiveFlatObserver implements Observer {
    public final MgBaseActivity activity;

    public MgBaseActivityActiveFlatObserver(MgBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Flat flat = (Flat) obj;
        Log.instance.debug("MgBaseActivity", "getActiveFlat: onChanged: " + flat);
        // The field is overwritten on each emission, null included, so it holds the latest value
        // observed.
        this.activity.activeFlat = flat;
    }
}
