/*
 * One shared, stateless observer that shows every emitted string as a message through
 * CommonUtility.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.CommonUtility

object ToastMessageObserver: Observer<String> {
    override fun onChanged(it: String) {
        CommonUtility.showMessage(it)
    }
}
