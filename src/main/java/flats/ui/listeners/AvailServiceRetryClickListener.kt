package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.AvailServiceFragment

/**
 * Click listener for Retry button on avail service screen.
 * Prepares the fragment for closing and closes it.
 *
 * @param fragment Parent AvailServiceFragment containing the retry button
 */
class AvailServiceRetryClickListener(private val fragment: AvailServiceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // prepareToClose() runs before popBackStackImmediate(), while the fragment is still on the
        // back stack.
        fragment.hideKeyboard()
        fragment.popBackStackImmediate()
    }
}
