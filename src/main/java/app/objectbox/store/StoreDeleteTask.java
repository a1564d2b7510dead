/*
 * Runnable that calls BoxStore.n with the stored path and true, then clears the static BoxStore.r.
 */
package app.objectbox.store;

import io.objectbox.BoxStore;

public final class StoreDeleteTask implements Runnable {
    public StoreDeleteTask(String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        BoxStore.n(this.path, true);
        // If n throws, r is left as it was.
        BoxStore.r = null;
    }

    public final String path;
}
