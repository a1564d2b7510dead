/*
 * Clears the fragment's ringtonePlaying flag when playback finishes, so
 * TestNotificationClickListener no longer releases the player as if sound were still playing.
 */
package app.notifications.response.listeners.intercom;

import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;
import com.selrivo.user.utilities.MediaPlayerHelper;

public final class PlaybackCompletionListener implements MediaPlayerHelper.MyOnCompletionListener {
    public final IntercomStep1Fragment fragment;

    @Override
    public final void onComplete() {
        this.fragment.ringtonePlaying = false;
    }

    public PlaybackCompletionListener(IntercomStep1Fragment fragment) {
        this.fragment = fragment;
    }
}
