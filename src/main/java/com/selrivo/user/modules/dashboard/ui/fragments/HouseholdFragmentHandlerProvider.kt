/*
 * Builds a new Handler bound to the main looper on every call, so work posted through it runs on
 * the UI thread.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Handler
import android.os.Looper

import kotlin.jvm.internal.Lambda

class HouseholdFragmentHandlerProvider : Lambda<Handler>(0), () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentHandlerProvider()
    }
}
