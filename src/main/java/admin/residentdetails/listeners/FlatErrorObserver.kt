package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.CommonUtility

/**
 * The flat list could not be loaded: the server's message is shown as an error toast.
 */
class FlatErrorObserver : Observer<String> {
    override fun onChanged(message: String) {
        CommonUtility.showErrorMessage(message)
    }
}
