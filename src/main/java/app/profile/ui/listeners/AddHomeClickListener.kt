/*
 * Handles the add-home tap in settings by logging metrics, then opening the add-home flow through
 * a result contract held by the activity.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility

class AddHomeClickListener(private val activity: SettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.saveActionForMetrics("add flat/villa")
        activity.savePropertyForMetrics(
            "Add Home",
            CommonUtility.buildAddressFlatMap(
                null,
                null,
                null,
                null,
                "settings"
            )
        )
        // The flow starts at the country step as a resident. The flag passed is true only when the
        // activity has no parentId.
        val intent = AddYourHomeActivity.createIntent(
            activity,
            activity.parentId == null,
            FragmentType.COUNTRY,
            SocietyType.RESIDENT
        )
        activity.privacyPolicyActivityContract.launch(intent, null)
    }

}
