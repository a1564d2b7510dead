/*
 * Opens the fragment's image dialog for the text given at construction, using the large profile
 * placeholder drawable; with null text the click does nothing.
 */
package app.profile.ui.listeners.community

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class MessageActionClickListener(
    private val text: String?,
    private val fragment: ResidentProfileCreateFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (text != null) {
            fragment.showImageDialog(
                text,
                R.drawable.ic_profile_placeholder_big
            )
        }
    }
}
