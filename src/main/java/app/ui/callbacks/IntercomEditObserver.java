/*
 * LiveData observer that opens the number-change bottom sheet for each intercom edit value. It
 * passes the value as a Parcelable argument under KEY_ECOM_NUM_SRC and shows the sheet through the
 * activity with a fixed tag.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.notifications.entity.IntercomEditPojo;
import com.selrivo.user.modules.notifications.ui.eIntercom.EComNumChangeBottomDialog;
import com.selrivo.user.utilities.logging.Log;

public final class IntercomEditObserver implements Observer {
    public final CommonBaseActivity activity;

    public IntercomEditObserver(CommonBaseActivity commonBaseActivity) {
        this.activity = commonBaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        IntercomEditPojo intercomEditPojo = (IntercomEditPojo) obj;
        CommonBaseActivity
                commonBaseActivity = this.activity;

        // An IllegalStateException, as fragment transactions raise after state is saved, is logged
        // as a warning. The sheet is then skipped instead of crashing the app.
        try {
            EComNumChangeBottomDialog dialog = new EComNumChangeBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_ECOM_NUM_SRC", intercomEditPojo);
            dialog.setArguments(bundle);
            commonBaseActivity.showDialogFragment(dialog,
                    "EComNumChangeBottomDialog");

        } catch (IllegalStateException e) {
            Log.instance.warning("CommonBaseActivity", e.getMessage(), e);
        }

    }
}
