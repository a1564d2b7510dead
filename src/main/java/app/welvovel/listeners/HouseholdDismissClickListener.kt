/*
 * On tap, opens HouseholdActivity's add-pet fragment with a null argument, with no state check or
 * metrics step.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class HouseholdDismissClickListener(val activity: HouseholdActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showAddPetFragment(null)
    }
}
