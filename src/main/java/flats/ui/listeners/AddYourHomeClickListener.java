/*
 * One shared click listener that ignores every click; it keeps no state, so a single instance
 * serves all views.
 */
package flats.ui.listeners;

import android.view.View;

public final class AddYourHomeClickListener implements View.OnClickListener {

    public static final AddYourHomeClickListener instance = new AddYourHomeClickListener();

    @Override
    public void onClick(View v) {
        // Intentionally does nothing
    }

}
