package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;

/**
 * Fields are reset first, so the pre-approve options reappear with no earlier input.
 */
public final class DorriVanCabRefreshClickListener implements View.OnClickListener {
    public final DorriVanCabFragment fragment;

    public DorriVanCabRefreshClickListener(DorriVanCabFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DorriVanCabFragment fragment2 = this.fragment;
        fragment2.closeKeyboard();
        fragment2.showPreApproveOptionLayout();
    }
}
