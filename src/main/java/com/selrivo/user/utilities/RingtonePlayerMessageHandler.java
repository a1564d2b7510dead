/*
 * Handler, bound to the Looper of the thread that constructs it, that branches on message codes 1
 * and 2 and ignores any other code.
 */
package com.selrivo.user.utilities;

import android.os.Handler;
import android.os.Message;

public class RingtonePlayerMessageHandler extends Handler {
    public RingtonePlayerMessageHandler() {
    }

    // Every recognised message type ends in a NullPointerException
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Code 1 expects a String in obj; any other type throws ClassCastException.
            String obj = (String) msg.obj;
            throw null;
        } else if (msg.what == 2) {
            throw null;
        }
    }
}
