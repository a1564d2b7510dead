/*
 * Creates a Handler bound to the main looper each time it is invoked.
 */
package com.selrivo.user.modules.dashboard.ui

import android.os.Handler
import android.os.Looper

object MainHandlerInitializer : Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
