package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.CommonUtility

/**
 * The building list could not be loaded: the server's message is shown as an error toast.
 */
class BuildingErrorObserver : Observer<String> {
    override fun onChanged(message: String) {
        CommonUtility.showErrorMessage(message)
    }
}
