/*
 * Sends the screen visibility through methodChannelHelper: "1" when the wrapped value is exactly
 * true, and "0" for false, null or any other value. A null wrapper or a null helper sends nothing.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeContentWrapperObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val wrapper = value as ContentWrapper<*>?
        if (wrapper != null) {
            activity.methodChannelHelper?.sendScreenVisibility(
                if (wrapper.getValue() == true) "1" else "0"
            )
        }
    }
}
