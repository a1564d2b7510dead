/*
 * Click handler that hides the keyboard when an activity is attached and then opens
 * CountryPickerActivity for a result.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.userprofile.ui.CountryPickerActivity
import com.selrivo.user.utilities.CommonUtility

class OccupancyCountryPickClick(private val fragment: OccupancySelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.activity != null) {
            CommonUtility.hideKeyboard(fragment.activity)
        }
        // context!! throws if the fragment has no context, and the result returns to the fragment
        // with request code 101.
        fragment.startActivityForResult(
            CountryPickerActivity.createIntent(fragment.context!!), 101
        )
    }
}
