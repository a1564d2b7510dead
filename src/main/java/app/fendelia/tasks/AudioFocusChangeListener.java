package app.fendelia.tasks;

import android.media.AudioManager;

import android.util.Log;

/**
 * Audio focus listener of a P2P call; focus changes are only logged.
 */
public final class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public static final AudioFocusChangeListener INSTANCE = new AudioFocusChangeListener();

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d("CallAudioManager", "onAudioFocusChange: " + focusChange);
    }
}
