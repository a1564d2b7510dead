/*
 * Handles the add-home tap by posting a "home screen" metric with the action "Add your home". It
 * then starts AddYourHomeActivity for a resident with HomeScreenFragment.requestCode, so the
 * result returns to the fragment.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.utilities.CommonUtility

/**
 * launch addHome Screen
 */
class HomeScreenAddHomeClickListener(val fs: HomeScreenFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without an attached activity, the tap records nothing and opens nothing; the activity
        // also serves as the Intent's context.
        fs.activity?.apply {
            CommonUtility.buildKeyValueMap("actions", "Add your home").also {
                fs.postCustomMetricEvent("home screen", it)
            }
            fs.startActivityForResult(
                AddYourHomeActivity.Companion.createIntent(
                    this,
                    true,
                    residentType = SocietyType.RESIDENT
                ),
                HomeScreenFragment.requestCode
            )
        }
    }
}
