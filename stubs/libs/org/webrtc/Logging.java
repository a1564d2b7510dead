// Stand-in for google-webrtc's Logging (org.webrtc:google-webrtc): writes to the Android log.
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
