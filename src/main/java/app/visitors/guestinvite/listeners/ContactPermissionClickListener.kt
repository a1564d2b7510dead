/*
 * Handles a click in the contact list screen by either requesting the contacts permission again or
 * opening the app's page in system settings.
 */
package app.visitors.guestinvite.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.utilities.logging.Log

class ContactPermissionClickListener(private val contactListActivity: ContactListActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // When Android says no rationale is due, the permission is not requested here; the app
        // details settings screen for the package in the URI is opened instead.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                contactListActivity,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:com.selrivo.user.bah")
            contactListActivity.startActivity(intent)
        } else {
            contactListActivity.requestContactsPermission(null)
            Log.d("ContactListActivity", "takePermission")
        }
    }
}
