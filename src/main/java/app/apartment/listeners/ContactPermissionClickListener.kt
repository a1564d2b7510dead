/*
 * Handles a tap on the contacts-permission prompt for the contact list fragment. If the system
 * says no rationale should be shown, it opens this app's details screen in system settings.
 * Otherwise it asks for READ_CONTACTS again.
 */
package app.apartment.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.selrivo.user.modules.apartment.ui.SocietyInfoContactListFragment
import com.selrivo.user.utilities.logging.Log

class ContactPermissionClickListener(private val contactListFragment: SocietyInfoContactListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens when the fragment is not attached to an activity.
        contactListFragment.activity?.let { fragment ->
            if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment, Manifest.permission.READ_CONTACTS)) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The settings screen opened is the one for the package named in this URI.
                intent.data = Uri.parse("package:com.selrivo.user.bah")
                contactListFragment.startActivity(intent)
            } else {
                contactListFragment.requestContactsPermission(null)
                Log.instance.info("SocietyInfoContactActivity", "takePermission")
            }
        }
    }
}
