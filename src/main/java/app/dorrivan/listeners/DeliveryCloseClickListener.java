/*
 * Click handler for the delivery close button that hides the keyboard through the delivery
 * fragment and then dismisses that fragment.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment;

public final class DeliveryCloseClickListener implements View.OnClickListener {

    private final DeliveryFragment fragment;

    public DeliveryCloseClickListener(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.dismiss();
    }
}
