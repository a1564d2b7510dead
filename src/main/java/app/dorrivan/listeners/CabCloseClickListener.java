/*
 * Click handler that hides the soft keyboard through the cab fragment and then dismisses that same
 * fragment, in that order.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;

public final class CabCloseClickListener implements View.OnClickListener {

    private final DorriVanCabFragment fragment;

    public CabCloseClickListener(DorriVanCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.dismiss();
    }
}
