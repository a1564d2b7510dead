/*
 * Opens the system contacts picker for the add-resident screen. It uses request code 1356 so that
 * AdminResidentDetailsEditActivity.onActivityResult recognises the result and passes the chosen
 * contact to the view model.
 */
package com.selrivo.user.modules.admin.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.ContactsContract
import android.widget.Toast
import com.selrivo.user.bah.R
import com.selrivo.user.lib.Action
import com.selrivo.user.utilities.logging.Log

class ContactPickAction(private val activity: AdminResidentDetailsEditActivity) : Action {

    override fun success(value: Any?) {
        Log.debug(
            "AdminResidentDetailsActivity",
            "contactImageinapproveusers.setOnClickListener  called"
        )
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        try {
            activity.startActivityForResult(intent, 1356)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.noContactApp, Toast.LENGTH_LONG).show()
        }

    }

    override fun failure() {
    }

}
