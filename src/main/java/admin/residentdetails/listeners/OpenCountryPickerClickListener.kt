/*
 * Opens the country picker through the activity's result launcher, so the chosen code comes back
 * to whatever callback that launcher was registered with.
 */
package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.userprofile.ui.CountryPickerActivity

class OpenCountryPickerClickListener(val activity: AdminResidentDetailsEditActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        activity.activityResultLauncher.launch(CountryPickerActivity.createIntent(activity.applicationContext))
    }
}
