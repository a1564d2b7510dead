package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;

/**
 * Clears the cab options. The keyboard is hidden before the options are reset.
 */
public final class CabClearClickListener implements View.OnClickListener {

    private final DorriVanCabFragment fragment;

    public CabClearClickListener(DorriVanCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.dismissSafely();
    }
}
