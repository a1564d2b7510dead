/*
 * A single shared observer that shows every emitted string as a complete toast and holds no state.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.CommonUtility

object StringToastObserver : Observer<String> {
    override fun onChanged(message: String) {
        CommonUtility.showCompleteToast(message)
    }
}
