/*
 * Handler, bound to the Looper of the thread that constructs it, that branches on message codes 1,
 * 2 and 3 and ignores any other code.
 */
package com.selrivo.user.utilities;

import android.os.Handler;
import android.os.Message;

public class MediaPlayerMessageHandler extends Handler {
    public MediaPlayerMessageHandler() {
    }

    // Every recognised message type ends in a NullPointerException
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A non-String obj fails here with ClassCastException.
            String obj = (String) msg.obj;
            throw null;
        } else if (msg.what == 2) {
            throw null;
        } else if (msg.what == 3) {
            throw null;
        }
    }
}
