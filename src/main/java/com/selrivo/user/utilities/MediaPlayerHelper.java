/*
 * Wraps a MediaPlayer so that when playback completes, an app callback runs and the player is then
 * freed. release() detaches the listener before resetting and releasing the player, then nulls the
 * field, so a second call only logs.
 */
package com.selrivo.user.utilities;

import android.media.MediaPlayer;

import com.selrivo.user.utilities.logging.Log;

public class MediaPlayerHelper {

    public interface MyOnCompletionListener {
        public void onComplete();
    }

    public MediaPlayer mediaPlayer;
    public MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // With no callback set, the player is not released here and stays held until release()
            // is called.
            if (completionListener != null) {
                completionListener.onComplete();
                release();
            }
            Log.instance.info("RingtonePlayerHelper", "onCompletion .");
        }
    };
    public MyOnCompletionListener completionListener;


    public void release(){
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Log.instance.info("RingtonePlayerHelper", "Handler cleared.");
    }
}
