/*
 * Fails every request passed through it: intercept throws IllegalAccessError without ever calling
 * chain.proceed.
 */
package com.selrivo.user.utilities

import okhttp3.Interceptor
import okhttp3.Response

internal class MockInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to " + "be used only with DEBUG mode")
    }
}
