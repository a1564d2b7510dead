package com.selrivo.user.utilities.threading;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. AppController replaces the handler at start with one made there. */
public final class MainExecutor {

    public static Handler handler = new Handler(Looper.getMainLooper());

    private MainExecutor() {
    }
}
