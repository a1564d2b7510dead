/*
 * Opens the website currently shown in the create fragment's website field in a custom tab of the
 * base activity.
 */
package app.profile.ui.listeners.community

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment
import com.selrivo.user.utilities.PlayUtils

public class WebsiteClickListener(private val fragment:ResidentProfileCreateFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.findCachedViewById(R.id.website) as AppCompatTextView).text?.let {
            // The text is read at click time and passed through PlayUtils.getValidUrl before
            // opening; null text opens nothing.
            CustomTabHelper.openCustomTab(PlayUtils.getValidUrl(it.toString()), fragment.getBaseActivity())
        }
    }
}
