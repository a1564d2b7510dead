package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.ShareOnWhatsAppFragment

/**
 * Click listener for Retry button on share on WhatsApp screen.
 * Prepares the fragment for closing and closes it.
 *
 * @param fragment Parent ShareOnWhatsAppFragment containing the retry button
 */
class ShareOnWhatsAppRetryClickListener(private val fragment: ShareOnWhatsAppFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // prepareToClose() runs while the fragment is still on the back stack, before it is
        // popped.
        fragment.hideKeyboard()
        fragment.popBackStackImmediate()
    }
}
