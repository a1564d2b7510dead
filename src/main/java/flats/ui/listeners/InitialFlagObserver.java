/*
 * Shared observer that takes Boolean updates and discards them, giving the observed value an
 * active subscriber that does nothing.
 */
package flats.ui.listeners;

import androidx.lifecycle.Observer;

public final class InitialFlagObserver implements Observer<Boolean> {

    public static final InitialFlagObserver instance = new InitialFlagObserver();

    @Override
    public void onChanged(Boolean flag) {
        // Intentionally ignores the value
    }
}
