/*
 * Stand-in for android-youtubeExtractor's video details (see YouTubeExtractor); the app reads none.
 */
package com.selrivo.user.utilities.youtubeExtractor;

public class VideoMeta {
}
