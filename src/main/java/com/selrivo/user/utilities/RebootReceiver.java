/*
 * Broadcast receiver whose only action, for any intent it receives, is a debug log entry; it reads
 * neither the context nor the intent.
 */
package com.selrivo.user.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrivo.user.utilities.logging.Log;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.instance.debug("RebootReceiver","onReceive");

    }
}
