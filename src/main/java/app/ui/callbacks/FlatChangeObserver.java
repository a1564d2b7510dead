/*
 * Logs each emitted flat and hands it to the activity's flat-change handler.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.logging.Log;

/// Passes a changed [Flat] on to the [CommonBaseActivity].
public final class FlatChangeObserver implements Observer {
    public final CommonBaseActivity activity;

    public FlatChangeObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Flat flat = (Flat) obj;
        Log.instance.debug("CommonBaseActivity", "onChanged");
        // The flat is passed on without a null check and always with the fixed code 3.
        this.activity.handleFlatChange(flat, 3);
    }
}
