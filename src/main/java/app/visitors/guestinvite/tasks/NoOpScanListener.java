/*
 * A single shared, stateless listener for media scans whose completion needs no handling.
 */
package app.visitors.guestinvite.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    /**
     * Both the path and the URI are ignored.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
