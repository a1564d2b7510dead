/*
 * Makes a tap on the salutation area act as a tap on the salutation spinner, which opens its
 * dropdown.
 */
package app.profile.ui.listeners.community

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

public class SalutationClickListener(private val fragment:ResidentProfileCreateFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.findCachedViewById(R.id.spinnerSalutation) as AppCompatSpinner).performClick()
    }
}
