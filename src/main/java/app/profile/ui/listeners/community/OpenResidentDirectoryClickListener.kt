/*
 * On click from the create-profile pop-up, logs a "residents" metric and starts
 * ResidentProfileActivity set to open the profile edit screen first. It then closes the pop-up.
 */
package app.profile.ui.listeners.community

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.userprofile.ui.communityprofile.CreateProfilePopUpFragment
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentFragType
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity
import com.selrivo.user.utilities.CommonUtility

class OpenResidentDirectoryClickListener(private val fragment: CreateProfilePopUpFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.postCustomMetricEvent(
            "residents", CommonUtility.buildPlaceStatusMap(
                null, "resident directory", null
            )
        )
        var intent: Intent? = null
        // The intent is built only while the fragment has a context; the "InitialFrag" extra
        // carries the string form of PROFILE_EDIT.
        fragment.context?.let {
            intent = Intent(it, ResidentProfileActivity::class.java)
            intent!!.putExtra(
                "InitialFrag", ResidentFragType.PROFILE_EDIT.toString());
        }
        fragment.startActivity(intent)
        // The pop-up is removed only after startActivity has been called, while the fragment is
        // still attached.
        fragment.popBackStackImmediate()
    }

}
