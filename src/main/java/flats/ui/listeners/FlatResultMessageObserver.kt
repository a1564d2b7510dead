/*
 * Ends the flat result screen's progress state whenever a message arrives, and shows the message
 * as a toast.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Hides the progress state and shows the received message.
 */
internal class FlatResultMessageObserver(
    private val fragment: FlatResultFragment
) : Observer<String?> {
    override fun onChanged(message: String?) {
        // Progress is hidden even for a null message; only the toast is skipped then.
        fragment.setProgressVisible(false)
        message?.let(CommonUtility::showCompleteToast)
    }
}
