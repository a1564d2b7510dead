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
        // The context is taken before the pop, which detaches the fragment.
        val context = fragment.context
        fragment.popBackStackImmediate()
        context?.let { CommonUtility.shareAppBrochure(it) }
    }
}
