package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Listener for toast messages in FlatResultFragment
 */
class FlatResultToastObserver(private val fragment: FlatResultFragment) : Observer<String?> {
    
    override fun onChanged(message: String?) {
        // Hide progress when toast message is shown
        fragment.setProgressVisible(false)
        
        // Show toast message if not null
        if (message != null) {
            CommonUtility.showCompleteToast(message)
        }
    }
}
