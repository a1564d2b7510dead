package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.ShareOnWhatsAppFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Click listener for Share on WhatsApp button.
 * Closes the fragment and uses CommonUtility to share the app brochure.
 *
 * @param fragment Parent ShareOnWhatsAppFragment containing the share button
 */
class ShareOnWhatsAppClickListener(private val fragment: ShareOnWhatsAppFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.popBackStackImmediate()
        // The share runs after the pop and is skipped when the fragment has no context.
        fragment.context?.let { CommonUtility.shareAppBrochure(it) }
    }
}
