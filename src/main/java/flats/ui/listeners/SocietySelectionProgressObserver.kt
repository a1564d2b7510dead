package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Observer for messages on the society selection screen.
 * Hides progress bar and shows the received message as a toast.
 *
 * @param fragment Parent SocietySelectionFragment with progress bar
 */
class SocietySelectionProgressObserver(private val fragment: SocietySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The progress bar is hidden for every value, null included. The message goes to the toast
        // as it is.
        val message = value as String?
        hide(fragment.mView.findViewById<ConstraintLayout>(R.id.progressBar))
        CommonUtility.showCompleteToast(message)
    }
}
