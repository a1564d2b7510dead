/*
 * On click, asks the household activity to show its add-family fragment, passing null, the
 * activity's userData and true.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class HouseholdRefreshListener(
    private val activity: HouseholdActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showAddFamilyFragment(null, activity.userData, true)
    }
}
