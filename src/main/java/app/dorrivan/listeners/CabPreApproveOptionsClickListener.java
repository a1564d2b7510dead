/*
 * Holds a single cab fragment reference and forwards each click to it; it keeps no state of its
 * own and ignores which view was clicked.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;

/**
 * Hides the keyboard, then shows the pre-approve options again.
 */
public final class CabPreApproveOptionsClickListener implements View.OnClickListener {
    public final DorriVanCabFragment fragment;

    public CabPreApproveOptionsClickListener(DorriVanCabFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DorriVanCabFragment fragment2 = this.fragment;
        fragment2.closeKeyboard();
        fragment2.showPreApproveOptionLayout();
    }
}
