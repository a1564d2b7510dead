/*
 * Stand-in for the app's copy of android-youtubeExtractor, which scrapes youtube.com for a video's
 * stream URLs. YouTube can't be reached here, so the video's stream is looked up on the media server
 * the app is pointed at (ServerAddresses.MEDIA_BASE_URL, videos/<id>.mp4): a stream the server has
 * is reported under itag 22 (MP4, 720p), else there are no streams (null), as for a video that can't
 * be extracted. The caller hears onExtractionComplete on the main thread.
 */
package com.selrivo.user.utilities.youtubeExtractor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.selrivo.user.utilities.ServerAddresses;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context context) {
    }

    /** ytFiles maps itag to stream; null when nothing could be extracted. */
    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void execute(String... youtubeLinks) {
        new Thread(() -> {
            SparseArray<YtFile> streams = streams(Uri.parse(youtubeLinks[0]).getQueryParameter("v"));
            new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(streams, streams == null ? null : new VideoMeta()));
        }, "YouTubeExtractor").start();
    }

    private static SparseArray<YtFile> streams(String videoId) {
        if (videoId == null) return null;
        String url = ServerAddresses.MEDIA_BASE_URL + "videos/" + videoId + ".mp4";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status != HttpURLConnection.HTTP_OK) return null;
        } catch (IOException e) {
            return null;
        }
        SparseArray<YtFile> streams = new SparseArray<>();
        streams.put(22, new YtFile(url));
        return streams;
    }
}
