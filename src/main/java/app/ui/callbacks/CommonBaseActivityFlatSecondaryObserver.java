/*
 * Passes each non-null flat from the observed value to the activity's flat handler with mode value
 * 1; a null emission is ignored and nothing is logged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;

public final class CommonBaseActivityFlatSecondaryObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityFlatSecondaryObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        Flat flat = (Flat) arg;
        if (flat != null) {
            // The second argument is the only difference from the observer that passes 2.
            activity.handleFlat(flat, 1);
        }
    }
}
