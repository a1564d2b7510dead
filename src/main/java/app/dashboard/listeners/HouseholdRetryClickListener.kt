/*
 * On tap, opens the add-family flow, but only if the flat approval check passes.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdRetryClickListener(val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.checkFlatApproval()) fragment.openAddFamily()
    }
}
