/*
 * Stand-in for android-youtubeExtractor's stream entry (see YouTubeExtractor): a stream's URL.
 */
package com.selrivo.user.utilities.youtubeExtractor;

public class YtFile {
    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
