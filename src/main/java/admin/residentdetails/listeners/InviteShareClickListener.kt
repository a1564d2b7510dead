/*
 * Shares an invitation to residents. On click it records a metrics property, builds a plain-text
 * send intent from the invite text and URL strings, and opens the system chooser.
 */
package admin.residentdetails.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.InActiveFlatActivityKotlin
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class InviteShareClickListener(private val activity: InActiveFlatActivityKotlin) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.savePropertyForMetrics(
            "admin dashboard",
            CommonUtility
                .buildUserApprovalMap("invite residents", null, null, null, null)
        )
        // The two strings are joined with nothing between them, so any separator must be part of
        // the resources.
        val invite = activity.getString(R.string.inactive_share_invite_text) + activity.getString(R.string.inactive_share_invite_url)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Invitation")
        shareIntent.putExtra(Intent.EXTRA_TEXT, invite)
        shareIntent.type = "text/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
        } catch (anf: ActivityNotFoundException) {
            Log.d("InActiveFlatActivityKotlin", anf.message, anf)
        }
    }
}
