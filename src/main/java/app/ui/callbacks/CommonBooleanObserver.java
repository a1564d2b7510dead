/*
 * Logs each emission and hands non-null boolean values to the activity's boolean update handler.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.utilities.logging.Log;

/// Passes a non-null boolean value on to the [CommonBaseActivity].
public final class CommonBooleanObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBooleanObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        Log.instance.debug("CommonBaseActivity", "onChanged");
        // A null emission is logged but then dropped, so handleBooleanUpdate never sees null; a
        // non-Boolean value would make the cast throw.
        if (value != null) {
            this.activity.handleBooleanUpdate(value);
        }
    }
}
