/*
 * Click listener whose onClick does nothing, shared through the single INSTANCE field.
 */
package app.dorrivan.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {
    }
}
