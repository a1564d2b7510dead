/*
 * Reacts to the active flat published for the resident edit screen. It stores the flat on the
 * activity. It restarts at the splash screen when the flat is gone but the profile still names
 * one, and otherwise fills the form from the activity's applicant. With no applicant, it requests
 * the society's building list and attaches the building spinner's listener instead.
 */
package admin.residentdetails.listeners

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.utilities.logging.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActiveFlatObserver(private val activity: AdminResidentDetailsEditActivity) : Observer<Any?> {
    override fun onChanged(type: Any?) {
        val activeFlat = type as Flat?
        Log.Companion.d("AdminResidentDetailsActivity", "getActiveFlat: onChanged: $type")
        activity.flat = activeFlat
        // A null flat together with a non-null profile active flat restarts the app at the splash
        // screen in a fresh, cleared task. The return stops the finishing activity's views from
        // being touched. A null flat with no profile flat falls through.
        if (activeFlat == null) {
            val userProfile = AppController.getInstance().userProfile
            if (userProfile?.activeFlat != null) {
                val intent = Intent(activity, SplashActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
                return
            }
        }
        // When an applicant exists, its phone and email are shown read-only and the avatar is
        // hidden. Without one, the avatar is made visible.
        activity.applicant?.apply {
            val num = uname
            val ph = mobile
            val mail = email
            val type = utype
            val bName = bname
            val fName = fname
            val formatter = SimpleDateFormat("dd MMM", Locale.ENGLISH)
            val timeFormatter = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            if (!TextUtils.isEmpty(requestTime)) {
                // requestTime holds seconds, and multiplying by 1000 gives the milliseconds Date
                // expects, so 90 becomes 90000.
                val date = Date((requestTime?.toLong() ?: 0L) * 1000)
                val d = formatter.format(date)
                val t = timeFormatter.format(date)
                AppHelpers.setConcatText(t, " \u2022 ", d, activity.binding.hintText)
            }
            activity.binding.footerText.text = num
            activity.binding.addressInput.setText(ph)
            activity.binding.addressInput.isEnabled = false
            activity.binding.emailInput.setText(mail)
            activity.binding.emailInput.isEnabled = false
            // The letters map to radios as O to tenant, T to family and anything else to owner,
            // matching what the submit listener writes back.
            if (type == "O") activity.binding.tenantRadio.isChecked = true
            else if (type == "T") activity.binding.familyRadio.isChecked = true
            else activity.binding.ownerRadio.isChecked = true
            activity.binding.nameLabel.text = bName
            activity.binding.roleLabel.text = fName
            activity.binding.avatarImage.visibility = View.INVISIBLE
        } ?: run {
            activity.binding.avatarImage.visibility = View.VISIBLE
        }

        // Runs only when no applicant is set, the same case in which the avatar was shown above.
        activity.applicant ?: run {

            val key = activity.societyId

            Log.Companion.d(
                "AdminResidentDetailsActivity",
                AppHelpers.concatTwoStrings("applyBuildingAdapter: ", key)
            )

            activity.viewModel.getBuildingList(key)

            activity.binding.societySpinner.onItemSelectedListener = activity.buildingSpinnerListener
        }
    }

}
