/*
 * Sends clearAllData over the helper's method channel with no arguments and no result callback.
 */
package app.startup

import com.selrivo.user.utilities.flutterUtils.MethodChannelHelper

class ChannelClearTask(private val channelHelper: MethodChannelHelper) : Runnable {
    override fun run() {
        val mc = channelHelper.methodChannel
        mc.invokeMethod("clearAllData", null, null)
    }
}
