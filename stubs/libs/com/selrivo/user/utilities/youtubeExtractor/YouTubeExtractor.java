/*
 * Stand-in for the app's copy of android-youtubeExtractor, which scrapes youtube.com for a video's
 * stream URLs. YouTube can't be reached here, so every extraction reports no streams: the caller
 * gets onExtractionComplete(null, null) on the main thread and its player stays idle.
 */
package com.selrivo.user.utilities.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context context) {
    }

    /** ytFiles maps itag to stream; null when nothing could be extracted. */
    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void execute(String... youtubeLinks) {
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, null));
    }
}
