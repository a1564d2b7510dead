package app.profile.ui.listeners.community

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment
import com.selrivo.user.utilities.PlayUtils

/**
 * Opens the shown resident's website, as its field reads, in a custom tab. An empty field does
 * nothing.
 */
class ViewedResidentWebsiteClickListener(private val fragment: ResidentProfileViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val website = (fragment.findCachedViewById(R.id.website) as AppCompatTextView).text
        if (!website.isNullOrEmpty()) {
            CustomTabHelper.openCustomTab(PlayUtils.getValidUrl(website.toString()), fragment.getHostActivity())
        }
    }
}
