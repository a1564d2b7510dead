/*
 * Click handler for the delivery backdrop that hides the keyboard through the delivery fragment
 * and then dismisses that fragment.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment;

public final class DeliveryBackdropCloseClickListener implements View.OnClickListener {

    private final DeliveryFragment fragment;

    public DeliveryBackdropCloseClickListener(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.dismiss();
    }
}
