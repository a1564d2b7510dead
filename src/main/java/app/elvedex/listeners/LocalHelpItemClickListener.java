/*
 * Handles a row click in AdapterLocalServiceStart by reading the LocalHelpsPojo stored as the
 * clicked view's tag and forwarding it to the adapter's callback.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.ui.AdapterLocalServiceStart;

import java.util.Objects;

public final class LocalHelpItemClickListener implements View.OnClickListener {
    public final AdapterLocalServiceStart activity;

    public LocalHelpItemClickListener(AdapterLocalServiceStart activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdapterLocalServiceStart activity = this.activity;
        Objects.requireNonNull(activity);
        // The tag must hold a LocalHelpsPojo, or the cast throws ClassCastException. A view with
        // no tag passes null on to the callback.
        LocalHelpsPojo localHelpsPojo = (LocalHelpsPojo) view.getTag();
        activity.callback.onItemClick(localHelpsPojo);
    }
}
