/*
 * Click handler whose only action is to call showOnceAdvanceLayout on the delivery fragment it was
 * given.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment;

public final class DeliveryFirstActionListener implements View.OnClickListener {

    private final DeliveryFragment fragment;

    public DeliveryFirstActionListener(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOnceAdvanceLayout();
    }
}
