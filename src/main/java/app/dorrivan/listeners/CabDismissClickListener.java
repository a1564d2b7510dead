package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;

/**
 * Closes the cab screen through dismissSafely. The keyboard is hidden first.
 */
public final class CabDismissClickListener implements View.OnClickListener {

    private final DorriVanCabFragment fragment;

    public CabDismissClickListener(DorriVanCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.dismissSafely();
    }
}
