/*
 * Sends the HEADER_REFRESH UI event through methodChannelHelper whenever a non-null string
 * arrives. The string's content is ignored, and nothing is sent for null.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.utilities.flutterUtils.FlutterConstant

class HomeHeaderRefreshObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dataValue = value as String?
        dataValue?.let {
            activity.methodChannelHelper?.sendUiEvent(
                FlutterConstant.NativeUIEventName.HEADER_REFRESH
                    .name
            )
        }
    }
}
