/*
 * Opens a payment confirmation screen from fragment data. The payload is cast to a payment item,
 * and only when its name is non-empty is a confirmation fragment created, given the item under the
 * payment-item key and added to the activity with its tag.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.FragmentData;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.ui.PaymentConfirmationFragment;
import com.selrivo.user.utilities.logging.Log;

/// Handles [FragmentData] with a [PaymentItem] payload for the [CommonBaseActivity].
/// If the payment item has a name, a [PaymentConfirmationFragment] is shown for it.
public final class PaymentConfirmationObserver implements Observer {
    public final CommonBaseActivity activity;

    public PaymentConfirmationObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentData data = (FragmentData) obj;
        if (data != null) {
            PaymentItem payload = (PaymentItem) data.getPayload();
            try {
                // TextUtils.isEmpty treats both null and an empty name as empty, so either case
                // skips the fragment.
                if (!TextUtils.isEmpty(payload.getDhName())) {
                    Fragment fragment = new PaymentConfirmationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_PAYMENT_ITEM", payload);
                    fragment.setArguments(bundle);
                    this.activity.addFragment(fragment, "PaymentConfirmationFragment");
                }
            } catch (IllegalStateException e) {
                Log.instance.error("CommonBaseActivity", e.getMessage(), e);
            }
        }
    }
}
