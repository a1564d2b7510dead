/*
 * Sends logging calls to android.util.Log.println at a fixed priority per method. The many names
 * are aliases that differ only in level and in whether a Throwable is attached, and all of them
 * end in write, which builds the text and picks the tag. The companion object is itself a Log, so
 * Kotlin callers use it directly, while its fields and getters hand out one shared Impl that also
 * offers a plain debug-level log.
 */
package com.selrivo.user.utilities.logging

/**
 * The app's logging facade. Every call goes to android.util.Log under the caller's tag, at the
 * level its name gives. Callers reach it as Log.x(..) (Kotlin), through the shared logger
 * (Log.instance, Log.INSTANCE, Log.logger, Log.getInstance(), Log.getLogger()) or through Log.Companion.
 */
open class Log protected constructor() {

    fun v(tag: String?, msg: Any?) = write(android.util.Log.VERBOSE, tag, msg, null)
    fun verbose(tag: String?, msg: Any?) = write(android.util.Log.VERBOSE, tag, msg, null)

    fun d(tag: String?, msg: Any?) = write(android.util.Log.DEBUG, tag, msg, null)
    fun d(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.DEBUG, tag, msg, t)
    fun debug(tag: String?, msg: Any?) = write(android.util.Log.DEBUG, tag, msg, null)
    fun debug(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.DEBUG, tag, msg, t)
    fun logDebug(tag: String?, msg: Any?) = write(android.util.Log.DEBUG, tag, msg, null)
    fun logd(tag: String?, msg: Any?) = write(android.util.Log.DEBUG, tag, msg, null)
    fun LOGD(tag: String?, msg: Any?) = write(android.util.Log.DEBUG, tag, msg, null)

    fun i(tag: String?, msg: Any?) = write(android.util.Log.INFO, tag, msg, null)
    fun info(tag: String?, msg: Any?) = write(android.util.Log.INFO, tag, msg, null)
    fun logEvent(tag: String?, msg: Any?) = write(android.util.Log.INFO, tag, msg, null)

    fun w(tag: String?, msg: Any?) = write(android.util.Log.WARN, tag, msg, null)
    fun w(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.WARN, tag, msg, t)
    fun warn(tag: String?, msg: Any?) = write(android.util.Log.WARN, tag, msg, null)
    fun warn(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.WARN, tag, msg, t)
    fun warning(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.WARN, tag, msg, t)
    fun logWarning(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.WARN, tag, msg, t)

    fun e(tag: String?, msg: Any?) = write(android.util.Log.ERROR, tag, msg, null)
    fun e(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.ERROR, tag, msg, t)
    fun error(tag: String?, msg: Any?) = write(android.util.Log.ERROR, tag, msg, null)
    fun error(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.ERROR, tag, msg, t)
    fun exception(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.ERROR, tag, msg, t)
    fun logException(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.ERROR, tag, msg, t)
    fun logError(tag: String?, msg: Any?) = write(android.util.Log.ERROR, tag, msg, null)
    fun logError(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.ERROR, tag, msg, t)
    fun logE(tag: String?, msg: Any?, t: Throwable?) = write(android.util.Log.ERROR, tag, msg, t)

    /**
     * Protected so that only Log's subclasses, the companion and Impl, can write at a chosen
     * priority.
     */
    protected fun write(priority: Int, tag: String?, msg: Any?, t: Throwable?) {
        // Kotlin's toString on Any? accepts null, so a null message is written as "null"; with a
        // Throwable its stack trace follows on a new line, e.g. "upload failed" then the trace.
        val text = if (t == null) msg.toString() else msg.toString() + '\n' + android.util.Log.getStackTraceString(t)
        // A null tag is written as "Log".
        android.util.Log.println(priority, tag ?: "Log", text)
    }

    /** The shared logger: plain log(..) writes at debug level. */
    class Impl : Log() {
        /**
         * Only Impl has log; the companion's static log forwards here instead of using its own
         * inherited write.
         */
        fun log(tag: String?, msg: Any?) = write(android.util.Log.DEBUG, tag, msg, null)
    }

    companion object : Log() {
        /**
         * All four fields hold this one Impl, so the names are interchangeable.
         */
        @JvmField val INSTANCE: Impl = Impl()
        @JvmField val instance: Impl = INSTANCE
        @JvmField val logger: Impl = INSTANCE
        @JvmField val companion: Impl = INSTANCE

        @JvmStatic fun getInstance(): Impl = INSTANCE
        @JvmStatic fun getLogger(): Impl = INSTANCE
        @JvmStatic fun log(tag: String?, msg: Any?) = INSTANCE.log(tag, msg)
    }
}
