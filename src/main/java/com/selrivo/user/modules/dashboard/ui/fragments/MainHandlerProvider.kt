/*
 * Supplies a Handler bound to the main looper, creating a new one on every call.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Handler

public object MainHandlerProvider: kotlin.jvm.functions.Function0<android.os.Handler> {
    public override operator fun invoke(): Handler {
        return android.os.Handler(android.os.Looper.getMainLooper())
    }
}
